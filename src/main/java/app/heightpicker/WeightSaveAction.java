/*
 * Click action that saves the weight chosen in the pickers. It writes the HeightValues picker
 * fields to preferences, builds the weight from its whole and decimal parts, shows it with a unit
 * suffix, and updates the stored user setup detail. The sheet is dismissed last. weightNumber3
 * selects the unit: 0 means pounds and any other value means kilograms.
 */
package app.heightpicker;

import android.view.View;
import android.widget.TextView;

import com.example.step.model.UserSetUpDetail;
import com.example.step.ui.userInfo.UserSetupScreen;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import pedometer.stepcounter.fitnessapp.stepstracker.R;

public final class WeightSaveAction extends Lambda implements Function1 {

    public final TextView weightView;
    public final UserSetupScreen screen;
    public final BottomSheetDialog sheet;

    public WeightSaveAction(TextView weightView, UserSetupScreen screen, BottomSheetDialog sheet) {
        super(1);
        this.weightView = weightView;
        this.screen = screen;
        this.sheet = sheet;
    }

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((View) it, "it");
        PreferenceUtils.putValue("weight_number1_value", HeightValues.weightNumber1);
        PreferenceUtils.putValue("weight_number2_value", HeightValues.weightNumber2);
        PreferenceUtils.putValue("weight_number3_value", HeightValues.weightNumber3);
        PreferenceUtils.putValue("weight_value_after_decimal", HeightValues.weightAfterDecimal);
        // The weight is built by joining text, e.g. whole 150 and decimal 5 give "150.5" and
        // 150.5; the same number is saved under either unit, and only the suffix differs.
        if (HeightValues.weightNumber3 == 0) {
            String weightStr = "" + HeightValues.weightNumber1 + "." + HeightValues.weightNumber2;
            PreferenceUtils.putValue("final_weight", Double.parseDouble(weightStr));
            String suffix = screen.getResources().getString(R.string.lbs);
            weightView.setText(HeightValues.weightNumber1 + "." + HeightValues.weightNumber2 + " " + suffix);
        } else {
            String weightStr = "" + HeightValues.weightNumber1 + "." + HeightValues.weightNumber2;
            PreferenceUtils.putValue("final_weight", Double.parseDouble(weightStr));
            String suffix = screen.getResources().getString(R.string.kg);
            weightView.setText(HeightValues.weightNumber1 + "." + HeightValues.weightNumber2 + " " + suffix);
        }
        // The displayed text, number plus unit suffix, is what gets stored as the initial weight,
        // not the bare number.
        String initialWeight = weightView.getText().toString();
        HeightValues.initialWeight = initialWeight;
        PreferenceUtils.putValue("initial_weight", initialWeight);
        // Any exception while reading, updating or saving the user setup detail is caught so the
        // sheet still gets dismissed; a null detail is left unsaved.
        try {
            UserSetUpDetail userSetUpDetail = PreferenceUtils.getUserSetUpDetail();
            if (userSetUpDetail != null) {
                if (HeightValues.weightNumber3 == 0) {
                    // The unit string "lbs" or "kg" follows the same weightNumber3 test as the
                    // display suffix above.
                    userSetUpDetail.setWeightUnit("lbs");
                    String weightStr = "" + HeightValues.weightNumber1 + "." + HeightValues.weightNumber2;
                    userSetUpDetail.setWeight(Double.parseDouble(weightStr));
                } else {
                    userSetUpDetail.setWeightUnit("kg");
                    String weightStr2 = "" + HeightValues.weightNumber1 + "." + HeightValues.weightNumber2;
                    userSetUpDetail.setWeight(Double.parseDouble(weightStr2));
                }
            }
            if (userSetUpDetail != null) {
                PreferenceUtils.saveUserSetUpDetail(userSetUpDetail);
            }
        } catch (Exception e) {
        }
        sheet.dismiss();
        return Unit.INSTANCE;
    }
}
