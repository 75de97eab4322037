/* Stands in for com.google.android.material.chip.Chip (an Android archive): a check box with a
 * close icon, whose listener and touch helper the bundled view.accessibility code reads. */
package com.google.android.material.chip;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import touch.ChipTouchSupport;

public class Chip extends CheckBox {
    public View.OnClickListener onCloseIconClickListener;
    public boolean touchHelperEnabled;
    public ChipTouchSupport touchHelper;

    public Chip(Context context) {
        super(context);
    }
}
