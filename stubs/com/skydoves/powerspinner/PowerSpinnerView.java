/*
 * Stand-in for PowerSpinnerView (com.github.skydoves:powerspinner, not served): a plain text view
 * that shows its selected text. Only app/screen/PanelViews names it.
 */
package com.skydoves.powerspinner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class PowerSpinnerView extends AppCompatTextView {
    public PowerSpinnerView(Context context) {
        super(context);
    }

    public PowerSpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
