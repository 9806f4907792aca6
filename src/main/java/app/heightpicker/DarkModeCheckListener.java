/*
 * Keeps three theme radio buttons mutually exclusive when the dark option becomes checked. It
 * checks dark, unchecks light and default, stores theme code 1 in the shared IntRef and restyles
 * the buttons through UserInputHelpers. The IntRef is shared with whoever built the listener, so
 * that code can read the chosen theme later.
 */
package app.heightpicker;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.app.Activity;
import android.widget.CompoundButton;
import android.widget.RadioButton;

public final class DarkModeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final RadioButton lightModeButton;
    public final RadioButton darkModeButton;
    public final RadioButton defaultModeButton;
    public final Ref.IntRef themeHolder;
    public final Activity context;

    public DarkModeCheckListener(RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, Ref.IntRef intRef, Activity activity) {
        this.lightModeButton = radioButton;
        this.darkModeButton = radioButton2;
        this.defaultModeButton = radioButton3;
        this.themeHolder = intRef;
        this.context = activity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        RadioButton radioButton = this.lightModeButton;
        RadioButton radioButton2 = this.darkModeButton;
        RadioButton radioButton3 = this.defaultModeButton;
        Ref.IntRef intRef = this.themeHolder;
        Activity activity = this.context;
        Intrinsics.checkNotNullParameter(radioButton, "$rbLightMode");
        Intrinsics.checkNotNullParameter(radioButton2, "$rbDarkMode");
        Intrinsics.checkNotNullParameter(radioButton3, "$rbDefaultMode");
        Intrinsics.checkNotNullParameter(intRef, "$currentTheme");
        Intrinsics.checkNotNullParameter(activity, "$context");
        // Only a change to checked does anything, so the unchecking calls below, which can fire
        // the other buttons' listeners with false, leave this state alone.
        if (z) {
            radioButton.setChecked(false);
            radioButton2.setChecked(true);
            radioButton3.setChecked(false);
            // Theme code 1 means dark here and 0 means light in LightModeCheckListener; the same
            // code is passed on for styling.
            intRef.element = 1;
            UserInputHelpers.applyUnitTabStyle(radioButton, radioButton2, radioButton3, 1, activity);
        }
    }
}
