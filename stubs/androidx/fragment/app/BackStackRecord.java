/* Stand-in for androidx.fragment.app.BackStackRecord, a fragment transaction, under the
 * obfuscated member names the app calls (i = setCustomAnimations, f = doAddOp,
 * c = addToBackStack, e = commitInternal). The platform runs the transaction; the custom
 * animations are tween animations the platform transaction cannot play, so they are kept only. */
package androidx.fragment.app;

public class BackStackRecord {
    private final FragmentManager manager;
    private final android.app.FragmentTransaction transaction;
    public final int[] animations = new int[4];
    private boolean addToBackStack;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
        this.transaction = manager.platform().beginTransaction();
    }

    public void i(int enter, int exit, int popEnter, int popExit) {
        animations[0] = enter;
        animations[1] = exit;
        animations[2] = popEnter;
        animations[3] = popExit;
    }

    public void f(int containerViewId, Fragment fragment, String tag, int opcmd) {
        // Ignores opcmd; the library records it, so a replace here only adds.
        transaction.add(containerViewId, fragment, tag);
    }

    public void c(String name) {
        addToBackStack = true;
        transaction.addToBackStack(name);
    }

    public int e(boolean allowStateLoss) {
        if (addToBackStack) manager.mBackStack.add(this);
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
