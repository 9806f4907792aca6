/*
 * Holds the water reminder's sound sheet views: five sound radio buttons, an okay button, a cancel
 * area and a plain view. soundButtons puts the radio buttons into an array ordered one to five, so
 * a sound's index in it is its number minus one, and callers can loop over the buttons instead of
 * naming each one.
 */
package app.screen;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Binding of water_reminder_sound, the water reminder's sound sheet. */
public final class WaterSoundBinding {
    public final ConstraintLayout root;
    public final Button btnOkay;
    public final RelativeLayout cancelParent;
    public final RadioButton rbSoundFive;
    public final RadioButton rbSoundFour;
    public final RadioButton rbSoundOne;
    public final RadioButton rbSoundThree;
    public final RadioButton rbSoundTwo;
    public final View view;

    public WaterSoundBinding(ConstraintLayout root, Button btnOkay, RelativeLayout cancelParent, RadioButton rbSoundFive,
                             RadioButton rbSoundFour, RadioButton rbSoundOne, RadioButton rbSoundThree, RadioButton rbSoundTwo,
                             View view) {
        this.root = root;
        this.btnOkay = btnOkay;
        this.cancelParent = cancelParent;
        this.rbSoundFive = rbSoundFive;
        this.rbSoundFour = rbSoundFour;
        this.rbSoundOne = rbSoundOne;
        this.rbSoundThree = rbSoundThree;
        this.rbSoundTwo = rbSoundTwo;
        this.view = view;
    }

    /** The five sound buttons, first to fifth. */
    public RadioButton[] soundButtons() {
        // Builds a new array on each call, so changing the array does not change the fields.
        return new RadioButton[]{rbSoundOne, rbSoundTwo, rbSoundThree, rbSoundFour, rbSoundFive};
    }
}
