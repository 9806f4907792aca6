package app.heightpicker;

import android.view.View;
import android.widget.TextView;

import com.example.step.model.UserSetUpDetail;
import com.example.step.ui.userInfo.UserSetupScreen;

import pedometer.stepcounter.fitnessapp.stepstracker.R;

/**
 * Click handler that stores the picked height in preferences and shows it. It then updates the
 * saved setup detail and closes the sheet.
 */
public final class SaveHeightAction extends md.j_2 implements ld.l_2 {
    public final TextView heightView;
    public final UserSetupScreen screen;
    public final com.google.android.material.bottomsheet.a_2 sheet;

    @Override
    public final Object m(Object obj) {
        j3.s_2.f((View) obj, "it");
        // In ft mode (unit 0), heights above 8 ft 2 in are capped at 8 ft 2 in.
        if (PickerSettingsState.heightUnit == 0 && PickerSettingsState.feet == 8 && PickerSettingsState.inches > 2) {
            PickerSettingsState.inches = 2;
        }
        PreferenceUtils.putValue("height_number1_value", PickerSettingsState.feet);
        PreferenceUtils.putValue("height_number2_value", PickerSettingsState.inches);
        PreferenceUtils.putValue("height_number3_value", PickerSettingsState.heightUnit);
        PreferenceUtils.putValue("height_value_after_decimal", PickerSettingsState.decimal);
        if (PickerSettingsState.heightUnit == 1) {
            double d = PickerSettingsState.feet;
            PreferenceUtils.putValue("final_height", d);
            this.heightView.setText(PickerSettingsState.feet + " " + this.screen.getResources().getString(R.string.cm));
        } else {
            // Feet and inches are joined as digits, so 5 ft 11 in is stored as 5.11.
            double parseDouble = Double.parseDouble(PickerSettingsState.feet + "." + PickerSettingsState.inches);
            PreferenceUtils.putValue("final_height", parseDouble);
            TextView textView = this.heightView;
            StringBuilder sb = new StringBuilder();
            sb.append(PickerSettingsState.feet);
            sb.append('.');
            sb.append(PickerSettingsState.inches);
            sb.append(" ");
            sb.append(this.screen.getResources().getString(R.string.ft_and_inch));
            textView.setText(sb.toString());
        }
        // The label is read back from the view, so heightLabel and "initial_height" match the
        // shown text, unit included.
        String obj2 = this.heightView.getText().toString();
        j3.s_2.f(obj2, "<set-?>");
        PickerSettingsState.heightLabel = obj2;
        PreferenceUtils.putValue("initial_height", obj2);
        // Any failure while updating the setup detail is ignored, and the sheet is still
        // dismissed.
        try {
            UserSetUpDetail userSetUpDetail = PreferenceUtils.getUserSetUpDetail();
            if (userSetUpDetail != null) {
                if (PickerSettingsState.heightUnit == 1) {
                    userSetUpDetail.setHeightUnit("cm");
                    userSetUpDetail.setHeight(PickerSettingsState.feet);
                } else {
                    userSetUpDetail.setHeightUnit("ft+in");
                    userSetUpDetail.setHeight(Double.parseDouble(PickerSettingsState.feet + "." + PickerSettingsState.inches));
                }
            } else {
                userSetUpDetail = null;
            }
            if (userSetUpDetail != null) {
                PreferenceUtils.saveUserSetUpDetail(userSetUpDetail);
            }
        } catch (Exception unused) {
        }
        this.sheet.dismiss();
        return bd.j_2.a;
    }

    public SaveHeightAction(TextView textView, UserSetupScreen userSetupScreen, com.google.android.material.bottomsheet.a_2 bottomSheetDialog) {
        super(1);
        this.heightView = textView;
        this.screen = userSetupScreen;
        this.sheet = bottomSheetDialog;
    }
}
