/*
 * Adapts a Kotlin Function1, for example a CallbackAdapter, to an RxJava Consumer so a
 * subscription can deliver each value straight to it. accept passes the object to function.invoke
 * under every kind, the default included, and drops the returned value.
 */
package app.camera.callbacks;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class FunctionConsumer implements Consumer {

    public final int kind;
    public final Function1 function;

    public FunctionConsumer(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    /**
     * Exceptions from the function are not caught here and propagate to the caller of accept.
     */
    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                function.invoke(obj);
                return;
            case 1:
                function.invoke(obj);
                return;
            case 2:
                function.invoke(obj);
                return;
            case 3:
                function.invoke(obj);
                return;
            case 4:
                function.invoke(obj);
                return;
            case 5:
                function.invoke(obj);
                return;
            case 6:
                function.invoke(obj);
                return;
            case 7:
                function.invoke(obj);
                return;
            case 8:
                function.invoke(obj);
                return;
            case 9:
                function.invoke(obj);
                return;
            default:
                function.invoke(obj);
                return;
        }
    }
}
