/* Stand-in for androidx.viewpager2.widget.ViewPager2, under the obfuscated member names the app
 * reads: v is the external page-change callbacks (v.b their list) and b(int, boolean)
 * setCurrentItemInternal; mFakeDragger is read under its real name. The pager shows the current
 * page's fragment, made by its FragmentStateAdapter, in itself, and tells the callbacks of each
 * page that is selected. */
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPager2 extends FrameLayout {
    /** ViewPager2.OnPageChangeCallback. */
    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }

    /** CompositeOnPageChangeCallback: b is its list of callbacks. */
    public static final class Callbacks {
        public final List<OnPageChangeCallback> b = new ArrayList<>();
    }

    /** FakeDrag, with its ScrollEventAdapter. */
    public static final class FakeDrag {
        public final ScrollEventAdapter mScrollEventAdapter = new ScrollEventAdapter();
    }

    public final Callbacks v = new Callbacks();
    public final FakeDrag mFakeDragger = new FakeDrag();
    private FragmentStateAdapter adapter;
    private int currentItem;
    private int shownItem = -1;
    private final Runnable showCurrent = () -> {
        if (adapter != null && shownItem != currentItem && currentItem < adapter.getItemCount()) {
            shownItem = currentItem;
            adapter.show(this, currentItem);
        }
    };

    public ViewPager2(Context context) {
        super(context);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentStateAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        shownItem = -1;
        post(showCurrent);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** The user's swipe to the given page. */
    public void setCurrentItem(int item) {
        b(item, true);
    }

    /** setCurrentItemInternal: clamps the item to the pages, tells the callbacks and shows it. */
    public void b(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getItemCount() <= 0) return;
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (item == currentItem) return;
        currentItem = item;
        post(showCurrent);
        // Only onPageSelected is sent; the real pager also reports scroll offsets and state
        // changes.
        for (OnPageChangeCallback callback : new ArrayList<>(v.b)) callback.onPageSelected(item);
    }
}
