/* Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (databinding-adapters), which
 * the app's bindings call only under its obfuscated name: v(TextView, CharSequence) is setText. */
package ua;

import android.widget.TextView;

public final class v_2 {
    private v_2() {
    }

    /** Sets the text unless it already shows the same characters. */
    public static void v(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) return;
        if (text != null && text.toString().contentEquals(old)) return;
        view.setText(text);
    }
}
