/*
 * Formats NumberPicker values according to a fixed mode, exposed as shared instances for modes 0,
 * 1 and 2. Each branch sets the default locale to English so NumberFormat writes English digits
 * and grouping, then restores the previous locale before returning. Modes 0 and 1 return the same
 * formatted text, and any other mode zero-pads to two digits.
 */
package app.heightpicker;

import android.widget.NumberPicker;

import com.example.step.reminder.waterReminder.activity.WaterReminderActivity;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class ThreeModePickerFormatter implements NumberPicker.Formatter {

    public final int mode;

    public ThreeModePickerFormatter(int mode) {
        this.mode = mode;
    }

    public static final ThreeModePickerFormatter plainFormatter = new ThreeModePickerFormatter(0);
    public static final ThreeModePickerFormatter waterFormatter = new ThreeModePickerFormatter(1);
    public static final ThreeModePickerFormatter paddedFormatter = new ThreeModePickerFormatter(2);

    @Override
    public final String format(int value) {
        switch (mode) {
            case 0: {
                Locale locale = Locale.getDefault();
                Locale.setDefault(Locale.ENGLISH);
                String item = NumberFormat.getInstance().format(Integer.valueOf(value));
                Locale.setDefault(locale);
                return item;
            }
            // Same output as mode 0; e.g. 1500 becomes "1,500".
            case 1: {
                int item2 = WaterReminderActivity.pickerValue;
                Locale locale2 = Locale.getDefault();
                Locale.setDefault(Locale.ENGLISH);
                String item3 = NumberFormat.getInstance().format(Integer.valueOf(value));
                Locale.setDefault(locale2);
                return item3;
            }
            default: {
                int item4 = WaterReminderActivity.pickerValue;
                Locale locale3 = Locale.getDefault();
                Locale.setDefault(Locale.ENGLISH);
                String formatted = NumberFormat.getInstance().format(Integer.valueOf(value));
                Intrinsics.checkNotNullExpressionValue(formatted, "formattedValue");
                int v = Integer.parseInt(formatted);
                Object[] args = new Object[]{v};
                // Padding runs while English is still the default, so "%02d" turns 5 into "05";
                // the parse above needs an ungrouped value, which means one below 1000.
                String format = String.format("%02d", Arrays.copyOf(args, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                Locale.setDefault(locale3);
                return format;
            }
        }
    }
}
