package app.heightpicker;

import android.widget.NumberPicker;
import android.widget.TextView;

import app.functions.Function1;
import app.lang.Unit;
import app.runtime.LambdaBase;
import com.example.step.model.UserSetUpDetail;

import com.google.android.material.bottomsheet.a_2;

public final class AgePickerConfirmAction extends LambdaBase implements Function1 {
    public final NumberPicker picker;
    public final TextView valueView;
    public final a_2 sheet;

    public AgePickerConfirmAction(NumberPicker picker, TextView valueView, a_2 sheet) {
        super(1);
        this.picker = picker;
        this.valueView = valueView;
        this.sheet = sheet;
    }

    @Override
    public final Object invoke(Object obj) {
        // Stores the raw picker value and the initial age as two separate keys.
        PreferenceUtils.putValue("age_picker", this.picker.getValue());
        PreferenceUtils.putValue("initial_age", PickerSettingsState.initialAge);
        // The label shows PickerSettingsState.age, not the picker value read above.
        this.valueView.setText(String.valueOf(PickerSettingsState.age));
        try {
            // The setup detail is updated only if one is already stored. Any exception is
            // swallowed, so the sheet still closes.
            UserSetUpDetail detail = PreferenceUtils.getUserSetUpDetail();
            if (detail != null) {
                detail.setAge(PickerSettingsState.age);
            } else {
                detail = null;
            }
            if (detail != null) {
                PreferenceUtils.saveUserSetUpDetail(detail);
            }
        } catch (Exception ignored) {
        }
        this.sheet.dismiss();
        return Unit.INSTANCE;
    }
}
