/*
 * Handles clicks on the rating prompt's buttons; both kinds end by dismissing the owner's dialog,
 * if one exists.
 */
package ui.rating;

import android.app.Dialog;
import android.view.View;

/**
 * kind 0 only dismisses the dialog. Any other kind calls owner.disablePrompt() first, then dismisses.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final RatingPrompt owner;
    public final int kind;
    public DialogDismissClickListener(RatingPrompt dialogHelper, int kind) {
        this.kind = kind;
        this.owner = dialogHelper;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                Dialog dialog = this.owner.dialog;
                // The owner's dialog field can be null, and then the click does nothing further.
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            default:
                RatingPrompt dialogHelper = this.owner;
                // Disabling comes before dismissing, so the prompt is turned off even when no
                // dialog is held.
                dialogHelper.disablePrompt();
                Dialog dialogref = dialogHelper.dialog;
                if (dialogref != null) {
                    dialogref.dismiss();
                }
                return;
        }
    }
}
