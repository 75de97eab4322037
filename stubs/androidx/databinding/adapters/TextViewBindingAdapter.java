/* Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (databinding-adapters, an
 * Android archive): setText(TextView, CharSequence), as the app's bindings call it. */
package androidx.databinding.adapters;

import android.widget.TextView;

public final class TextViewBindingAdapter {
    private TextViewBindingAdapter() {
    }

    /** Sets the text unless it already shows the same characters. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) return;
        // Ignores spans, unlike the library's Spanned check.
        if (text != null && text.toString().contentEquals(old)) return;
        view.setText(text);
    }
}
