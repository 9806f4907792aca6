/*
 * Builds and shows the bottom sheet for choosing the reminder sound. It inflates the layout and
 * looks up each required child in a fixed order, and if any one is absent it throws a
 * NullPointerException that names that view's resource. When every lookup succeeds, the kept views
 * are wrapped in a WaterSoundBinding. The radio buttons' layout direction is set from the default
 * locale, and the button for activity.selectedSound is checked. Check listeners, cancel and okay
 * actions and a dismiss listener are then attached, the dialog is shown, and it is stored on the
 * activity.
 */
package app.waterreminder.sheet;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.TextUtilsCompat;
import androidx.viewbinding.ViewBindings;

import app.alarm.delete.SoundFourCheckListener;
import app.alarm.delete.SoundThreeCheckListener;
import app.alarm.delete.SoundTwoCheckListener;
import app.heightpicker.ViewUtils;
import app.screen.WaterSoundBinding;

import com.example.step.reminder.waterReminder.activity.WaterReminderActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pedometer.stepcounter.fitnessapp.stepstracker.R;

// --- Click: Sound Options ---
public final class SoundSheetClickListener extends Lambda implements Function1 {

    /**
     * The activity supplies the layout inflater, the saved sound index and the field that receives
     * the shown dialog.
     */
    public final WaterReminderActivity activity;

    /**
     * The arity 1 passed to the superclass matches the one-argument Function1, whose argument
     * invoke ignores.
     */
    public SoundSheetClickListener(WaterReminderActivity activity) { super(1); this.activity = activity; }

    @Override
    public final Object invoke(Object p1) {
        // Inflated with no parent and not attached, so the view is not placed anywhere until
        // setContentView hands it to the dialog below.
        View root = activity.getLayoutInflater().inflate(R.layout.water_reminder_sound, null, false);
        // missingId always holds the id of the lookup about to be made, so when a lookup returns
        // null the code falls through to the final throw with the id of that first absent view.
        int missingId = R.id.btn_okay;
        Button okayButton = (Button) ViewBindings.findChildViewById(root, R.id.btn_okay);
        if(okayButton != null) {
            missingId = R.id.cancel_parent;
            RelativeLayout cancelParent = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.cancel_parent);
            if(cancelParent != null) {
                missingId = R.id.ic_cancel;
                // The cancel icon's presence is required, but the view is not kept, because the
                // binding below does not take it.
                if(((ImageView) ViewBindings.findChildViewById(root, R.id.ic_cancel)) != null) {
                    // The five radio buttons are looked up in the order five, four, one, three,
                    // two, so if several are absent, the first absent one in this order is the one
                    // reported.
                    missingId = R.id.rb_sound_five;
                    RadioButton soundFiveButton = (RadioButton) ViewBindings.findChildViewById(root, R.id.rb_sound_five);
                    if(soundFiveButton != null) {
                        missingId = R.id.rb_sound_four;
                        RadioButton soundFourButton = (RadioButton) ViewBindings.findChildViewById(root, R.id.rb_sound_four);
                        if(soundFourButton != null) {
                            // For example, if rb_sound_one were absent, missingId would hold
                            // rb_sound_one here, the lookup would return null, and the exception
                            // would name that id.
                            missingId = R.id.rb_sound_one;
                            RadioButton soundOneButton = (RadioButton) ViewBindings.findChildViewById(root, R.id.rb_sound_one);
                            if(soundOneButton != null) {
                                missingId = R.id.rb_sound_three;
                                RadioButton soundThreeButton = (RadioButton) ViewBindings.findChildViewById(root, R.id.rb_sound_three);
                                if(soundThreeButton != null) {
                                    missingId = R.id.rb_sound_two;
                                    RadioButton soundTwoButton = (RadioButton) ViewBindings.findChildViewById(root, R.id.rb_sound_two);
                                    if(soundTwoButton != null) {
                                        missingId = R.id.reminder_sound_five_parent;
                                        // The five parent layouts are checked for presence only
                                        // and are not kept.
                                        if(((RelativeLayout) ViewBindings.findChildViewById(root, R.id.reminder_sound_five_parent)) != null) {
                                            missingId = R.id.reminder_sound_four_parent;
                                            if(((RelativeLayout) ViewBindings.findChildViewById(root, R.id.reminder_sound_four_parent)) != null) {
                                                missingId = R.id.reminder_sound_one_parent;
                                                if(((RelativeLayout) ViewBindings.findChildViewById(root, R.id.reminder_sound_one_parent)) != null) {
                                                    missingId = R.id.reminder_sound_three_parent;
                                                    if(((RelativeLayout) ViewBindings.findChildViewById(root, R.id.reminder_sound_three_parent)) != null) {
                                                        missingId = R.id.reminder_sound_two_parent;
                                                        if(((RelativeLayout) ViewBindings.findChildViewById(root, R.id.reminder_sound_two_parent)) != null) {
                                                            missingId = R.id.tv_height_label;
                                                            if(((TextView) ViewBindings.findChildViewById(root, R.id.tv_height_label)) != null) {
                                                                missingId = R.id.view;
                                                                // This plain view is both required and kept, and it
                                                                // is the last argument to the binding.
                                                                View view = ViewBindings.findChildViewById(root, R.id.view);
                                                                if(view != null) {
                                                                    missingId = R.id.water_reminder_sound_radio_group;
                                                                    // The radio group is required to be present but is
                                                                    // not kept; checked states below are set on each
                                                                    // button directly.
                                                                    if(((RadioGroup) ViewBindings.findChildViewById(root, R.id.water_reminder_sound_radio_group)) != null) {
                                                                        // The cast assumes the layout's root is a
                                                                        // ConstraintLayout; any other root type throws a
                                                                        // ClassCastException here.
                                                                        ConstraintLayout rootLayout = (ConstraintLayout) root;
                                                                        // The binding holds only the root, the okay button,
                                                                        // the cancel row, the five radio buttons and the
                                                                        // plain view, and the same instance is given to
                                                                        // every listener and the save action below.
                                                                        WaterSoundBinding binding = new WaterSoundBinding(rootLayout, okayButton, cancelParent, soundFiveButton, soundFourButton, soundOneButton, soundThreeButton, soundTwoButton, view);
                                                                        // A new dialog is created on each invocation of this
                                                                        // listener.
                                                                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
                                                                        Locale locale = Locale.getDefault();
                                                                        // The radio buttons take the direction opposite to the locale's.
                                                                        if(TextUtilsCompat.getLayoutDirectionFromLocale(locale) == 0) {
                                                                            // Value 1 is the right-to-left layout direction, so
                                                                            // in a left-to-right locale such as English each
                                                                            // button is laid out right to left.
                                                                            soundOneButton.setLayoutDirection(1);
                                                                            soundTwoButton.setLayoutDirection(1);
                                                                            soundThreeButton.setLayoutDirection(1);
                                                                            soundFourButton.setLayoutDirection(1);
                                                                            soundFiveButton.setLayoutDirection(1);
                                                                        }
                                                                        else {
                                                                            // Value 0 is the left-to-right layout direction,
                                                                            // used when the locale reports any other direction.
                                                                            soundOneButton.setLayoutDirection(0);
                                                                            soundTwoButton.setLayoutDirection(0);
                                                                            soundThreeButton.setLayoutDirection(0);
                                                                            soundFourButton.setLayoutDirection(0);
                                                                            soundFiveButton.setLayoutDirection(0);
                                                                        }
                                                                        // Runs before the checked states are written and
                                                                        // before any listener is attached here, so the
                                                                        // switch below has the last word on which button is
                                                                        // checked.
                                                                        activity.updateSoundButtons(soundOneButton, soundTwoButton, soundThreeButton, soundFourButton, soundFiveButton, activity.selectedSound, activity);
                                                                        // Only the button of the saved sound is checked.
                                                                        switch(activity.selectedSound) {
                                                                            // Each case writes all five buttons explicitly, so
                                                                            // no checked state from the layout or the previous
                                                                            // call is left behind. For example, a selectedSound
                                                                            // of 2 leaves only the third button checked.
                                                                            case 0: {
                                                                                soundOneButton.setChecked(true);
                                                                                soundTwoButton.setChecked(false);
                                                                                soundThreeButton.setChecked(false);
                                                                                soundFourButton.setChecked(false);
                                                                                soundFiveButton.setChecked(false);
                                                                                break;
                                                                            }
                                                                            case 1: {
                                                                                soundOneButton.setChecked(false);
                                                                                soundTwoButton.setChecked(true);
                                                                                soundThreeButton.setChecked(false);
                                                                                soundFourButton.setChecked(false);
                                                                                soundFiveButton.setChecked(false);
                                                                                break;
                                                                            }
                                                                            case 2: {
                                                                                soundOneButton.setChecked(false);
                                                                                soundTwoButton.setChecked(false);
                                                                                soundThreeButton.setChecked(true);
                                                                                soundFourButton.setChecked(false);
                                                                                soundFiveButton.setChecked(false);
                                                                                break;
                                                                            }
                                                                            case 3: {
                                                                                soundOneButton.setChecked(false);
                                                                                soundTwoButton.setChecked(false);
                                                                                soundThreeButton.setChecked(false);
                                                                                soundFourButton.setChecked(true);
                                                                                soundFiveButton.setChecked(false);
                                                                                break;
                                                                            }
                                                                            case 4: {
                                                                                soundOneButton.setChecked(false);
                                                                                soundTwoButton.setChecked(false);
                                                                                soundThreeButton.setChecked(false);
                                                                                soundFourButton.setChecked(false);
                                                                                soundFiveButton.setChecked(true);
                                                                                break;
                                                                            }
                                                                        }

                                                                        // The first and fifth buttons get listeners that
                                                                        // take only the activity and the binding; the middle
                                                                        // three get listener classes that take an extra
                                                                        // argument of 1.
                                                                        soundOneButton.setOnCheckedChangeListener(new WaterSoundCheckListener(activity, binding));
                                                                        soundTwoButton.setOnCheckedChangeListener(new SoundTwoCheckListener(activity, binding, 1));
                                                                        soundThreeButton.setOnCheckedChangeListener(new SoundThreeCheckListener(activity, binding, 1));
                                                                        soundFourButton.setOnCheckedChangeListener(new SoundFourCheckListener(activity, binding, 1));
                                                                        soundFiveButton.setOnCheckedChangeListener(new SoundFiveCheckListener(activity, binding));
                                                                        // Tapping the cancel row only dismisses the sheet;
                                                                        // it does not run the save action.
                                                                        ViewUtils.setClickAction(cancelParent, false, new SheetDismissClickListener(bottomSheetDialog));
                                                                        // The okay button runs the save action, which
                                                                        // receives the binding, the activity and the dialog.
                                                                        ViewUtils.setClickAction(okayButton, true, new SaveSoundAction(binding, activity, bottomSheetDialog));
                                                                        // The dismiss listener runs on every dismissal,
                                                                        // whether it comes from the cancel row, the okay
                                                                        // action or, because the sheet is cancelable, the
                                                                        // back button or a tap outside.
                                                                        bottomSheetDialog.setOnDismissListener(new SheetDismissListener(activity));
                                                                        // The content view is set only after all the
                                                                        // listeners are attached, so the sheet never shows
                                                                        // without its handlers.
                                                                        bottomSheetDialog.setContentView(rootLayout);
                                                                        bottomSheetDialog.setCancelable(true);
                                                                        bottomSheetDialog.show();
                                                                        // The reference is stored after show(), and each new
                                                                        // sheet replaces the dialog that was stored before.
                                                                        activity.soundSheetDialog = bottomSheetDialog;
                                                                        return Unit.INSTANCE;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returns null. getResourceName gives the full
        // resource name of missingId in package:type/entry form, so the message names the exact
        // view that the layout lacks.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missingId));
    }
}
