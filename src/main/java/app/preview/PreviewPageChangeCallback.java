package app.preview;

import androidx.viewpager2.widget.ViewPager2;

import app.gallery.ActivityViewModel;
import app.gallery.MediaItem;

/**
 * The preview's page-change callback: the page swiped to becomes the current position and the
 * selected item, so delete and share act on the item shown.
 */
public final class PreviewPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final PreviewFragment fragment;

    public PreviewPageChangeCallback(PreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        ActivityViewModel activityViewModel = fragment.activityViewModel;
        // The position is stored before the item is read, so both name the same page. The item
        // list must match the pager's pages, or get() throws.
        activityViewModel.currentPosition = position;
        fragment.previewViewModel.selectedItem = (MediaItem) activityViewModel.items.get(position);
    }
}
