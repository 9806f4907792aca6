/*
 * Saves the height chosen in the picker sheet when its save view is clicked. It reads the shared
 * HeightValues state and writes the raw picker fields and a final numeric height to
 * PreferenceUtils. It shows a label in the height text view, copies that label into state and
 * prefs, updates the stored UserSetUpDetail and then dismisses the sheet.
 */
package app.heightpicker;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.TextView;

import com.example.step.model.UserSetUpDetail;
import com.example.step.ui.userInfo.UserSetupScreen;

import pedometer.stepcounter.fitnessapp.stepstracker.R;

public final class SaveHeightAction extends Lambda implements Function1 {
    public final TextView heightView;
    public final UserSetupScreen screen;
    public final BottomSheetDialog sheet;

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // In feet mode (unit 0) heights above 8 ft 2 in are capped, so 8 ft 7 in is saved as 8 ft
        // 2 in; cm mode has no cap here.
        if (HeightValues.heightUnit == 0 && HeightValues.feet == 8 && HeightValues.inches > 2) {
            HeightValues.inches = 2;
        }
        PreferenceUtils.putValue("height_number1_value", HeightValues.feet);
        PreferenceUtils.putValue("height_number2_value", HeightValues.inches);
        PreferenceUtils.putValue("height_number3_value", HeightValues.heightUnit);
        PreferenceUtils.putValue("height_value_after_decimal", HeightValues.decimal);
        // In cm mode the feet field holds the centimetre count, so 170 is stored as 170.0 and
        // shown as "170" followed by the cm string.
        if (HeightValues.heightUnit == 1) {
            double d = HeightValues.feet;
            PreferenceUtils.putValue("final_height", d);
            this.heightView.setText(HeightValues.feet + " " + this.screen.getResources().getString(R.string.cm));
        } else {
            // Feet mode joins feet and inches with a dot and parses the result, so 5 ft 11 in is
            // stored as 5.11, not as a decimal number of feet.
            double parseDouble = Double.parseDouble(HeightValues.feet + "." + HeightValues.inches);
            PreferenceUtils.putValue("final_height", parseDouble);
            TextView textView = this.heightView;
            StringBuilder sb = new StringBuilder();
            sb.append(HeightValues.feet);
            sb.append('.');
            sb.append(HeightValues.inches);
            sb.append(" ");
            sb.append(this.screen.getResources().getString(R.string.ft_and_inch));
            textView.setText(sb.toString());
        }
        // The label saved as initial_height is the text just shown, including the localised unit
        // string, not a bare number.
        String obj2 = this.heightView.getText().toString();
        Intrinsics.checkNotNullParameter(obj2, "<set-?>");
        HeightValues.heightLabel = obj2;
        PreferenceUtils.putValue("initial_height", obj2);
        // Updating the saved user detail is best effort: any exception is swallowed so the sheet
        // still closes. The unit strings written are "cm" and "ft+in".
        try {
            UserSetUpDetail userSetUpDetail = PreferenceUtils.getUserSetUpDetail();
            if (userSetUpDetail != null) {
                if (HeightValues.heightUnit == 1) {
                    userSetUpDetail.setHeightUnit("cm");
                    userSetUpDetail.setHeight(HeightValues.feet);
                } else {
                    userSetUpDetail.setHeightUnit("ft+in");
                    userSetUpDetail.setHeight(Double.parseDouble(HeightValues.feet + "." + HeightValues.inches));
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
        return Unit.INSTANCE;
    }

    public SaveHeightAction(TextView textView, UserSetupScreen userSetupScreen, BottomSheetDialog bottomSheetDialog) {
        super(1);
        this.heightView = textView;
        this.screen = userSetupScreen;
        this.sheet = bottomSheetDialog;
    }
}
