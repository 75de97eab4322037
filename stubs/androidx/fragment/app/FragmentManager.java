/* Stand-in for androidx.fragment.app.FragmentManager, with the members the app reads (its back
 * stack, its fragment store, popBackStack). It works through the platform FragmentManager of its
 * activity. */
package androidx.fragment.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    /** The back stack, one record per transaction added to it. */
    public final ArrayList<BackStackRecord> mBackStack = new ArrayList<>();
    /** The fragment store. */
    public final FragmentStore mFragmentStore = new FragmentStore();
    final Activity activity;

    public class FragmentStore {
        /** The fragments that are added. */
        public List<Fragment> getFragments() {
            List<Fragment> fragments = new ArrayList<>();
            for (android.app.Fragment fragment : platform().getFragments()) {
                if (fragment instanceof Fragment) fragments.add((Fragment) fragment);
            }
            return fragments;
        }
    }

    FragmentManager(Activity activity) {
        this.activity = activity;
    }

    android.app.FragmentManager platform() {
        return activity.getFragmentManager();
    }

    /** Drops the records that the platform has popped already. */
    FragmentManager sync() {
        // Trims to the platform's count; the real manager pops its own records instead.
        int count = platform().getBackStackEntryCount();
        while (mBackStack.size() > count) mBackStack.remove(mBackStack.size() - 1);
        return this;
    }

    public Fragment findFragmentByTag(String tag) {
        android.app.Fragment fragment = platform().findFragmentByTag(tag);
        return fragment instanceof Fragment ? (Fragment) fragment : null;
    }

    public void popBackStack() {
        platform().popBackStack();
    }
}
