package androidx.viewpager2.adapter;

import androidx.viewpager2.widget.ViewPager2;

import app.gallery.ActivityViewModel;
import app.gallery.MediaItem;
import app.preview.PreviewFragment;

/**
 * The preview's page-change callback: the page swiped to becomes the current position and the
 * selected item, so delete and share act on the item shown.
 */
public final class b_2 extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final Object target;

    public b_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPageSelected(int position) {
        PreviewFragment fragment = (PreviewFragment) target;
        ActivityViewModel activityViewModel = fragment.activityViewModel;
        activityViewModel.currentPosition = position;
        fragment.previewViewModel.selectedItem = (MediaItem) activityViewModel.items.get(position);
    }
}
