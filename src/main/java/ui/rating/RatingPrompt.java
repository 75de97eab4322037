package ui.rating;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;

import app.callback.FragmentCallback;

import film.camera.vintage.rni.R;

/**
 * The rating prompt: a dialog with a star bar and two buttons, the handler that shows it later and
 * the screen that opened it.
 */
public final class RatingPrompt {
    public final Context context;
    public final Dialog dialog;
    public final Handler handler;
    public FragmentCallback callback;

    public RatingPrompt(Context context) {
        this.context = context;
        // Bound to the main looper, so a delayed show runs on the UI thread whichever thread built
        // the prompt.
        this.handler = new Handler(Looper.getMainLooper());
        // Inflated with no parent; the dialog lays it out once it is set as content.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_rating, null);
        ((RatingBar) view.findViewById(R.id.ratingBar)).setOnRatingBarChangeListener(new RatingChangeListener(this));
        // Both buttons share one listener class, and 0 and 1 tell "later" from "never" apart.
        view.findViewById(R.id.btnRateLater).setOnClickListener(new DialogDismissClickListener(this, 0));
        view.findViewById(R.id.btnRateNever).setOnClickListener(new DialogDismissClickListener(this, 1));
        Dialog dialog = new Dialog(context);
        dialog.setContentView(view);
        this.dialog = dialog;
    }

    /** Stops the prompt from asking again. */
    public final void disablePrompt() {
        // apply writes in the background. The flag is stored under "rating_disable" in the
        // preferences file named after the package.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("rating_disable", true).apply();
    }
}
