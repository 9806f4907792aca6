/*
 * Shared listener that copies each new inch picker value into both HeightValues.inches and
 * HeightValues.decimal, so the two stay equal.
 */
package app.heightpicker;

import android.widget.NumberPicker;

public final class InchPickerListener implements NumberPicker.OnValueChangeListener {

    public static final InchPickerListener instance = new InchPickerListener();

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        HeightValues.inches = newVal;
        HeightValues.decimal = newVal;
    }
}
