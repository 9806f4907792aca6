/*
 * Click action that switches height entry to feet and inches: it swaps which unit button is
 * enabled, shows the inch picker and its label, and restyles both buttons for the current theme.
 * It then joins the shared HeightValues feet and decimal into a number and converts it with
 * UnitConverter.cmToFeetInches. The result is written back to HeightValues before the pickers are
 * set, so the pickers show the converted values.
 */
package app.heightpicker;

import utils.AppUtils;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.step.ui.userInfo.UserSetupScreen;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import pedometer.stepcounter.fitnessapp.stepstracker.R;
import app.units.UnitConverter;

public final class UserSetupTabAction extends Lambda implements Function1 {

    public final TextView unitText;
    public final TextView tabButton;
    public final NumberPicker inchPicker;
    public final TextView heightLabel;
    public final UserSetupScreen screen;
    public final NumberPicker feetPicker;

    public UserSetupTabAction(TextView unitText, TextView tabButton, NumberPicker inchPicker, TextView heightLabel, UserSetupScreen screen, NumberPicker feetPicker) {
        super(1);
        this.unitText = unitText;
        this.tabButton = tabButton;
        this.inchPicker = inchPicker;
        this.heightLabel = heightLabel;
        this.screen = screen;
        this.feetPicker = feetPicker;
    }

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((View) it, "it");
        // Enabling unitText and disabling tabButton makes tabButton the active choice; heightUnit
        // 0 is the value validateHeightWeight checks with the feet rules.
        unitText.setEnabled(true);
        tabButton.setEnabled(false);
        HeightValues.heightUnit = 0;
        inchPicker.setVisibility(0);
        heightLabel.setVisibility(0);
        TextView btnFt = tabButton;
        Intrinsics.checkNotNullExpressionValue(btnFt, "btnFT");
        Intrinsics.checkNotNullParameter(screen, "context");
        btnFt.setBackground(ContextCompat.getDrawable(screen, R.drawable.back_select));
        // Light theme uses white selected text and black other text; dark theme uses blue selected
        // text and white other text. -1 and -16777216 are opaque white and black as ARGB ints.
        boolean isDarkMode = AppUtils.isDarkMode(screen);
        if (!isDarkMode) {
            tabButton.setTextColor(-1);
            TextView other = unitText;
            other.setTextColor(-16777216);
        } else {
            TextView ft = tabButton;
            ft.setTextColor(ContextCompat.getColor(screen, R.color.blue));
            TextView other = unitText;
            other.setTextColor(-1);
        }
        TextView second = unitText;
        second.setBackground(null);
        feetPicker.setMinValue(1);
        feetPicker.setMaxValue(8);
        inchPicker.setMinValue(0);
        // At 8 feet the inch range is capped at 2, as in FeetPickerListener, before any value is
        // set, and decimal is forced to 2.
        if (HeightValues.feet == 8) {
            inchPicker.setMaxValue(2);
            HeightValues.decimal = 2L;
        } else {
            inchPicker.setMaxValue(12);
        }
        // Joins feet and decimal as text; e.g. feet 5 and decimal 7 give "5.7", parsed as 5.7 and
        // passed to the converter.
        StringBuilder sb = new StringBuilder();
        sb.append(HeightValues.feet);
        sb.append('.');
        sb.append(HeightValues.decimal);
        double cm = Double.parseDouble(sb.toString());
        Triple ftIn = UnitConverter.cmToFeetInches(cm);
        HeightValues.feet = ((Number) ftIn.getFirst()).intValue();
        HeightValues.inches = ((Number) ftIn.getSecond()).intValue();
        HeightValues.decimal = ((Number) ftIn.getThird()).longValue();
        feetPicker.setValue(HeightValues.feet);
        inchPicker.setValue(HeightValues.inches);
        // The range is applied again for the converted feet, which can differ from the stored
        // feet; at 8 feet decimal takes the picker's current inch value.
        if (HeightValues.feet == 8) {
            inchPicker.setMaxValue(2);
            HeightValues.decimal = inchPicker.getValue();
        } else {
            inchPicker.setMaxValue(12);
        }
        return Unit.INSTANCE;
    }
}
