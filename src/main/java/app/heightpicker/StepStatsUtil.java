/*
 * Static helpers for the step charts: fixed hour and weekday labels, day labels for a month, day
 * indexes parsed from "dd-MMM-yyyy" strings, weekly step totals, walking times and shared chart
 * scale values. Weekday indexes run from Monday 0 to Sunday 6, which matches the weekdayLetters
 * order, and weeklyStepTotals builds its seven slots from them. formatHours raises the shared
 * graphPeak, and resetDefaults restores the numeric fields. All state is static, so every caller
 * sees the same values.
 */
package app.heightpicker;

import android.util.Log;

import com.example.step.database.DayDetail;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

public final class StepStatsUtil {
    /**
     * Shared chart values; in the code here graphPeak only grows, through formatHours, until
     * resetDefaults sets it back to 200.
     */
    public static int dailyGoal = 10000;
    public static float graphMax = 400.0f;
    public static float graphPeak = 200.0f;
    public static float graphScale = 4.0f;
    /**
     * The last month passed to buildMonthDays; resetDefaults does not touch it.
     */
    public static MonthState monthTracker = new MonthState();

    /**
     * The index equals the hour of day: 0 is "12 am" and 13 is "01 pm".
     */
    public static final ArrayList<String> hourLabels() {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("12 am");
        arrayList.add("01 am");
        arrayList.add("02 am");
        arrayList.add("03 am");
        arrayList.add("04 am");
        arrayList.add("05 am");
        arrayList.add("06 am");
        arrayList.add("07 am");
        arrayList.add("08 am");
        arrayList.add("09 am");
        arrayList.add("10 am");
        arrayList.add("11 am");
        arrayList.add("12 pm");
        arrayList.add("01 pm");
        arrayList.add("02 pm");
        arrayList.add("03 pm");
        arrayList.add("04 pm");
        arrayList.add("05 pm");
        arrayList.add("06 pm");
        arrayList.add("07 pm");
        arrayList.add("08 pm");
        arrayList.add("09 pm");
        arrayList.add("10 pm");
        arrayList.add("11 pm");
        return arrayList;
    }

    /**
     * Returns the one-based month number and one label per day, such as "1 Feb" through "28 Feb"
     * for month index 1 in a non-leap year. It also stores the given state in monthTracker.
     */
    public static final Pair<Integer, List<String>> buildMonthDays(MonthState monthState) {
        Intrinsics.checkNotNullParameter(monthState, "monthTracker");
        monthTracker = monthState;
        ArrayList arrayList = new ArrayList();
        Calendar instance = Calendar.getInstance();
        instance.set(1, monthState.year);
        instance.set(2, monthState.month);
        ArrayList arrayList2 = new ArrayList();
        // Starts at day 1 and moves one day at a time until Calendar rolls into the next month;
        // field 5 is DAY_OF_MONTH and field 2 is MONTH.
        instance.set(monthState.year, monthState.month, 1);
        while (instance.get(2) == monthState.month) {
            String[] strArr = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
            Object[] objArr = new Object[]{Integer.valueOf(instance.get(5)), strArr[monthState.month]};
            // %01d adds no zero padding, so day 5 reads "5"; the month name is looked up by the
            // given month index, which must be 0..11.
            String format = String.format(Locale.ENGLISH, "%01d %s", Arrays.copyOf(objArr, objArr.length));
            Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
            arrayList2.add(format);
            instance.add(5, 1);
        }
        arrayList.addAll(arrayList2);
        return new Pair<>(Integer.valueOf(monthState.month + 1), arrayList2);
    }

    /**
     * Monday-first, matching the indexes weekdayIndex returns.
     */
    public static final ArrayList<String> weekdayLetters() {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("M");
        arrayList.add("T");
        arrayList.add("W");
        arrayList.add("T");
        arrayList.add("F");
        arrayList.add("S");
        arrayList.add("S");
        return arrayList;
    }

    /**
     * Returns the zero-based day of month from a "dd-MMM-yyyy" string, so a day part of 05 gives
     * 4. Any parse failure gives 0, the same as day 1.
     */
    public static final int dayOfMonthIndex(String str) {
        Intrinsics.checkNotNullParameter(str, "date");
        try {
            Calendar instance = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
            Date parse = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).parse(str);
            if (parse != null) {
                instance.setTime(parse);
            }
            int i = instance.get(5);
            if (i > 0) {
                return i - 1;
            }
            return 0;
        } catch (Exception unused) {
            return 0;
        }
    }

    /**
     * Maps a "dd-MMM-yyyy" string to 0 for Monday through 6 for Sunday using the English long day
     * name. A parse failure is rethrown unchecked through sneakyThrow, and an unmatched name gives
     * 1.
     */
    public static final int weekdayIndex(String str) {
        Intrinsics.checkNotNullParameter(str, "date");
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        Date parse;
        try {
            parse = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).parse(str);
        } catch (ParseException e) {
            throw sneakyThrow(e);
        }
        if (parse != null) {
            instance.setTime(parse);
        }
        String displayName = instance.getDisplayName(7, 2, Locale.ENGLISH);
        if (displayName != null) {
            switch (displayName.hashCode()) {
                case -2049557543:
                    if (displayName.equals("Saturday")) {
                        return 5;
                    }
                    break;
                case -1984635600:
                    if (displayName.equals("Monday")) {
                        return 0;
                    }
                    break;
                case -1807319568:
                    if (displayName.equals("Sunday")) {
                        return 6;
                    }
                    break;
                case -897468618:
                    if (displayName.equals("Wednesday")) {
                        return 2;
                    }
                    break;
                case 687309357:
                    if (displayName.equals("Tuesday")) {
                        return 1;
                    }
                    break;
                case 1636699642:
                    if (displayName.equals("Thursday")) {
                        return 3;
                    }
                    break;
                case 2112549247:
                    if (displayName.equals("Friday")) {
                        return 4;
                    }
                    break;
            }
        }
        return 1;
    }

    /**
     * Converts a count to a minutes.seconds number at 100 per minute and returns the running
     * graphPeak, not the converted value. For example, 250 gives 150000 ms, which is 2 min 30 s,
     * the text "2.30 " and the value 2.3; that is below 200, so 200 is returned. A count of 30000
     * gives 300.0, which becomes the new peak.
     */
    public static final float formatHours(int i) {
        long millis = (long) ((((double) i) / ((double) 100)) * 60000.0d);
        Object valueOf = Long.valueOf(TimeUnit.MILLISECONDS.toHours(millis));
        long millis2 = millis - TimeUnit.HOURS.toMillis(((Number) valueOf).longValue());
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis2);
        // Whole hours are folded back into minutes, so 100 minutes reads 100 rather than 40.
        if (((Number) valueOf).longValue() > 0) {
            minutes += ((Number) valueOf).longValue() * 60;
        }
        // seconds are taken from the remainder within the current hour
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis2 - TimeUnit.MINUTES.toMillis(TimeUnit.MILLISECONDS.toMinutes(millis2)));
        StringBuilder sb = new StringBuilder();
        sb.append(minutes);
        sb.append('.');
        // Two digits, so 5 s reads .05 and stays apart from 50 s.
        if (seconds < 10) {
            sb.append('0');
        }
        sb.append(seconds);
        // The trailing space does no harm because Float.parseFloat trims whitespace.
        sb.append(" ");
        float parseFloat = Float.parseFloat(sb.toString());
        if (parseFloat > graphPeak) {
            graphPeak = parseFloat;
        }
        return graphPeak;
    }

    /**
     * Returns seven Monday-first step counts, their sum and the matching dates, with 0 and "" for
     * weekdays that have no entry. Entries are keyed by weekday only, so a later entry for the
     * same weekday replaces an earlier one. For example, Monday 3000 and Wednesday 5000 give
     * [3000, 0, 5000, 0, 0, 0, 0] and 8000.
     */
    public static final Triple<ArrayList<Integer>, Integer, ArrayList<String>> weeklyStepTotals(List<DayDetail> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        HashMap hashMap = new HashMap();
        int size = list.size();
        // A date that cannot be parsed makes weekdayIndex throw, and that ends this method.
        for (int i = 0; i < size; i++) {
            hashMap.put(Integer.valueOf(weekdayIndex(list.get(i).getDate())), list.get(i));
        }
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        for (int i2 = 0; i2 < 7; i2++) {
            if (hashMap.get(Integer.valueOf(i2)) != null) {
                Object obj = hashMap.get(Integer.valueOf(i2));
                Intrinsics.checkNotNull(obj);
                arrayList.add(Integer.valueOf(((DayDetail) obj).getTotalSteps()));
                Object obj2 = hashMap.get(Integer.valueOf(i2));
                Intrinsics.checkNotNull(obj2);
                arrayList2.add(((DayDetail) obj2).getDate());
            } else {
                arrayList.add(0);
                arrayList2.add("");
            }
        }
        Log.d("sortedWeeklyList", arrayList.toString());
        Iterator it = arrayList.iterator();
        int i3 = 0;
        while (it.hasNext()) {
            i3 += ((Number) it.next()).intValue();
        }
        return new Triple<>(arrayList, Integer.valueOf(i3), arrayList2);
    }

    /**
     * Restores the four chart values to their initial numbers.
     */
    public static final void resetDefaults() {
        dailyGoal = 10000;
        graphMax = 400.0f;
        graphPeak = 200.0f;
        graphScale = 4.0f;
    }

    // Rethrows a checked exception without declaring it.
    /**
     * The walking time for a step count at 100 steps a minute, as "HH:mm:ss" (or "HH:mm" without
     * seconds): 250 steps give "00:02:30".
     */
    public static final String walkingTime(int steps, boolean withSeconds) {
        // The multiplication is done in long before dividing, and the division is integer
        // division, so 1 step gives 0 s and 2 steps give 1 s.
        return clockTime(steps * 60L / 100, withSeconds);
    }

    /** Seconds as "HH:mm:ss", or "HH:mm" without seconds. */
    public static final String clockTime(long seconds, boolean withSeconds) {
        // Hours do not wrap at 24: 90000 s gives "25:00:00".
        return withSeconds
                ? String.format(Locale.ENGLISH, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.ENGLISH, "%02d:%02d", seconds / 3600, seconds / 60 % 60);
    }

    /**
     * Callers write "throw sneakyThrow(e)" so the compiler sees a throw. The cast to T is
     * unchecked, so the original exception leaves unchanged and the return type is never used.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
