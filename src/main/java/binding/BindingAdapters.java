package binding;

import android.view.View;
import android.widget.TextView;

/**
 * The app's own binding adapters.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** Shows the view, or takes it out of the layout. */
    public static void setVisible(View view, boolean visible) {
        // GONE frees the view's space in the layout, where INVISIBLE would keep it.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Shows a slider's value, kept as a fraction, in hundredths: 0.75 shows 75. */
    public static void setValueText(TextView view, float value) {
        // Rounds to the nearest whole hundredth: 0.756 shows 76.
        view.setText(String.valueOf(Math.round(value * 100)));
    }
}
