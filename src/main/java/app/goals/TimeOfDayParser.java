/*
 * Turns an "hour:minute" string into a Calendar set to that time on the current date, with seconds
 * and milliseconds cleared.
 */
package app.goals;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class TimeOfDayParser {

    public static final TimeOfDayParser EMPTY = null;

    static {
        new SimpleDateFormat("", Locale.getDefault());
    }

    public static Calendar parseTimeOfDay(String time) {
        Intrinsics.checkNotNullParameter(time, "time");
        // The text before the first colon is the hour and the part after it is the minute. Without
        // a colon, get(1) throws, and non-digit parts throw NumberFormatException.
        int hour = Integer.parseInt((String) StringsKt.split(time, new char[]{':'}, false, 0).get(0));
        int minute = Integer.parseInt((String) StringsKt.split(time, new char[]{':'}, false, 0).get(1));

        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }
}
