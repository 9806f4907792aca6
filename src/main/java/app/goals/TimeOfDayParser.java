package app.goals;

import j3.s_2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import sd.o_2;

public final class TimeOfDayParser {

    public static final TimeOfDayParser EMPTY = null;

    static {
        new SimpleDateFormat("", Locale.getDefault());
    }

    public static Calendar parseTimeOfDay(String time) {
        s_2.f(time, "time");
        int hour = Integer.parseInt((String) o_2.S(time, new char[]{}).get(0));
        int minute = Integer.parseInt((String) o_2.S(time, new char[]{}).get(1));

        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }
}
