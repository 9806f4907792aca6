/*
 * Supplies fixed choice lists for goal pickers and converts a chosen hour option to milliseconds.
 * The three list builders return a new ArrayList of string pairs or strings on every call.
 * hoursToMillis accepts exactly the strings that hourOptions produces. The class also implements
 * p1_2 through a_6, which does not touch the preset lists.
 */
package app.goals;

import kotlin.Pair;

import g9.p1_2;
import g9.q1_2;
import g9.r1_2;

import java.util.ArrayList;

import x8.rb_2;

/**
 * Provides preset values:
 * - step goal pairs (stepGoalPairs)
 * - distance goal pairs (distanceGoalPairs)
 * - hour options (hourOptions)
 * - conversion for hour string -> milliseconds (hoursToMillis)
 *
 * Containers are created fresh each call (so callers can mutate safely).
 */
public final class GoalPresets implements p1_2 {

    /**
     * Shared instance; the static preset methods do not need it.
     */
    public static final GoalPresets INSTANCE = new GoalPresets();

    public static ArrayList<Pair> stepGoalPairs() {
        ArrayList<Pair> pairs = new ArrayList<>();
        // Inserting at indices 0, 1, 2 and onward in sequence is the same as appending, so list
        // order is the order written here. Both values of each pair are strings.
        pairs.add(0, new Pair("100", "4"));
        pairs.add(1, new Pair("150", "5"));
        pairs.add(2, new Pair("200", "6"));
        pairs.add(3, new Pair("250", "7"));
        pairs.add(4, new Pair("300", "8"));
        pairs.add(5, new Pair("400", "9"));
        pairs.add(6, new Pair("500", "12"));
        pairs.add(7, new Pair("600", "16"));
        pairs.add(8, new Pair("700", "20"));
        pairs.add(9, new Pair("800", "22"));
        return pairs;
    }

    public static ArrayList<Pair> distanceGoalPairs() {
        ArrayList<Pair> pairs = new ArrayList<>();
        // Twenty pairs: the first value climbs by 250 from 250 to 5000, while the second climbs by
        // 8 from 16 to 168.
        pairs.add(0, new Pair("250", "16"));
        pairs.add(1, new Pair("500", "24"));
        pairs.add(2, new Pair("750", "32"));
        pairs.add(3, new Pair("1000", "40"));
        pairs.add(4, new Pair("1250", "48"));
        pairs.add(5, new Pair("1500", "56"));
        pairs.add(6, new Pair("1750", "64"));
        pairs.add(7, new Pair("2000", "72"));
        pairs.add(8, new Pair("2250", "80"));
        pairs.add(9, new Pair("2500", "88"));
        pairs.add(10, new Pair("2750", "96"));
        pairs.add(11, new Pair("3000", "104"));
        pairs.add(12, new Pair("3250", "112"));
        pairs.add(13, new Pair("3500", "120"));
        pairs.add(14, new Pair("3750", "128"));
        pairs.add(15, new Pair("4000", "136"));
        pairs.add(16, new Pair("4250", "144"));
        pairs.add(17, new Pair("4500", "152"));
        pairs.add(18, new Pair("4750", "160"));
        pairs.add(19, new Pair("5000", "168"));
        return pairs;
    }

    public static ArrayList<String> hourOptions() {
        ArrayList<String> hours = new ArrayList<>();
        // Each label here must match a case in hoursToMillis exactly, or it converts as 30
        // minutes.
        hours.add("0.5");
        hours.add("1");
        hours.add("1.5");
        hours.add("2");
        hours.add("2.5");
        hours.add("3");
        hours.add("3.5");
        hours.add("4");
        hours.add("4.5");
        hours.add("5");
        return hours;
    }

    /** Hour option -> milliseconds; unknown values map to 30 minutes. */
    public static int hoursToMillis(String hoursSelected) {
        // Matches exact text, so "2.0" or " 2" fall to the default; a null argument throws
        // NullPointerException from the String switch. The largest result, 5 hours, is 18,000,000
        // ms, well inside int range.
        return switch (hoursSelected) {
            case "0.5" -> (60 * 30 * 1000);    // 30 min
            case "1" -> (60 * 60 * 1000);      // 1 hr
            case "1.5" -> (60 * 90 * 1000);    // 1.5 hr
            case "2" -> (60 * 120 * 1000);     // 2 hr
            case "2.5" -> (60 * 150 * 1000);   // 2.5 hr
            case "3" -> (60 * 180 * 1000);     // 3 hr
            case "3.5" -> (60 * 210 * 1000);   // 3.5 hr
            case "4" -> (60 * 240 * 1000);     // 4 hr
            case "4.5" -> (60 * 270 * 1000);   // 4.5 hr
            case "5" -> (60 * 300 * 1000);     // 5 hr
            default -> (60 * 30 * 1000);
        };
    }

    @Override
    public Object a_6() {
        q1_2 store = r1_2.b;
        return rb_2.y.a().b();
    }
}
