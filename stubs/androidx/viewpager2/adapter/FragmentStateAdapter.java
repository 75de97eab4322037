/* Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter: makes each page's fragment and
 * shows it in the pager through the host activity's fragments. */
package androidx.viewpager2.adapter;

import android.app.FragmentManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

public abstract class FragmentStateAdapter {
    private final FragmentManager fragmentManager;

    public FragmentStateAdapter(FragmentActivity activity) {
        this.fragmentManager = activity.getFragmentManager();
    }

    public abstract int getItemCount();

    public abstract Fragment createFragment(int position);

    /** Replaces the pager's page with the fragment of the given position. */
    public void show(ViewPager2 pager, int position) {
        if (pager.getId() == ViewPager2.NO_ID) pager.setId(ViewPager2.generateViewId());
        // Each show makes a new fragment; the real adapter reuses them.
        fragmentManager.beginTransaction().replace(pager.getId(), createFragment(position), "f" + position)
                .commitAllowingStateLoss();
    }
}
