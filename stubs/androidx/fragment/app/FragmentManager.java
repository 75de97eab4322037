/* Stand-in for androidx.fragment.app.FragmentManager, kept under the obfuscated member names
 * that the app reads (d = back stack, c = fragment store, Q = popBackStack). It works through
 * the platform FragmentManager of its activity. */
package androidx.fragment.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    /** The back stack, one record per transaction added to it. */
    public final ArrayList<BackStackRecord> d = new ArrayList<>();
    /** The fragment store. */
    public final Store c = new Store();
    final Activity activity;

    public class Store {
        /** FragmentStore.getFragments: the fragments that are added. */
        public List<Fragment> f() {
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
        int count = platform().getBackStackEntryCount();
        while (d.size() > count) d.remove(d.size() - 1);
        return this;
    }

    public Fragment findFragmentByTag(String tag) {
        android.app.Fragment fragment = platform().findFragmentByTag(tag);
        return fragment instanceof Fragment ? (Fragment) fragment : null;
    }

    /** popBackStack. */
    public void Q() {
        platform().popBackStack();
    }
}
