/*
 * Stateless listener, used through one static instance, that copies each new picker value into
 * HeightValues.weightValue and its text form weightText; the previous value is not used.
 */
package app.heightpicker;

import android.widget.NumberPicker;

public final class WeightPickerListener implements NumberPicker.OnValueChangeListener {
    public static final WeightPickerListener instance = new WeightPickerListener();

    @Override // android.widget.NumberPicker.OnValueChangeListener
    public final void onValueChange(NumberPicker numberPicker, int i, int i2) {
        HeightValues.weightValue = i2;
        HeightValues.weightText = String.valueOf(i2);
    }
}
