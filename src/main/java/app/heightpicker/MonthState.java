/*
 * Holds a month (zero-based, as Calendar.MONTH gives it) and a year, both starting at the current
 * ones.
 */
package app.heightpicker;

import java.util.Calendar;

public final class MonthState {
    public int month;
    public int year;

    public MonthState() {
        this.month = Calendar.getInstance().get(2);
        this.year = Calendar.getInstance().get(1);
    }
}
