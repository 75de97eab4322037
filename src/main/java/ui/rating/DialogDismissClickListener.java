package ui.rating;

import android.app.Dialog;
import android.view.View;

import androidx.emoji2.text.t_2;

/**
 * kind 0 only dismisses the dialog. Any other kind calls owner.b() first, then dismisses.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final t_2 owner;
    public final int kind;
    public DialogDismissClickListener(t_2 dialogHelper, int kind) {
        this.kind = kind;
        this.owner = dialogHelper;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                Dialog dialog = (Dialog) this.owner.v;
                // When no Dialog is attached, the click does nothing.
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            default:
                t_2 dialogHelper = this.owner;
                dialogHelper.b();
                Dialog dialogref = (Dialog) dialogHelper.v;
                if (dialogref != null) {
                    dialogref.dismiss();
                }
                return;
        }
    }
}
