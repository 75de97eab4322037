/*
 * Adapts a Kotlin Function1 to a LiveData Observer. Each value given to onChanged is passed
 * straight to the wrapped function. Through FunctionAdapter it also exposes that function. equals
 * and hashCode depend on the function alone, so two adapters wrapping the same function compare
 * equal and hash alike, whatever their type. This matters wherever observers are matched by
 * equals.
 */
package app.camera.callbacks;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.functions.Function1;

public final class LiveDataObserver implements Observer, FunctionAdapter {
    public final int type;
    public final Function1 target;

    public LiveDataObserver(int type, Function1 target) {
        this.type = type;
        switch (type) {
            case 0:
                this.target = target;
                return;
            case 1:
                this.target = target;
                return;
            case 2:
                this.target = target;
                return;
            case 3:
                this.target = target;
                return;
            case 4:
                this.target = target;
                return;
            default:
                this.target = target;
        }
    }

    @Override
    public final void onChanged(Object value) {
        int type = this.type;
        Function1 target = this.target;
        switch (type) {
            case 0:
                // There is no null check on target. A null target makes every onChanged throw
                // NullPointerException.
                target.invoke(value);
                return;
            case 1:
                target.invoke(value);
                return;
            case 2:
                target.invoke(value);
                return;
            case 3:
                target.invoke(value);
                return;
            default:
                target.invoke(value);
        }
    }

    @Override
    public final boolean equals(Object other) {
        Function1 target = this.target;
        int type = this.type;
        boolean equal = false;
        switch (type) {
            case 0:
                // Equality is decided only by the targets, through Intrinsics.areEqual. An
                // argument that is not both an Observer and a FunctionAdapter gives false.
                return other instanceof Observer && other instanceof FunctionAdapter ? kotlin.jvm.internal.Intrinsics.areEqual(target, ((LiveDataObserver)((FunctionAdapter)other)).target) : equal;
            case 1:
                return other instanceof Observer && other instanceof FunctionAdapter ? kotlin.jvm.internal.Intrinsics.areEqual(target, ((LiveDataObserver)((FunctionAdapter)other)).target) : equal;
            case 2:
                return other instanceof Observer && other instanceof FunctionAdapter ? kotlin.jvm.internal.Intrinsics.areEqual(target, ((LiveDataObserver)((FunctionAdapter)other)).target) : equal;
            case 3:
                return other instanceof Observer && other instanceof FunctionAdapter ? kotlin.jvm.internal.Intrinsics.areEqual(target, ((LiveDataObserver)((FunctionAdapter)other)).target) : equal;
            default:
                return other instanceof Observer && other instanceof FunctionAdapter ? kotlin.jvm.internal.Intrinsics.areEqual(target, ((LiveDataObserver)((FunctionAdapter)other)).target) : equal;
        }
    }

    @Override
    public final kotlin.Function getFunctionDelegate() {
        // Returns the wrapped function itself, the same object that equals and hashCode use.
        return target;
    }

    @Override
    public final int hashCode() {
        int type = this.type;
        Function1 target = this.target;
        switch (type) {
            case 0:
                // The hash comes only from target, which keeps it consistent with equals. A null
                // target throws NullPointerException here.
                return target.hashCode();
            case 1:
                return target.hashCode();
            case 2:
                return target.hashCode();
            case 3:
                return target.hashCode();
            default:
                return target.hashCode();
        }
    }
}
