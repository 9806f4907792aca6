/*
 * Shared listener that writes each new decimal picker value into both HeightValues.weightNumber2
 * and weightAfterDecimal, keeping the two equal.
 */
package app.heightpicker;

import android.widget.NumberPicker;

public final class WeightDecimalPickerListener implements NumberPicker.OnValueChangeListener {

    public static final WeightDecimalPickerListener instance = new WeightDecimalPickerListener();

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        HeightValues.weightNumber2 = newVal;
        HeightValues.weightAfterDecimal = newVal;
    }
}
