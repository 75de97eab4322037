/*
 * Passes a stored payload to a TaskRunner when run, as a Runnable that any executor or handler can
 * run.
 */
package app.tasks;

import app.rollout.DispatchPayload;

import runtime.TaskRunner;

public final class DispatchRunnable implements Runnable {
    public final TaskRunner target;
    public final DispatchPayload payload;
    public final int mode;

    public DispatchRunnable(final TaskRunner runner, final DispatchPayload payload, final int mode) {
        this.mode = mode;
        this.target = runner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        final int mode = this.mode;
        final DispatchPayload payload = this.payload;
        final TaskRunner target = this.target;
        // Both branches call target.execute(payload), so every mode value behaves the same.
        switch (mode) {
            case 0:
                target.execute(payload);
                return;
            default:
                target.execute(payload);
                return;
        }
    }
}
