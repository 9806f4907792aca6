package app.screen;

import android.widget.EditText;

/** The weight sheet's input, which the keyboard task focuses. */
public final class WeightSheetBinding {
    public final EditText etWeight;

    public WeightSheetBinding(EditText etWeight) {
        this.etWeight = etWeight;
    }
}
