/* Stands in for ComponentActivity's ReportFullyDrawnExecutor (androidx.activity, an Android
 * archive) under its obfuscated name; b runs the report it was handed, once. */
package androidx.activity;

public class p_2 {
    public Runnable runnable;

    public void b() {
        Runnable pending = runnable;
        if (pending != null) {
            pending.run();
            runnable = null;
        }
    }
}
