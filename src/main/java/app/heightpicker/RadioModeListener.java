/*
 * Checked-change listener for the open-target radio option of a goal chooser. When its button
 * becomes checked, it forces the distance and calories buttons off and the open button on. It
 * stores mode 2 and the open-target label in the caller's shared Ref holders and reapplies the tab
 * styling for that mode.
 */
package app.heightpicker;

import kotlin.jvm.internal.Ref;

import android.app.Activity;
import android.widget.CompoundButton;
import android.widget.RadioButton;


import pedometer.stepcounter.fitnessapp.stepstracker.R;

public final class RadioModeListener implements CompoundButton.OnCheckedChangeListener {
    public final RadioButton rbDistance;
    public final RadioButton rbCalories;
    public final RadioButton rbOpen;
    /**
     * The caller creates this shared holder and reads it afterwards, so the mode written here is
     * visible outside the listener.
     */
    public final Ref.IntRef currentValue;
    /**
     * Receives the localized open-target text so the caller can show it as the current filter
     * label.
     */
    public final Ref.ObjectRef filterText;
    public final Activity context;

    public RadioModeListener(RadioButton rbDistance, RadioButton rbCalories, RadioButton rbOpen, Ref.IntRef currentValue, Ref.ObjectRef filterText, Activity context) {
        this.rbDistance = rbDistance;
        this.rbCalories = rbCalories;
        this.rbOpen = rbOpen;
        this.currentValue = currentValue;
        this.filterText = filterText;
        this.context = context;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        RadioButton rbDistance = this.rbDistance;
        RadioButton rbCalories = this.rbCalories;
        RadioButton rbOpen = this.rbOpen;
        Ref.IntRef currentValue = this.currentValue;
        Ref.ObjectRef filterText = this.filterText;
        Activity context = this.context;
        // Unchecking does nothing; the other buttons' listeners handle their own selections.
        if (isChecked) {
            rbDistance.setChecked(false);
            rbCalories.setChecked(false);
            rbOpen.setChecked(true);
            // 2 is the mode value for the open option and is passed straight to the styling helper
            // below.
            currentValue.element = 2;
            String string = context.getResources().getString(R.string.open_target);
            filterText.element = string;
            // Styling runs last, after the checks and the mode are updated, so it styles the final
            // selection.
            UserInputHelpers.applyUnitTabStyleAlt(rbDistance, rbCalories, rbOpen, context, currentValue.element);
        }
    }
}
