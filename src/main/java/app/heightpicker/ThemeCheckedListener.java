/*
 * On a checked event, selects the default theme button, unchecks light and dark, stores 2 in the
 * shared currentTheme holder and restyles the three buttons through
 * UserInputHelpers.applyUnitTabStyle. StepServiceToggleClick treats a currentTheme of 2 as
 * AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM.
 */
package app.heightpicker;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.app.Activity;
import android.widget.CompoundButton;
import android.widget.RadioButton;

public final class ThemeCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    public final Activity $context;
    /**
     * Shared holder for the theme index, read later by whoever created it.
     */
    public final Ref.IntRef $currentTheme;
    public final RadioButton $rbDarkMode;
    public final RadioButton $rbDefaultMode;
    public final RadioButton $rbLightMode;

    public ThemeCheckedListener(RadioButton rbLightMode, RadioButton rbDarkMode, RadioButton rbDefaultMode, Ref.IntRef currentTheme, Activity activity) {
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
        Ref.IntRef currentTheme = this.$currentTheme;
        Activity activity = this.$context;
        Intrinsics.checkNotNullParameter(rbLightMode, "$rbLightMode");
        Intrinsics.checkNotNullParameter(rbDarkMode, "$rbDarkMode");
        Intrinsics.checkNotNullParameter(rbDefaultMode, "$rbDefaultMode");
        Intrinsics.checkNotNullParameter(currentTheme, "$currentTheme");
        Intrinsics.checkNotNullParameter(activity, "$context");
        // Unchecking is ignored, so currentTheme keeps its previous value.
        if (z) {
            rbLightMode.setChecked(false);
            rbDarkMode.setChecked(false);
            rbDefaultMode.setChecked(true);
            currentTheme.element = 2;
            // The index is passed as the literal 2 and comes before the activity, the reverse of
            // applyUnitTabStyleAlt's order; keep it equal to the value stored just above.
            UserInputHelpers.applyUnitTabStyle(rbLightMode, rbDarkMode, rbDefaultMode, 2, activity);
        }
    }
}
