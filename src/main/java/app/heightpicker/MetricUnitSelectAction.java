package app.heightpicker;

import android.util.Log;
import android.widget.NumberPicker;
import android.widget.TextView;

import app.compat.ThemeResources;
import app.functions.Function1;
import app.lang.Triple;
import app.lang.Unit;
import app.runtime.LambdaBase;
import app.units.UnitConverter;
import com.example.step.ui.userInfo.UserSetupScreen;

import pedometer.stepcounter.fitnessapp.stepstracker.R;

/**
 * Selects unit index 0: restyles the two buttons, widens the pickers and converts the stored value
 * with kgToPounds.
 */
public final class MetricUnitSelectAction extends LambdaBase implements Function1 {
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
        // The selected button is disabled so a second tap cannot convert the value again.
        this.btnLbs.setEnabled(false);
        this.btnKg.setEnabled(true);
        PickerSettingsState.unitIndex = 0;
        UserSetupScreen userSetupScreen = this.screen;
        TextView textView = this.btnLbs;
        Object attrs = ThemeResources.themeAttrs;
        textView.setBackground(ThemeResources.Drawables.getDrawable(userSetupScreen, R.drawable.back_select));
        // Colors are ARGB ints: -1 is white and -16777216 is black. The dark theme uses the blue
        // resource instead.
        if (!ThemeChecker.isDarkTheme(userSetupScreen)) {
            this.btnLbs.setTextColor(-1);
            this.btnKg.setTextColor(-16777216);
        } else {
            this.btnKg.setTextColor(-1);
            this.btnLbs.setTextColor(userSetupScreen.getResources().getColor(R.color.blue));
        }
        this.btnKg.setBackground(null);
        // Ranges are set before setValue because NumberPicker keeps values inside its current min
        // and max.
        this.wholePicker.setMinValue(33);
        this.wholePicker.setMaxValue(663);
        this.decimalPicker.setMinValue(0);
        this.decimalPicker.setMaxValue(9);
        // The value is rebuilt from two stored parts by string concatenation; wholePart 70 with
        // fractionPart 2 gives "70.2".
        Triple kgToPounds = UnitConverter.kgToPounds(Double.parseDouble(PickerSettingsState.wholePart + "." + PickerSettingsState.fractionPart));
        Log.e("formattedLbToKilo", kgToPounds.toString());
        // The three results replace the stored parts, so the next switch converts from these new
        // values.
        PickerSettingsState.wholePart = ((Number) kgToPounds.first).intValue();
        PickerSettingsState.decimalPart = ((Number) kgToPounds.second).intValue();
        PickerSettingsState.fractionPart = ((Number) kgToPounds.third).longValue();
        this.wholePicker.setValue(PickerSettingsState.wholePart);
        this.decimalPicker.setValue(PickerSettingsState.decimalPart);
        return Unit.INSTANCE;
    }
}
