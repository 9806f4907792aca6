package app.heightpicker;

import android.app.Activity;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import pedometer.stepcounter.fitnessapp.stepstracker.R;

/**
 * Selects the distance target. It checks its own button, unchecks the other two, and records index
 * 0 with the target_distance label.
 */
public final class DistanceModeCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    public final Activity $context;
    public final md.p $currentFilterText;
    public final md.o_2 $currentValue;
    public final RadioButton $rbCaloriesMode;
    public final RadioButton $rbDistanceMode;
    public final RadioButton $rbOpenMode;

    public DistanceModeCheckedListener(RadioButton rbDistanceMode, RadioButton rbCaloriesMode, RadioButton rbOpenMode, md.o_2 currentValue, md.p currentFilterText, Activity activity) {
        this.$rbDistanceMode = rbDistanceMode;
        this.$rbCaloriesMode = rbCaloriesMode;
        this.$rbOpenMode = rbOpenMode;
        this.$currentValue = currentValue;
        this.$currentFilterText = currentFilterText;
        this.$context = activity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        RadioButton rbDistanceMode = this.$rbDistanceMode;
        RadioButton rbCaloriesMode = this.$rbCaloriesMode;
        RadioButton rbOpenMode = this.$rbOpenMode;
        md.o_2 currentValue = this.$currentValue;
        md.p currentFilterText = this.$currentFilterText;
        Activity activity = this.$context;
        j3.s_2.f(rbDistanceMode, "$rbDistanceMode");
        j3.s_2.f(rbCaloriesMode, "$rbCaloriesMode");
        j3.s_2.f(rbOpenMode, "$rbOpenMode");
        j3.s_2.f(currentValue, "$currentValue");
        j3.s_2.f(currentFilterText, "$currentFilterText");
        j3.s_2.f(activity, "$context");
        // Acts only on becoming checked; an uncheck leaves value and label as they were.
        if (z) {
            rbDistanceMode.setChecked(true);
            rbCaloriesMode.setChecked(false);
            rbOpenMode.setChecked(false);
            // Must be set before the style call, which reads currentValue.x. It is 0 here and 1 in
            // CaloriesModeCheckedListener.
            currentValue.x = 0;
            // The label is looked up from resources on every check, so it follows the current
            // configuration.
            String string = activity.getResources().getString(R.string.target_distance);
            j3.s_2.e(string, "context.resources.getStr\u2026R.string.target_distance)");
            currentFilterText.x = string;
            UserInputHelpers.applyUnitTabStyleAlt(rbDistanceMode, rbCaloriesMode, rbOpenMode, activity, currentValue.x);
        }
    }
}
