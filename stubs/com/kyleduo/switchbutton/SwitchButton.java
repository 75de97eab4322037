/* Stand-in for kyleduo's SwitchButton (com.kyleduo.switchbutton.SwitchButton): an on/off switch,
 * a CompoundButton that a tap toggles and that tells its listener of each change. */
package com.kyleduo.switchbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class SwitchButton extends CompoundButton {
    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
