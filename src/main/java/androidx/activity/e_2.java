package androidx.activity;

import composer.VideoComposer;

/**
 * A Runnable that the compiler merged from several lambdas; kind 15 is the video composer's start
 * body, which composes on the executor it is given to.
 */
public final class e_2 implements Runnable {
    public final int t;
    public final Object u;

    public e_2(int kind, Object target) {
        this.t = kind;
        this.u = target;
    }

    @Override
    public final void run() {
        if (t == 15) {
            ((VideoComposer) u).compose();
        }
    }
}
