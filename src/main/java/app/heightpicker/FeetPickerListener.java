package app.heightpicker;

import android.widget.NumberPicker;

import kotlin.jvm.internal.Intrinsics;

/**
 * Watches the feet picker and limits the linked inch picker.
 */
public final class FeetPickerListener implements NumberPicker.OnValueChangeListener {

    public final NumberPicker numberPicker;

    public FeetPickerListener(NumberPicker numberPicker) {
        this.numberPicker = numberPicker;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        Intrinsics.checkNotNullParameter(numberPicker, "$numberPicker2");
        // At 8 feet the inch range is 0 to 2 and the inch shown is stored. Otherwise it is 0 to
        // 12. NumberPicker clamps its value to the new maximum.
        if (newVal == 8) {
            numberPicker.setMaxValue(2);
            HeightValues.decimal = numberPicker.getValue();
        } else {
            numberPicker.setMaxValue(12);
        }
        HeightValues.feet = newVal;
    }
}
