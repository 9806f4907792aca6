/*
 * Stateless picker listener, shared through one static instance, that copies each newly selected
 * value into HeightValues.age and its string form initialAge; the old value is ignored.
 */
package app.heightpicker;

import android.widget.NumberPicker;

public final class HeightPickerListener implements NumberPicker.OnValueChangeListener {
    public static final HeightPickerListener instance = new HeightPickerListener();

    @Override // android.widget.NumberPicker.OnValueChangeListener
    public final void onValueChange(NumberPicker numberPicker, int i, int i2) {
        HeightValues.age = i2;
        HeightValues.initialAge = String.valueOf(i2);
    }
}
