/*
 * Confirm handler for the age bottom sheet. It stores the picker's value and the shared initial
 * age in preferences and sets the label from HeightValues.age. It then copies that age into the
 * saved user setup detail, if one exists, and closes the sheet.
 */
package app.heightpicker;

import android.widget.NumberPicker;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import com.example.step.model.UserSetUpDetail;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class AgePickerConfirmAction extends Lambda implements Function1 {
    public final NumberPicker picker;
    public final TextView valueView;
    public final BottomSheetDialog sheet;

    public AgePickerConfirmAction(NumberPicker picker, TextView valueView, BottomSheetDialog sheet) {
        super(1);
        this.picker = picker;
        this.valueView = valueView;
        this.sheet = sheet;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both preferences are written before the setup-detail block, so they are kept even if
        // that block throws.
        PreferenceUtils.putValue("age_picker", this.picker.getValue());
        PreferenceUtils.putValue("initial_age", HeightValues.initialAge);
        // The label shows HeightValues.age, not the picker value read above.
        this.valueView.setText(String.valueOf(HeightValues.age));
        // Any exception while reading or saving the setup detail is swallowed, so the sheet is
        // still dismissed below.
        try {
            UserSetUpDetail detail = PreferenceUtils.getUserSetUpDetail();
            if (detail != null) {
                detail.setAge(HeightValues.age);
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
