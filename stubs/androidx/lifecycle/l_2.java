/* Stands in for androidx.lifecycle.Lifecycle.Event under its obfuscated name, with the events the
 * code sends and the state each one moves an owner to. */
package androidx.lifecycle;

public enum l_2 {
    ON_PAUSE(Lifecycle.State.STARTED),
    ON_STOP(Lifecycle.State.CREATED);

    public final Lifecycle.State targetState;

    l_2(Lifecycle.State targetState) {
        this.targetState = targetState;
    }
}
