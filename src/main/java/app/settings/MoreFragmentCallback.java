/*
 * One Function1 class serves two observers, chosen by kind. Kind 0 handles the loading flag; any
 * other kind reads its argument as a number and runs the matching screen action. Every call
 * returns Unit.
 */
package app.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import ui.rating.RatingPrompt;
import androidx.fragment.app.FragmentActivity;

import app.preview.PagerItemHolder;

import film.camera.vintage.rni.R;

import k9.BillingManager;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class MoreFragmentCallback extends Lambda implements Function1 {

    public final int kind;

    public final MoreFragment fragment;

    public MoreFragmentCallback(MoreFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int kind = this.kind;
        MoreFragment moreFragment = this.fragment;
        switch (kind) {
            case 0:
                // True shows the loading view and false hides it. The argument must be a Boolean.
                boolean booleanValue = (Boolean) obj;
                if (booleanValue) {
                    moreFragment.showLoading();
                } else if (!booleanValue) {
                    moreFragment.hideLoading();
                }
                return unit;
            default:
                // Codes 0, 2, 3 and 4 each have an action. Any other value, such as 1, does
                // nothing.
                int intValue = ((Number) obj).intValue();
                if (intValue != 0) {
                    if (intValue != 2) {
                        if (intValue != 3) {
                            if (intValue == 4) {
                                int flagNone = MoreFragment.FLAG_NONE;
                                moreFragment.getClass();
                                // The message/rfc822 type limits the chooser to email apps. The
                                // intent is prefilled with a recipient and a subject naming the
                                // app.
                                Intent intent = new Intent("android.intent.action.SEND");
                                intent.setType("message/rfc822");
                                intent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@mail.example"});
                                String appName = moreFragment.p(R.string.app_name);
                                intent.putExtra("android.intent.extra.SUBJECT", "Feedback - " + appName + " App");
                                try {
                                    moreFragment.R(Intent.createChooser(intent, "Send mail..."));
                                } catch (ActivityNotFoundException unused) {
                                    Toast.makeText(moreFragment.requireActivity(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            int flagNone = MoreFragment.FLAG_NONE;
                            FragmentActivity activity = moreFragment.k();
                            // The rating prompt is built only when k() returns an activity, and
                            // its own handler shows it 200 ms later.
                            if (activity != null) {
                                RatingPrompt ratingPrompt = new RatingPrompt(activity);
                                ratingPrompt.callback = new PagerItemHolder(moreFragment, 1);
                                ratingPrompt.handler.postDelayed(new androidx.activity.b_2(8, ratingPrompt), 200);
                            }
                        }
                    } else {
                        BillingManager billingManager = moreFragment.billingManager;
                        // Launches the remove_ads purchase only when a billing manager is present;
                        // otherwise the action is ignored.
                        if (billingManager != null) {
                            billingManager.launchPurchase(moreFragment.k(), "remove_ads");
                        }
                    }
                } else {
                    // Code 0 leaves the screen.
                    moreFragment.navigateBack();
                }
                return unit;
        }
    }
}
