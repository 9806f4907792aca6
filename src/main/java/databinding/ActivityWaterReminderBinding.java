/*
 * Holds typed references to the views of the activity_water_reminder layout. inflate inflates it
 * with no parent and casts the root to ScrollView, and the private constructor finds each view by
 * id once. The start and end times are each split into an hour picker and a minute picker, and the
 * unit choice is two separate radio buttons. An id that is missing from the layout leaves its
 * field null.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import pedometer.stepcounter.fitnessapp.stepstracker.R;

/** Binding of activity_water_reminder. */
public final class ActivityWaterReminderBinding {
    public final ScrollView root;
    public final ImageView icBack;
    public final SwitchCompat switchWaterReminder;
    public final NumberPicker goalPicker;
    public final TextView tvSelectedTotalWaterValue;
    /**
     * The two unit buttons are separate fields, so keeping them exclusive depends on their group
     * in the layout or on the caller.
     */
    public final RadioButton rbUnitMl;
    public final RadioButton rbUnitOz;
    public final NumberPicker startHourPicker;
    public final NumberPicker startMinutePicker;
    public final NumberPicker endHourPicker;
    public final NumberPicker endMinutePicker;
    /**
     * The binding sets no range on any picker, so minimum, maximum and displayed values come from
     * the layout or the caller.
     */
    public final NumberPicker intervalPicker;
    public final TextView tvSelectedSound;
    public final SwitchCompat switchStillRemember;
    public final SwitchCompat switchShowOnHome;
    public final Button btnSave;

    private ActivityWaterReminderBinding(ScrollView root) {
        this.root = root;
        icBack = root.findViewById(R.id.ic_back);
        switchWaterReminder = root.findViewById(R.id.switch_water_reminder);
        goalPicker = root.findViewById(R.id.goal_picker);
        tvSelectedTotalWaterValue = root.findViewById(R.id.tv_selected_total_water_value);
        rbUnitMl = root.findViewById(R.id.rb_unit_ml);
        rbUnitOz = root.findViewById(R.id.rb_unit_oz);
        startHourPicker = root.findViewById(R.id.start_hour_picker);
        startMinutePicker = root.findViewById(R.id.start_minute_picker);
        endHourPicker = root.findViewById(R.id.end_hour_picker);
        endMinutePicker = root.findViewById(R.id.end_minute_picker);
        intervalPicker = root.findViewById(R.id.interval_picker);
        tvSelectedSound = root.findViewById(R.id.tv_selected_sound);
        switchStillRemember = root.findViewById(R.id.switch_still_remember);
        switchShowOnHome = root.findViewById(R.id.switch_show_on_home);
        // The field btnSave reads the view whose id is btn_save_water_reminder.
        btnSave = root.findViewById(R.id.btn_save_water_reminder);
    }

    public static ActivityWaterReminderBinding inflate(LayoutInflater inflater) {
        // A root that is not a ScrollView makes this cast throw.
        return new ActivityWaterReminderBinding((ScrollView) inflater.inflate(R.layout.activity_water_reminder, null, false));
    }
}
