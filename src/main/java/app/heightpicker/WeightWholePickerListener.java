/*
 * Shared listener that stores each new whole-number weight value in HeightValues.weightNumber1,
 * which WeightSaveAction uses before the decimal point.
 */
package app.heightpicker;

import android.widget.NumberPicker;

public final class WeightWholePickerListener implements NumberPicker.OnValueChangeListener {

    public static final WeightWholePickerListener instance = new WeightWholePickerListener();

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        HeightValues.weightNumber1 = newVal;
    }
}
