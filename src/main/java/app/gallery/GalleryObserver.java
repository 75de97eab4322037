/*
 * Turns values observed by a gallery screen into actions on its GalleryActivity. Each instance is
 * fixed to one kind when it is built: kind 0 shows or hides the loading indicator, and other kinds
 * map an integer event code to a navigation or UI step. Codes 0, 2, 3, 4, 5 and 6 are handled; any
 * other code falls through and does nothing. invoke always returns Unit, as a Kotlin Function1
 * requires.
 */
package app.gallery;

import android.content.Intent;

import app.databinding.MediaListBaseBinding;
import app.preview.PreviewFragment;
import app.settings.MoreFragment;

import film.camera.vintage.rni.R;
import film.camera.vintage.rni.feature.gallery.GalleryActivity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class GalleryObserver extends Lambda implements Function1 {
    public final int kind;
    public final GalleryActivity activity;

    public GalleryObserver(GalleryActivity galleryActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = galleryActivity;
    }

    // Kind 0 receives the loading flag; any other kind receives UI event codes.
    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        GalleryActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                // Unboxing means the value must be a non-null Boolean; null would throw
                // NullPointerException.
                boolean loading = (Boolean) value;
                if (loading) {
                    activity.showLoading();
                } else if (loading == false) {
                    activity.hideLoading();
                }
                return unit;

            default:
                // Any Number is accepted and reduced to its int value, for example a Long 5
                // becomes 5.
                int action = ((Number) value).intValue();
                if (action != 0) {
                    if (action != 2) {
                        if (action != 3) {
                            if (action != 4) {
                                if (action != 5) {
                                    if (action == 6) {
                                        int mode = GalleryActivity.DEFAULT_MODE;
                                        // Code 6 adds the more fragment with four bottom-edge
                                        // animation resources.
                                        int[] anims = new int[]{R.anim.in_from_bottom, R.anim.out_to_bottom, R.anim.in_from_bottom, R.anim.out_to_bottom};
                                        activity.addFragment(MoreFragment.class, anims);
                                    }
                                } else {
                                    int mode = GalleryActivity.DEFAULT_MODE;
                                    // Code 5 adds the preview fragment with right-side slide
                                    // animations instead.
                                    int[] anims = new int[]{R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right};
                                    activity.addFragment(PreviewFragment.class, anims);
                                }
                            } else {
                                // Code 4 stops the pull-to-refresh spinner on the media list
                                // binding.
                                int mode = GalleryActivity.DEFAULT_MODE;
                                ((MediaListBaseBinding) activity.getBinding()).refreshLayoutMedias.setRefreshing(false);
                            }
                        } else {
                            // Code 3 shows a dialog with the no-item-chosen message.
                            int mode = GalleryActivity.DEFAULT_MODE;
                            String message = activity.getString(R.string.message_no_item_chosen);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.message_no_item_chosen)");
                            activity.showMessageDialog(message);
                        }
                    } else {
                        ActivityViewModel galleryViewModel = activity.galleryViewModel;
                        // The view model is a late-initialised property; reading it before it is
                        // assigned throws here.
                        if (galleryViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("galleryViewModel");
                            throw null;
                        }
                        // Code 2 shares the uri of every selected item in list order; with none
                        // selected the list is empty but the chooser still opens.
                        Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
                        intent.setType("*/*");
                        ArrayList listUri = new ArrayList();
                        for (MediaItem item : (ArrayList<MediaItem>) galleryViewModel.items) {
                            if (item.selected.mValue) {
                                listUri.add(item.uri);
                            }
                        }
                        // The read grant lets the receiving app open the content URIs it is given.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", listUri);
                        activity.startActivity(Intent.createChooser(intent, "Share to"));
                    }
                } else {
                    // Code 0 acts like the back button.
                    activity.onBackPressed();
                }
                return unit;
        }
    }
}
