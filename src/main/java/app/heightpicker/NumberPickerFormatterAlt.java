/*
 * Formats NumberPicker integers with English digits through two preset instances, one per mode.
 * Both branches switch the default locale to English just long enough for
 * NumberFormat.getInstance() to build the string, then restore it.
 */
package app.heightpicker;

import android.widget.NumberPicker;

import com.example.step.reminder.waterReminder.activity.WaterReminderActivity;

import java.text.NumberFormat;
import java.util.Locale;

public final class NumberPickerFormatterAlt implements NumberPicker.Formatter {
    /**
     * Instance for mode 0; for example, 2000 formats as "2,000".
     */
    public static final NumberPickerFormatterAlt plainFormatter = new NumberPickerFormatterAlt(0);
    /**
     * Instance for mode 1, whose branch also reads WaterReminderActivity.savedValue.
     */
    public static final NumberPickerFormatterAlt waterFormatter = new NumberPickerFormatterAlt(1);
    public final int mode;

    public NumberPickerFormatterAlt(int mode) {
        this.mode = mode;
    }

    @Override
    public final String format(int i) {
        switch (this.mode) {
            case 0:
                // NumberFormat.getInstance() takes its locale from the default, which is why the
                // default is changed and then put back.
                Locale locale = Locale.getDefault();
                Locale.setDefault(Locale.ENGLISH);
                String format = NumberFormat.getInstance().format(Integer.valueOf(i));
                Locale.setDefault(locale);
                return format;
            default:
                // savedValue is read into a local only; the returned text depends solely on i.
                int savedValue = WaterReminderActivity.savedValue;
                Locale defaultLocale = Locale.getDefault();
                Locale.setDefault(Locale.ENGLISH);
                String formatted = NumberFormat.getInstance().format(Integer.valueOf(i));
                Locale.setDefault(defaultLocale);
                return formatted;
        }
    }
}
