/*
 * Reacts to the user picking a star rating in the prompt. A rating of 4 or more opens the app's
 * store page and stores high_rating as true; anything lower shows a thank-you toast and stores
 * false. The flag is written through the fragment behind the owner's callback, and in every case
 * the prompt is then disabled and its dialog dismissed.
 */
package ui.rating;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;
import android.widget.Toast;

import app.camera.CommonConfig;
import app.core.viewmodel.BaseFragment;
import app.preview.PreviewFragment;
import app.callback.FragmentCallback;
import app.preview.PagerItemHolder;
import app.settings.MoreFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RatingPrompt owner;

    public RatingChangeListener(RatingPrompt dialogHelper) {
        this.owner = dialogHelper;
    }

    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // fromUser is not checked, so any rating change lands here; for example 4.0 takes this
        // branch while 3.5 shows the toast.
        if (rating >= 4.0f) {
            RatingPrompt dialogHelper = this.owner;
            String packageName = dialogHelper.context.getPackageName();
            Context context = dialogHelper.context;
            // The store URL is built from this app's own package name and opened with an
            // ACTION_VIEW intent.
            Intent intent = new Intent("android.intent.action.VIEW");
            StringBuilder sb = new StringBuilder();
            sb.append("https://play.google.com/store/apps/details?id=");
            sb.append(packageName);
            context.startActivity(intent.setData(Uri.parse(sb.toString())));
            FragmentCallback response = dialogHelper.callback;
            if (response != null) {
                // The callback is cast to PagerItemHolder; its position picks the fragment type, 0
                // meaning PreviewFragment and anything else MoreFragment.
                PagerItemHolder handler = (PagerItemHolder) response;
                int kind = handler.position;
                BaseFragment fragment = handler.owner;
                switch (kind) {
                    case 0:
                        {
                            CommonConfig commonConfig = ((PreviewFragment) fragment).commonConfig;
                            // An unset commonConfig raises UninitializedPropertyAccessException;
                            // the throw null after it is never reached.
                            if (commonConfig == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("commonConfig");
                                throw null;
                            }
                            commonConfig.putBoolean2("high_rating", true);
                            break;
                        }
                    default:
                        ((MoreFragment) fragment).getCommonConfig().putBoolean2("high_rating", true);
                        break;
                }
            }
        } else {
            RatingPrompt helper2 = this.owner;
            Toast.makeText(helper2.context, "Thank you for your rating!", Toast.LENGTH_SHORT).show();
            FragmentCallback response = helper2.callback;
            if (response != null) {
                PagerItemHolder handler = (PagerItemHolder) response;
                int kind = handler.position;
                BaseFragment fragment = handler.owner;
                switch (kind) {
                    case 0:
                        {
                            CommonConfig commonConfig = ((PreviewFragment) fragment).commonConfig;
                            if (commonConfig == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("commonConfig");
                                throw null;
                            }
                            commonConfig.putBoolean2("high_rating", false);
                            break;
                        }
                    default:
                        ((MoreFragment) fragment).getCommonConfig().putBoolean2("high_rating", false);
                        break;
                }
            }
        }
        // Runs after either branch, so a single rating, high or low, turns the prompt off and
        // closes the dialog.
        this.owner.disablePrompt();
        Dialog dialog = this.owner.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
