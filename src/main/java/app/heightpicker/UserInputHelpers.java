/*
 * Stateless static helpers for height and weight input screens; each works only on the views and
 * values passed in. The tab-styling pair repeats one piece of logic with a different parameter
 * order, and marks one of three radio buttons as selected. validateHeightWeight checks in a fixed
 * order (weight whole part, weight fraction, then height), stops at the first failure, shows that
 * rule's message through ViewUtils and returns false.
 */
package app.heightpicker;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;
import pedometer.stepcounter.fitnessapp.stepstracker.R;

public final class UserInputHelpers {

    /**
     * Replaces the view's background with the back_select drawable, dropping whatever background
     * was set before.
     */
    public static final void setSelectBackground(Context context, TextView textView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(textView, "button");
        Drawable d = ContextCompat.getDrawable(context, R.drawable.back_select);
        textView.setBackground(d);
    }

    /**
     * All three arguments are null-checked before any focus is cleared, so a null field leaves
     * every field's focus unchanged.
     */
    public static final void clearAllFocus(EditText editText, EditText editText2, EditText editText3) {
        Intrinsics.checkNotNullParameter(editText, "etHeight");
        Intrinsics.checkNotNullParameter(editText2, "etWeight");
        Intrinsics.checkNotNullParameter(editText3, "etHeightInch");
        editText2.clearFocus();
        editText.clearFocus();
        editText3.clearFocus();
    }

    /**
     * Selected tab gets blue bold text and the other two get primary text colour in normal style;
     * tab 0, 1 or 2 picks radio1, radio2 or radio3, and any other value changes nothing.
     */
    public static final void applyUnitTabStyle(RadioButton radio1, RadioButton radio2, RadioButton radio3, int tab, Activity activity) {
        switch (tab) {
            case 0: {
                radio1.setTextColor(ContextCompat.getColor(activity, R.color.blue));
                radio1.setTypeface(null, 1);
                radio2.setTextColor(ContextCompat.getColor(activity, R.color.primaryTextColor));
                // The helper sets radio2's typeface but radio3's colour, so radio3's typeface is
                // set separately on the next line.
                RadioStyleHelper.applyRadioStyle(radio2, null, 0, activity, R.color.primaryTextColor, radio3);
                radio3.setTypeface(null, 0);
                break;
            }
            case 1: {
                radio1.setTextColor(ContextCompat.getColor(activity, R.color.primaryTextColor));
                radio1.setTypeface(null, 0);
                radio2.setTextColor(ContextCompat.getColor(activity, R.color.blue));
                RadioStyleHelper.applyRadioStyle(radio2, null, 1, activity, R.color.primaryTextColor, radio3);
                radio3.setTypeface(null, 0);
                break;
            }
            case 2: {
                radio1.setTextColor(ContextCompat.getColor(activity, R.color.primaryTextColor));
                radio1.setTypeface(null, 0);
                radio2.setTextColor(ContextCompat.getColor(activity, R.color.primaryTextColor));
                // Here the helper paints radio3 blue, the selected colour for tab 2.
                RadioStyleHelper.applyRadioStyle(radio2, null, 0, activity, R.color.blue, radio3);
                radio3.setTypeface(null, 1);
                break;
            }
        }
    }

    /**
     * Same styling as applyUnitTabStyle with the activity and tab arguments in swapped order; a
     * tab outside 0 to 2 leaves all three buttons as they were.
     */
    public static final void applyUnitTabStyleAlt(RadioButton radio1, RadioButton radio2, RadioButton radio3, Activity activity, int tab) {
        switch (tab) {
            case 0: {
                radio1.setTextColor(ContextCompat.getColor(activity, R.color.blue));
                radio1.setTypeface(null, 1);
                radio2.setTextColor(ContextCompat.getColor(activity, R.color.primaryTextColor));
                RadioStyleHelper.applyRadioStyle(radio2, null, 0, activity, R.color.primaryTextColor, radio3);
                radio3.setTypeface(null, 0);
                break;
            }
            case 1: {
                radio1.setTextColor(ContextCompat.getColor(activity, R.color.primaryTextColor));
                radio1.setTypeface(null, 0);
                radio2.setTextColor(ContextCompat.getColor(activity, R.color.blue));
                RadioStyleHelper.applyRadioStyle(radio2, null, 1, activity, R.color.primaryTextColor, radio3);
                radio3.setTypeface(null, 0);
                break;
            }
            case 2: {
                radio1.setTextColor(ContextCompat.getColor(activity, R.color.primaryTextColor));
                radio1.setTypeface(null, 0);
                radio2.setTextColor(ContextCompat.getColor(activity, R.color.primaryTextColor));
                RadioStyleHelper.applyRadioStyle(radio2, null, 0, activity, R.color.blue, radio3);
                radio3.setTypeface(null, 1);
                break;
            }
        }
    }

    /**
     * Returns true only when every value is in range for the chosen units; unit 0 selects the lbs
     * or feet rules and any other unit the kg or cm rules, as the message resources show. On the
     * first failing check the matching message is shown and false is returned, so later checks are
     * skipped.
     */
    public static final boolean validateHeightWeight(Activity activity, int height, int heightFrac, int heightUnit, int weight, int weightFrac, int weightUnit) {
        String message;
        Intrinsics.checkNotNullParameter(activity, "context");
        if (weightUnit == 0) {
            // Pounds must be 33 to 663 inclusive; e.g. 663 passes and 664 fails.
            if (weight < 33 || weight >= 664) {
                message = activity.getResources().getString(R.string.weight_for_lbs_before_decimal);
                Intrinsics.checkNotNullExpressionValue(message, "context.resources.getStr\u2026t_for_lbs_before_decimal)");
                ViewUtils.showMessage(activity, message);
                return false;
            }
        } else {
            // Kilograms must be 15 to 300 inclusive.
            if (weight < 15 || weight >= 301) {
                message = activity.getResources().getString(R.string.weight_for_kg_before_decimal);
                Intrinsics.checkNotNullExpressionValue(message, "context.resources.getStr\u2026ht_for_kg_before_decimal)");
                ViewUtils.showMessage(activity, message);
                return false;
            }
        }

        // The weight fraction must be a single digit, 0 to 9, for either unit; only the message
        // differs by unit.
        if (weightFrac >= 10 || weightFrac <= -1) {
            if (weightUnit == 0) {
                message = activity.getResources().getString(R.string.weight_for_lbs_after_decimal);
                Intrinsics.checkNotNullExpressionValue(message, "context.resources.getStr\u2026ht_for_lbs_after_decimal)");
            } else {
                message = activity.getResources().getString(R.string.weight_for_kg_after_decimal);
                Intrinsics.checkNotNullExpressionValue(message, "context.resources.getStr\u2026ght_for_kg_after_decimal)");
            }
            ViewUtils.showMessage(activity, message);
            return false;
        }

        if (heightUnit == 0) {
            // Feet must be 1 to 8 inclusive.
            if (height < 1 || height >= 9) {
                message = activity.getResources().getString(R.string.height_for_feet);
                Intrinsics.checkNotNullExpressionValue(message, "context.resources.getStr\u2026R.string.height_for_feet)");
                ViewUtils.showMessage(activity, message);
                return false;
            } else if (height == 8) {
                if (heightFrac >= 3 || heightFrac <= -1) {
                    message = activity.getResources().getString(R.string.height_for_inch_for_max_feet);
                    Intrinsics.checkNotNullExpressionValue(message, "context.resources.getStr\u2026ht_for_inch_for_max_feet)");
                    ViewUtils.showMessage(activity, message);
                    return false;
                }
            } else {
                // Below 8 feet, inches may be 0 to 12 inclusive, so 12 is accepted rather than
                // counted as a further foot.
                if (heightFrac >= 13 || heightFrac <= -1) {
                    message = activity.getResources().getString(R.string.height_for_inch);
                    Intrinsics.checkNotNullExpressionValue(message, "context.resources.getStr\u2026R.string.height_for_inch)");
                    ViewUtils.showMessage(activity, message);
                    return false;
                }
            }
        } else {
            // Centimetres must be 25 to 255 inclusive; e.g. 255 passes and 256 fails.
            if (height < 25 || height >= 256) {
                message = activity.getResources().getString(R.string.height_for_cm_before_decimal);
                Intrinsics.checkNotNullExpressionValue(message, "context.resources.getStr\u2026ht_for_cm_before_decimal)");
                ViewUtils.showMessage(activity, message);
                return false;
            } else {
                // The centimetre fraction uses the same bound as inches, 0 to 12 inclusive.
                if (heightFrac >= 13 || heightFrac <= -1) {
                    message = activity.getResources().getString(R.string.height_for_cm_after_decimal);
                    Intrinsics.checkNotNullExpressionValue(message, "context.resources.getStr\u2026ght_for_cm_after_decimal)");
                    ViewUtils.showMessage(activity, message);
                    return false;
                }
            }
        }

        // Reached only when no check above returned false.
        return true;
    }
}
