/*
 * Handles a tap on one weight-unit button of the setup screen. It disables btnKg, enables btnLbs,
 * records unit flag 1 in HeightValues.weightNumber3 and restyles both buttons for light or dark
 * theme. It then narrows the whole-number picker to 15 to 300 and converts the shared weight with
 * UnitConverter.poundsToKg. The converted parts are stored back into HeightValues and shown on the
 * two pickers.
 */
package app.heightpicker;

import utils.AppUtils;

import android.util.Log;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function1;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import app.units.UnitConverter;
import com.example.step.ui.userInfo.UserSetupScreen;

import pedometer.stepcounter.fitnessapp.stepstracker.R;

public final class ImperialUnitSelectAction extends Lambda implements Function1 {
    public final TextView btnKg;
    public final TextView btnLbs;
    public final UserSetupScreen screen;
    public final NumberPicker wholePicker;
    public final NumberPicker decimalPicker;

    public ImperialUnitSelectAction(TextView btnKg, TextView btnLbs, UserSetupScreen screen, NumberPicker wholePicker, NumberPicker decimalPicker) {
        super(1);
        this.btnKg = btnKg;
        this.btnLbs = btnLbs;
        this.screen = screen;
        this.wholePicker = wholePicker;
        this.decimalPicker = decimalPicker;
    }

    @Override
    public final Object invoke(Object obj) {
        this.btnKg.setEnabled(false);
        this.btnLbs.setEnabled(true);
        // The setup screen reads this shared flag to know which unit the pickers show; this action
        // sets 1.
        HeightValues.weightNumber3 = 1;
        UserSetupScreen userSetupScreen = this.screen;
        TextView textView = this.btnKg;
        textView.setBackground(ContextCompat.getDrawable(userSetupScreen, R.drawable.back_select));
        if (!AppUtils.isDarkMode(userSetupScreen)) {
            // -1 and -16777216 are the ARGB ints for white and black.
            this.btnKg.setTextColor(-1);
            this.btnLbs.setTextColor(-16777216);
        } else {
            this.btnKg.setTextColor(userSetupScreen.getResources().getColor(R.color.blue));
            this.btnLbs.setTextColor(-1);
        }
        this.btnLbs.setBackground(null);
        // The new ranges are set before the converted values are applied below, so setValue works
        // against the bounds for this unit.
        this.wholePicker.setMinValue(15);
        this.wholePicker.setMaxValue(300);
        this.decimalPicker.setMinValue(0);
        this.decimalPicker.setMaxValue(9);
        // The weight is rebuilt by joining text; for example, weightNumber1 150 and
        // weightAfterDecimal 5 parse as 150.5.
        Triple poundsToKg = UnitConverter.poundsToKg(Double.parseDouble(HeightValues.weightNumber1 + "." + HeightValues.weightAfterDecimal));
        Log.e("formattedKiloToLbs", poundsToKg.toString());
        // The triple's first part feeds the whole picker, the second part feeds the decimal
        // picker, and the third part becomes the digits after the decimal point used by the next
        // conversion.
        HeightValues.weightNumber1 = ((Number) poundsToKg.getFirst()).intValue();
        HeightValues.weightNumber2 = ((Number) poundsToKg.getSecond()).intValue();
        HeightValues.weightAfterDecimal = ((Number) poundsToKg.getThird()).longValue();
        this.wholePicker.setValue(HeightValues.weightNumber1);
        this.decimalPicker.setValue(HeightValues.weightNumber2);
        return Unit.INSTANCE;
    }
}
