/*
 * Keeps three theme radio buttons mutually exclusive when the light option becomes checked. It
 * checks light, unchecks dark and default, stores theme code 0 in the shared IntRef and restyles
 * the buttons through UserInputHelpers. Because the IntRef is shared with the code that created
 * this listener, that code can read the chosen theme afterwards.
 */
package app.heightpicker;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.app.Activity;
import android.widget.CompoundButton;
import android.widget.RadioButton;

public final class LightModeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final RadioButton lightModeButton;
    public final RadioButton darkModeButton;
    public final RadioButton defaultModeButton;
    public final Ref.IntRef themeHolder;
    public final Activity context;

    public LightModeCheckListener(RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, Ref.IntRef intRef, Activity activity) {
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
        // Unchecking is ignored, so when the dark listener unchecks this button nothing here
        // changes.
        if (z) {
            radioButton.setChecked(true);
            radioButton2.setChecked(false);
            radioButton3.setChecked(false);
            // Theme code 0 means light; DarkModeCheckListener writes 1 into the same kind of
            // holder.
            intRef.element = 0;
            UserInputHelpers.applyUnitTabStyle(radioButton, radioButton2, radioButton3, 0, activity);
        }
    }
}
