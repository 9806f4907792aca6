/*
 * Formats NumberPicker labels with English digits and grouping, whatever the device locale,
 * through a single shared instance.
 */
package app.heightpicker;

import android.widget.NumberPicker;

import java.text.NumberFormat;
import java.util.Locale;

public final class EnglishNumberFormatter implements NumberPicker.Formatter {
    public static final EnglishNumberFormatter INSTANCE = new EnglishNumberFormatter();

    @Override
    public final String format(int i) {
        Locale locale = Locale.getDefault();
        // NumberFormat.getInstance() reads the default locale, so the default is swapped to
        // English around the call and then restored.
        Locale.setDefault(Locale.ENGLISH);
        String format = NumberFormat.getInstance().format(Integer.valueOf(i));
        Locale.setDefault(locale);
        return format;
    }
}
