/* Stands in for com.google.firebase.remoteconfig.interop.rollouts.RolloutsState: the rollout
 * assignments in force. */
package app.rollout;

import java.util.Set;

public final class DispatchPayload {
    public final Set rolloutAssignments;

    public DispatchPayload(Set rolloutAssignments) {
        this.rolloutAssignments = rolloutAssignments;
    }
}
