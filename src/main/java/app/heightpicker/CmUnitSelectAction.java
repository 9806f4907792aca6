/*
 * Switches the height picker to centimetres when the cm button is clicked. It swaps which unit
 * button is enabled and styled, records the unit in the shared HeightValues state, hides the inch
 * picker and its label, and gives the first picker a centimetre range. It then converts the stored
 * height through UnitConverter and shows the result on the pickers.
 */
package app.heightpicker;

import utils.AppUtils;

import androidx.core.content.ContextCompat;

import kotlin.Triple;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.step.ui.userInfo.UserSetupScreen;

import app.units.UnitConverter;
import pedometer.stepcounter.fitnessapp.stepstracker.R;

public final class CmUnitSelectAction extends Lambda implements Function1 {
    public final TextView cmButton;
    public final TextView ftButton;
    public final NumberPicker inchPicker;
    public final TextView unitLabel;
    public final UserSetupScreen screen;
    public final NumberPicker feetPicker;

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        this.cmButton.setEnabled(false);
        this.ftButton.setEnabled(true);
        // Unit code 1 is the one the other classes here treat as centimetres: SaveHeightAction
        // labels the value in cm, and HeightFocusListener allows decimals.
        HeightValues.heightUnit = 1;
        // Visibility 8 is View.GONE, so the inch picker and its label take no space in cm mode.
        this.inchPicker.setVisibility(8);
        this.unitLabel.setVisibility(8);
        UserSetupScreen userSetupScreen = this.screen;
        TextView btnCM = this.cmButton;
        Intrinsics.checkNotNullExpressionValue(btnCM, "btnCM");
        Intrinsics.checkNotNullParameter(userSetupScreen, "context");
        btnCM.setBackground(ContextCompat.getDrawable(userSetupScreen, R.drawable.back_select));
        // Light theme makes the selected cm text white and the ft text black (ARGB ints); dark
        // theme makes the ft text white and the cm text the blue colour resource.
        if (!AppUtils.isDarkMode(userSetupScreen)) {
            this.cmButton.setTextColor(-1);
            this.ftButton.setTextColor(-16777216);
        } else {
            this.ftButton.setTextColor(-1);
            this.cmButton.setTextColor(userSetupScreen.getResources().getColor(R.color.blue));
        }
        this.ftButton.setBackground(null);
        // Ranges are set before the values below because NumberPicker keeps its value inside
        // min..max; the first picker now holds whole centimetres from 25 to 255.
        this.feetPicker.setMaxValue(255);
        this.feetPicker.setMinValue(25);
        this.inchPicker.setMaxValue(9);
        this.inchPicker.setMinValue(0);
        // The converter receives the stored feet and decimal fields as strings, and its three
        // results replace feet, inches and decimal in HeightValues, so later readers see the
        // converted figures.
        Triple triple = UnitConverter.feetInchesToCm(String.valueOf(HeightValues.feet), String.valueOf(HeightValues.decimal));
        HeightValues.feet = ((Number) triple.getFirst()).intValue();
        HeightValues.inches = ((Number) triple.getSecond()).intValue();
        HeightValues.decimal = ((Number) triple.getThird()).longValue();
        this.feetPicker.setValue(HeightValues.feet);
        this.inchPicker.setValue(HeightValues.inches);
        return Unit.INSTANCE;
    }

    public CmUnitSelectAction(TextView textView, TextView textView2, NumberPicker numberPicker, TextView textView3, UserSetupScreen userSetupScreen, NumberPicker numberPicker2) {
        super(1);
        this.cmButton = textView;
        this.ftButton = textView2;
        this.inchPicker = numberPicker;
        this.unitLabel = textView3;
        this.screen = userSetupScreen;
        this.feetPicker = numberPicker2;
    }
}
