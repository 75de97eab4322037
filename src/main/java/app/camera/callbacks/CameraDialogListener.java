/*
 * Handles a button click in a dialog owned by CameraActivity, with the action chosen by type. Type
 * 0 asks the activity to run its permission check again. Any other type opens MoreFragment with
 * bottom-slide animations.
 */
package app.camera.callbacks;

import android.content.DialogInterface;

import film.camera.vintage.rni.R;
import film.camera.vintage.rni.feature.camera.CameraActivity;
import app.settings.MoreFragment;

public final class CameraDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    public final CameraActivity activity;

    public CameraDialogListener(CameraActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int type = this.type;
        CameraActivity activity = this.activity;
        switch (type) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.checkPermissions(true, true);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // The array lists an enter and an exit animation, then the same pair again, so the
                // same bottom slides are used for every transition slot passed to addFragment.
                int[] anims = {R.anim.in_from_bottom, R.anim.out_to_bottom, R.anim.in_from_bottom, R.anim.out_to_bottom};
                activity.addFragment(MoreFragment.class, anims);
                return;
        }
    }
}
