package androidx.emoji2.text;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;

import film.camera.vintage.rni.R;

import ui.rating.DialogDismissClickListener;
import ui.rating.RatingChangeListener;

/**
 * The rating prompt: a dialog with a star bar and two buttons. u is the context, v the dialog,
 * w the handler that shows it later and x the screen that opened it.
 */
public final class t_2 {
    public final Object u;
    public final Object v;
    public final Object w;
    public Object x;

    public t_2(Context context) {
        this.u = context;
        this.w = new Handler(Looper.getMainLooper());
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_rating, null);
        ((RatingBar) view.findViewById(R.id.ratingBar)).setOnRatingBarChangeListener(new RatingChangeListener(this));
        view.findViewById(R.id.btnRateLater).setOnClickListener(new DialogDismissClickListener(this, 0));
        view.findViewById(R.id.btnRateNever).setOnClickListener(new DialogDismissClickListener(this, 1));
        Dialog dialog = new Dialog(context);
        dialog.setContentView(view);
        this.v = dialog;
    }

    /** Stops the prompt from asking again. */
    public final void b() {
        Context context = (Context) u;
        context.getSharedPreferences(context.getPackageName(), 0).edit().putBoolean("rating_disable", true).apply();
    }
}
