/* Stands in for com.google.firebase.remoteconfig.interop.rollouts.RolloutsState, the rollouts state
 * that the bundled app.tasks.DispatchRunnable hands on; nothing reads it there. */
package app.rollout;

public final class DispatchPayload {
}
