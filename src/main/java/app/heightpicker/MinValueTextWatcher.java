/*
 * Checks a numeric text field against a lower bound on every edit and publishes the result in
 * PickerSettingsState. Mode 0 requires at least 0.1 and shows the distance error; any other mode
 * requires at least 5.0 and shows the calories error. Only onTextChanged does any work; the other
 * two callbacks are empty.
 */
package app.heightpicker;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import kotlin.text.StringsKt;

import pedometer.stepcounter.fitnessapp.stepstracker.R;

public final class MinValueTextWatcher implements TextWatcher {
    public final EditText input;
    public final int mode;
    public final Activity activity;

    public MinValueTextWatcher(EditText editText, int i, Activity activity2) {
        this.input = editText;
        this.mode = i;
        this.activity = activity2;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Empty text and text longer than five characters are skipped, so filterValue and
        // inputInvalid keep their previous values.
        if ((charSequence != null ? charSequence.length() : 0) > 0) {
            if ((charSequence != null ? charSequence.length() : 0) <= 5) {
                // A leading dot gets a zero in front and the cursor goes after "0."; setText calls
                // this watcher again with text like "0.5", which no longer starts with a dot, so
                // the nesting stops after one level.
                if (charSequence != null && StringsKt.startsWith(charSequence, ".", false)) {
                    charSequence = "0" + charSequence;
                    this.input.setText(charSequence);
                    this.input.setSelection(2);
                }
                // Text that is not a number, such as a lone minus sign, makes parseDouble throw
                // NumberFormatException, which is not caught here.
                double parseDouble = Double.parseDouble(String.valueOf(charSequence));
                if (this.mode == 0) {
                    // Example: in mode 0, ".05" becomes "0.05", which is below 0.1, so filterValue
                    // is 0.05 and inputInvalid is true. The value is stored even when invalid, so
                    // readers must check the flag.
                    if (parseDouble < 0.1d) {
                        PickerSettingsState.filterValue = Double.parseDouble(this.input.getText().toString());
                        PickerSettingsState.inputInvalid = true;
                        this.input.setError(this.activity.getResources().getString(R.string.invalid_distance_message));
                        return;
                    }
                    PickerSettingsState.inputInvalid = false;
                    PickerSettingsState.filterValue = Double.parseDouble(this.input.getText().toString());
                    this.input.setError(null);
                } else if (parseDouble < 5.0d) {
                    PickerSettingsState.filterValue = Double.parseDouble(this.input.getText().toString());
                    PickerSettingsState.inputInvalid = true;
                    this.input.setError(this.activity.getResources().getString(R.string.invalid_calories_message));
                } else {
                    PickerSettingsState.inputInvalid = false;
                    PickerSettingsState.filterValue = Double.parseDouble(this.input.getText().toString());
                    this.input.setError(null);
                }
            }
        }
    }
}
