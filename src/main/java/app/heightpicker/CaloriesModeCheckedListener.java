/*
 * Keeps three mode radio buttons mutually exclusive in favour of calories and publishes the choice
 * through two shared Ref holders. When the watched button turns checked, it checks calories,
 * unchecks distance and open, writes 1 into currentValue and the target_calories text into
 * currentFilterText, then restyles all three buttons with UserInputHelpers.applyUnitTabStyleAlt.
 * Whoever built the listener holds the same Ref objects, so it can read the new values after the
 * callback returns.
 */
package app.heightpicker;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.app.Activity;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import pedometer.stepcounter.fitnessapp.stepstracker.R;

public final class CaloriesModeCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    public final Activity $context;
    /**
     * Receives the localized label of the chosen mode; the distance listener writes the same kind
     * of holder.
     */
    public final Ref.ObjectRef $currentFilterText;
    public final Ref.IntRef $currentValue;
    public final RadioButton $rbCaloriesMode;
    public final RadioButton $rbDistanceMode;
    public final RadioButton $rbOpenMode;

    public CaloriesModeCheckedListener(RadioButton rbDistanceMode, RadioButton rbCaloriesMode, RadioButton rbOpenMode, Ref.IntRef currentValue, Ref.ObjectRef currentFilterText, Activity activity) {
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
        Ref.IntRef currentValue = this.$currentValue;
        Ref.ObjectRef currentFilterText = this.$currentFilterText;
        Activity activity = this.$context;
        // Every captured value is checked before any button changes, so a null one fails before
        // any state is changed.
        Intrinsics.checkNotNullParameter(rbDistanceMode, "$rbDistanceMode");
        Intrinsics.checkNotNullParameter(rbCaloriesMode, "$rbCaloriesMode");
        Intrinsics.checkNotNullParameter(rbOpenMode, "$rbOpenMode");
        Intrinsics.checkNotNullParameter(currentValue, "$currentValue");
        Intrinsics.checkNotNullParameter(currentFilterText, "$currentFilterText");
        Intrinsics.checkNotNullParameter(activity, "$context");
        // An unchecked event returns at once and leaves both holders untouched.
        if (z) {
            rbDistanceMode.setChecked(false);
            rbCaloriesMode.setChecked(true);
            rbOpenMode.setChecked(false);
            // Must be set before the style call, which reads currentValue.element. It is 1 here and 0 in
            // DistanceModeCheckedListener.
            currentValue.element = 1;
            // Looked up on every change rather than cached, so the text follows the activity's
            // current resources.
            String string = activity.getResources().getString(R.string.target_calories);
            // Fails if getString returned null; the quoted text is only the error label.
            Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr\u2026R.string.target_calories)");
            currentFilterText.element = string;
            UserInputHelpers.applyUnitTabStyleAlt(rbDistanceMode, rbCaloriesMode, rbOpenMode, activity, currentValue.element);
        }
    }
}
