/* Stands in for com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber
 * (onRolloutsStateChanged under the name execute): told of each new rollouts state. */
package runtime;

import app.rollout.DispatchPayload;

public interface TaskRunner {
    void execute(DispatchPayload payload);
}
