/*
 * Turns NumberPicker integers into display text, with the behaviour fixed by the mode given at
 * construction; the three shared instances cover modes 0, 1 and 2. Each branch sets the JVM
 * default locale to English, formats with NumberFormat, and puts the previous default back before
 * its normal return, so the digits do not depend on the device locale. Mode 0 returns
 * NumberFormat's text as is, while mode 1 and any other mode parse that text back and pad it to at
 * least two digits.
 */
package app.heightpicker;

import android.widget.NumberPicker;

import com.example.step.reminder.dailyReportReminder.activity.DailyReportReminderScreen;
import com.example.step.reminder.dailyWalkReminder.createalarm.CreateAlarmActivity;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class ReminderPickerFormatter implements NumberPicker.Formatter {

    public final int mode;

    public ReminderPickerFormatter(int mode) {
        this.mode = mode;
    }

    public static final ReminderPickerFormatter plainFormatter = new ReminderPickerFormatter(0);
    public static final ReminderPickerFormatter dailyFormatter = new ReminderPickerFormatter(1);
    public static final ReminderPickerFormatter alarmFormatter = new ReminderPickerFormatter(2);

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
            case 1: {
                int item2 = DailyReportReminderScreen.pickerValue;
                Locale locale2 = Locale.getDefault();
                Locale.setDefault(Locale.ENGLISH);
                String formatted = NumberFormat.getInstance().format(Integer.valueOf(value));
                Intrinsics.checkNotNullExpressionValue(formatted, "formattedValue");
                // Only values below 1000 parse back here, because English formatting of 1000 or
                // more adds a comma ("1,000"), which parseInt rejects; e.g. 7 gives "7", then 7.
                int v = Integer.parseInt(formatted);
                Object[] args = new Object[]{v};
                // The locale is restored only after this call, so the padding also uses English
                // digits: 7 becomes "07", and 12 stays "12".
                String format = String.format("%02d", Arrays.copyOf(args, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                Locale.setDefault(locale2);
                return format;
            }
            default: {
                int item3 = CreateAlarmActivity.pickerValue;
                Locale locale3 = Locale.getDefault();
                Locale.setDefault(Locale.ENGLISH);
                String formatted2 = NumberFormat.getInstance().format(Integer.valueOf(value));
                Intrinsics.checkNotNullExpressionValue(formatted2, "formattedValue");
                int v2 = Integer.parseInt(formatted2);
                Object[] args2 = new Object[]{v2};
                String format2 = String.format("%02d", Arrays.copyOf(args2, 1));
                Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
                Locale.setDefault(locale3);
                return format2;
            }
        }
    }
}
