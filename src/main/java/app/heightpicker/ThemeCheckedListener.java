package app.heightpicker;

import android.app.Activity;
import android.widget.CompoundButton;
import android.widget.RadioButton;

/**
 * Keeps the three theme radio buttons exclusive by hand when the default option is checked.
 */
public final class ThemeCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    public final Activity $context;
    public final md.o_2 $currentTheme;
    public final RadioButton $rbDarkMode;
    public final RadioButton $rbDefaultMode;
    public final RadioButton $rbLightMode;

    public ThemeCheckedListener(RadioButton rbLightMode, RadioButton rbDarkMode, RadioButton rbDefaultMode, md.o_2 currentTheme, Activity activity) {
        this.$rbLightMode = rbLightMode;
        this.$rbDarkMode = rbDarkMode;
        this.$rbDefaultMode = rbDefaultMode;
        this.$currentTheme = currentTheme;
        this.$context = activity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        RadioButton rbLightMode = this.$rbLightMode;
        RadioButton rbDarkMode = this.$rbDarkMode;
        RadioButton rbDefaultMode = this.$rbDefaultMode;
        md.o_2 currentTheme = this.$currentTheme;
        Activity activity = this.$context;
        j3.s_2.f(rbLightMode, "$rbLightMode");
        j3.s_2.f(rbDarkMode, "$rbDarkMode");
        j3.s_2.f(rbDefaultMode, "$rbDefaultMode");
        j3.s_2.f(currentTheme, "$currentTheme");
        j3.s_2.f(activity, "$context");
        // Unchecking does nothing; only a check moves the selection.
        if (z) {
            rbLightMode.setChecked(false);
            rbDarkMode.setChecked(false);
            rbDefaultMode.setChecked(true);
            // 2 is the value StepServiceToggleClick applies with f.g_2.y(-1), and nothing is
            // applied here until that click.
            currentTheme.x = 2;
            // The selected index comes before the activity here, the reverse of
            // applyUnitTabStyleAlt.
            UserInputHelpers.applyUnitTabStyle(rbLightMode, rbDarkMode, rbDefaultMode, 2, activity);
        }
    }
}
