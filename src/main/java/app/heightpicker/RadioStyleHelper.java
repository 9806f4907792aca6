/*
 * Styles two possibly different buttons in one call: the typeface and style go to radioButton,
 * while the resolved colour goes to currentRadio.
 */
package app.heightpicker;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;

public final class RadioStyleHelper {

    public static void applyRadioStyle(RadioButton radioButton, Typeface typeface, int style, Activity activity, int colorRes2, RadioButton currentRadio) {
        radioButton.setTypeface(typeface, style);
        currentRadio.setTextColor(ContextCompat.getColor(activity, colorRes2));
    }
}
