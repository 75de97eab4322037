/*
 * Fills a view model once its media is known: the editor branch or the page-preview branch, chosen
 * by which constructor was used. For the editor, it records the uri and video flag, then builds
 * one FilterItem per FilterData value with selection and lock state from the config. It adds one
 * effect row per effect value and posts both lists through events. It then applies the stored
 * filter's preset and the effect flags, and finally posts event 2. For the page preview, it sets
 * the video flag and the video or image uri.
 */
package app.editor.panel;

import android.net.Uri;

import com.google.android.gms.internal.measurement.a2_2;

import app.camera.CommonConfig;

import enums.IntEnums;

import c8.FilterUtils;

import filter.FilterData;
import filter.FilterItem;
import filter.FilterViewModelState;

import app.pagepreview.PagePreviewViewModel;

import app.core.viewmodel.BaseViewModel;

public final class FilterLoadTask implements Runnable {
    public final int type;
    public final boolean flag;
    public final BaseViewModel viewModel;
    public final Uri uri;

    /**
     * Type 1 selects the page-preview branch in run.
     */
    public FilterLoadTask(PagePreviewViewModel pagePreviewViewModel, boolean z, Uri uri) {
        this.type = 1;
        this.viewModel = pagePreviewViewModel;
        this.flag = z;
        this.uri = uri;
    }

    /**
     * Type 0 selects the editor branch; the argument order differs from the other constructor.
     */
    public FilterLoadTask(EditorViewModel editorViewModel, Uri uri, boolean z) {
        this.type = 0;
        this.viewModel = editorViewModel;
        this.uri = uri;
        this.flag = z;
    }

    @Override
    public final void run() {
        int type = this.type;
        boolean z = this.flag;
        Uri uri = this.uri;
        BaseViewModel obj2 = this.viewModel;
        Integer valueOf = 2;
        switch (type) {
            case 0:
                EditorViewModel pipelineLaunch = (EditorViewModel) obj2;
                pipelineLaunch.uri = uri;
                pipelineLaunch.isVideo.set(z);
                FilterData[] values = FilterData.values();
                int length = values.length;

                for (int i = 0; i < length; i++) {
                    FilterData filter = values[i];
                    // Only the filter matching the stored config value is selected.
                    boolean selected = filter == FilterUtils.filterFor(pipelineLaunch.getCommonConfig().getFilter());
                    CommonConfig config = pipelineLaunch.getCommonConfig();
                    // A filter is locked when its unlock flag is set and neither its purchase flag
                    // nor "remove_ads" is set; unlock true, purchase false and remove_ads false
                    // gives locked.
                    boolean locked = config.getFlag(FilterUtils.unlockKey(filter))
                            && !config.getFlag(FilterUtils.purchaseKey(filter))
                            && !config.getFlag("remove_ads");
                    pipelineLaunch.filters.add(new FilterItem(filter, selected, locked));
                    if (selected) {
                        // The stored filter may be locked too: then saving opens the upgrade page.
                        pipelineLaunch.currentFilterBadge = locked;
                    }
                }

                pipelineLaunch.toastEvent.setValue(pipelineLaunch.filters);
                int[] effects = IntEnums.values(7);
                int length2 = effects.length;

                for (int i = 0; i < length2; i++) {
                    int effect = effects[i];
                    boolean enabled = pipelineLaunch.getCommonConfig().getFlag(a2_2.i(effect));
                    pipelineLaunch.effects.add(new FilterViewModelState(effect, enabled));
                }

                pipelineLaunch.dismissEvent.setValue(pipelineLaunch.effects);
                // Index -1 skips the selection block, so this only applies the stored filter's
                // preset before the effect flags are copied.
                pipelineLaunch.selectFilter(-1);
                pipelineLaunch.applyAdjustments();
                pipelineLaunch.isSoundOn.set(true);
                pipelineLaunch.isPhotoMode.set(true);
                pipelineLaunch.isVideoMode.set(true);

                // The same rule as selectFilter: isFlashOn turns on when the first filter is not
                // the selected one, and is left untouched otherwise.
                if (!((FilterItem) pipelineLaunch.filters.get(0)).selected) {
                    pipelineLaunch.isFlashOn.set(true);
                }

                // Posted last, after filters, effects and the preset are all in place.
                pipelineLaunch.errorEvent.setValue(valueOf);
                break;
            default:
                PagePreviewViewModel pagePreviewViewModel = (PagePreviewViewModel) obj2;
                pagePreviewViewModel.isVideo.set(z);

                // Only a video uri posts event 2; an image only sets imageUri.
                if (z) {
                    pagePreviewViewModel.videoUri.set(uri);
                    pagePreviewViewModel.errorEvent.setValue(valueOf);
                } else {
                    pagePreviewViewModel.imageUri.set(uri);
                }
        }
    }
}
