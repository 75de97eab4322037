package app.camera.callbacks;

import la.l_2;

import r9.a_2;

/**
 * Adapts an l_2 function to a_2; every kind calls function.h(obj) in the same way, so kind does
 * not change behaviour.
 */
public final class FunctionConsumer implements a_2 {

    public final int kind;
    public final l_2 function;

    public FunctionConsumer(int kind, l_2 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                function.h(obj);
                return;
            case 1:
                function.h(obj);
                return;
            case 2:
                function.h(obj);
                return;
            case 3:
                function.h(obj);
                return;
            case 4:
                function.h(obj);
                return;
            case 5:
                function.h(obj);
                return;
            case 6:
                function.h(obj);
                return;
            case 7:
                function.h(obj);
                return;
            case 8:
                function.h(obj);
                return;
            case 9:
                function.h(obj);
                return;
            default:
                function.h(obj);
                return;
        }
    }
}
