/*
 * Mirror of ImperialUnitSelectAction for the other weight-unit button. It disables btnLbs, enables
 * btnKg, stores unit flag 0 and styles btnLbs as selected. It widens the whole-number picker to 33
 * to 663 and converts the shared weight with UnitConverter.kgToPounds, writing the parts back into
 * HeightValues and onto both pickers.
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

public final class MetricUnitSelectAction extends Lambda implements Function1 {
    public final TextView btnLbs;
    public final TextView btnKg;
    public final UserSetupScreen screen;
    public final NumberPicker wholePicker;
    public final NumberPicker decimalPicker;

    public MetricUnitSelectAction(TextView btnLbs, TextView btnKg, UserSetupScreen screen, NumberPicker wholePicker, NumberPicker decimalPicker) {
        super(1);
        this.btnLbs = btnLbs;
        this.btnKg = btnKg;
        this.screen = screen;
        this.wholePicker = wholePicker;
        this.decimalPicker = decimalPicker;
    }

    @Override
    public final Object invoke(Object obj) {
        this.btnLbs.setEnabled(false);
        this.btnKg.setEnabled(true);
        // The flag is set to 0 here and to 1 by the other unit action, so it always reflects the
        // button last tapped.
        HeightValues.weightNumber3 = 0;
        UserSetupScreen userSetupScreen = this.screen;
        TextView textView = this.btnLbs;
        textView.setBackground(ContextCompat.getDrawable(userSetupScreen, R.drawable.back_select));
        // In light theme the selected button text is white and the other black; in dark theme
        // btnKg turns white and btnLbs takes the blue colour resource.
        if (!AppUtils.isDarkMode(userSetupScreen)) {
            this.btnLbs.setTextColor(-1);
            this.btnKg.setTextColor(-16777216);
        } else {
            this.btnKg.setTextColor(-1);
            this.btnLbs.setTextColor(userSetupScreen.getResources().getColor(R.color.blue));
        }
        this.btnKg.setBackground(null);
        // The ranges are applied before the new values, so the converted weight is set inside this
        // unit's bounds.
        this.wholePicker.setMinValue(33);
        this.wholePicker.setMaxValue(663);
        this.decimalPicker.setMinValue(0);
        this.decimalPicker.setMaxValue(9);
        // For example, weightNumber1 70 and weightAfterDecimal 2 give 70.2 as the converter input.
        Triple kgToPounds = UnitConverter.kgToPounds(Double.parseDouble(HeightValues.weightNumber1 + "." + HeightValues.weightAfterDecimal));
        Log.e("formattedLbToKilo", kgToPounds.toString());
        // The converted parts replace the shared weight, so switching units again converts from
        // these new numbers and not from the original entry.
        HeightValues.weightNumber1 = ((Number) kgToPounds.getFirst()).intValue();
        HeightValues.weightNumber2 = ((Number) kgToPounds.getSecond()).intValue();
        HeightValues.weightAfterDecimal = ((Number) kgToPounds.getThird()).longValue();
        this.wholePicker.setValue(HeightValues.weightNumber1);
        this.decimalPicker.setValue(HeightValues.weightNumber2);
        return Unit.INSTANCE;
    }
}
