/*
 * Formats NumberPicker values in one of two ways chosen at construction: mode 0 gives
 * NumberFormat's English output, and any other mode gives a number zero-padded to two digits. The
 * default locale is switched to English for the formatting and restored just before each return,
 * so the device locale does not change the digits shown.
 */
package app.heightpicker;

import android.widget.NumberPicker;

import com.example.step.reminder.waterReminder.activity.WaterReminderActivity;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class TwoModePickerFormatter implements NumberPicker.Formatter {

    public final int mode;

    public TwoModePickerFormatter(int mode) {
        this.mode = mode;
    }

    public static final TwoModePickerFormatter plainFormatter = new TwoModePickerFormatter(0);
    public static final TwoModePickerFormatter paddedFormatter = new TwoModePickerFormatter(1);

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
            default: {
                int item2 = WaterReminderActivity.pickerValue;
                Locale locale2 = Locale.getDefault();
                Locale.setDefault(Locale.ENGLISH);
                String formatted = NumberFormat.getInstance().format(Integer.valueOf(value));
                Intrinsics.checkNotNullExpressionValue(formatted, "formattedValue");
                // Parsing back works for values under 1000, whose English text has no comma; 3
                // then prints as "03".
                int v = Integer.parseInt(formatted);
                Object[] args = new Object[]{v};
                String format = String.format("%02d", Arrays.copyOf(args, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                Locale.setDefault(locale2);
                return format;
            }
        }
    }
}
