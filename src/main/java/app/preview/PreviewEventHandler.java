/*
 * Kotlin-style one-argument callback that turns view model events into PreviewFragment actions;
 * PreviewFragment.setUp creates kind 0 for its loading event and kind 1 for its errorEvent. Kind 0
 * expects a Boolean and shows or hides the loading indicator. Other kinds expect a number: 0
 * navigates back, 2 opens the delete confirmation, 3 shares the selected item, and any other value
 * is ignored. invoke returns Unit on every path.
 */
package app.preview;

import android.content.Intent;

import app.gallery.MediaItem;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class PreviewEventHandler extends Lambda implements Function1 {
    public final int kind;
    public final PreviewFragment fragment;

    public PreviewEventHandler(PreviewFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        PreviewFragment previewFragment = this.fragment;
        switch (kind) {
            case 0:
                if (((Boolean) obj).booleanValue()) {
                    previewFragment.showLoading();
                    break;
                } else if (!((Boolean) obj).booleanValue()) {
                    previewFragment.hideLoading();
                    return unit;
                }
                break;
            default:
                int action = ((Number) obj).intValue();
                if (action != 0) {
                    if (action == 2) {
                        int position = PreviewFragment.DEFAULT_POSITION;
                        previewFragment.showDeleteDialog();
                    } else if (action == 3) {
                        PreviewViewModel previewViewModel = previewFragment.previewViewModel;
                        if (previewViewModel == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("previewViewModel");
                            throw null;
                        }
                        MediaItem mediaItem = previewViewModel.selectedItem;
                        // Without a selected item the share request is dropped silently.
                        if (mediaItem != null) {
                            String str = mediaItem.isVideo.get() ? "video/*" : "image/*";
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType(str);
                            // The receiving app gets read access to the content URI; no chooser is
                            // shown when k() returns null.
                            if (previewFragment.k() != null) {
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.putExtra("android.intent.extra.STREAM", mediaItem.uri);
                                previewFragment.R(Intent.createChooser(intent, "Share to"));
                            }
                        }
                    }
                } else {
                    previewFragment.navigateBack();
                }
                break;
        }
        return unit;
    }
}
