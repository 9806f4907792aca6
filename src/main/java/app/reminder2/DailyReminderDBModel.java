/*
 * A Room entity for the user_daily_reminder table: an alarm switch, seven per-day selection flags
 * and an alarm time stored as a long. It gives value-style equals, hashCode and toString over all
 * ten fields. A mask-based constructor fills chosen fields with defaults. The no-argument
 * constructor sets every mask bit, giving id 0, alarm on, days 1 to 5 selected, days 6 and 7 not
 * selected, and time 14400000.
 */
package app.reminder2;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "user_daily_reminder")
public final class DailyReminderDBModel {
    /**
     * Primary key; the insert adapter uses INSERT OR REPLACE, so saving a model whose id already
     * exists overwrites that row.
     */
    @PrimaryKey
    public int id;
    public boolean isAlarmEnable;
    public boolean isDay1Selected;
    public boolean isDay2Selected;
    public boolean isDay3Selected;
    public boolean isDay4Selected;
    public boolean isDay5Selected;
    public boolean isDay6Selected;
    public boolean isDay7Selected;
    public long dailyAlarmTime;

    public DailyReminderDBModel(int id, boolean isAlarmEnable, boolean isDay1Selected, boolean isDay2Selected,
            boolean isDay3Selected, boolean isDay4Selected, boolean isDay5Selected, boolean isDay6Selected,
            boolean isDay7Selected, long dailyAlarmTime) {
        this.id = id;
        this.isAlarmEnable = isAlarmEnable;
        this.isDay1Selected = isDay1Selected;
        this.isDay2Selected = isDay2Selected;
        this.isDay3Selected = isDay3Selected;
        this.isDay4Selected = isDay4Selected;
        this.isDay5Selected = isDay5Selected;
        this.isDay6Selected = isDay6Selected;
        this.isDay7Selected = isDay7Selected;
        this.dailyAlarmTime = dailyAlarmTime;
    }

    @Override
    public final String toString() {
        return new StringBuilder("DailyReminderDBModel(id=").append(id).append(", isAlarmEnable=").append(isAlarmEnable)
                .append(", isDay1Selected=").append(isDay1Selected).append(", isDay2Selected=").append(isDay2Selected)
                .append(", isDay3Selected=").append(isDay3Selected).append(", isDay4Selected=").append(isDay4Selected)
                .append(", isDay5Selected=").append(isDay5Selected).append(", isDay6Selected=").append(isDay6Selected)
                .append(", isDay7Selected=").append(isDay7Selected).append(", dailyAlarmTime=").append(dailyAlarmTime)
                .append(')').toString();
    }

    // Each bit set in defaultsMask replaces the matching argument with its default value; the id is always 0.
    public DailyReminderDBModel(boolean isAlarmEnable, boolean isDay1Selected, boolean isDay2Selected,
            boolean isDay3Selected, boolean isDay4Selected, boolean isDay5Selected, boolean isDay6Selected,
            boolean isDay7Selected, long dailyAlarmTime, int defaultsMask) {
        // Bit 1 governs nothing because the id is fixed. Bits 2 through 0x200 map in order to
        // isAlarmEnable, days 1 to 7 and dailyAlarmTime. For example, mask 0x202 forces the alarm
        // on and the time to 14400000, while the seven day flags keep the values passed in.
        this(0, (defaultsMask & 2) != 0 ? true : isAlarmEnable,
                (defaultsMask & 4) != 0 ? true : isDay1Selected,
                (defaultsMask & 8) != 0 ? true : isDay2Selected,
                (defaultsMask & 0x10) != 0 ? true : isDay3Selected,
                (defaultsMask & 0x20) != 0 ? true : isDay4Selected,
                (defaultsMask & 0x40) != 0 ? true : isDay5Selected,
                (defaultsMask & 0x80) != 0 ? false : isDay6Selected,
                (defaultsMask & 0x100) != 0 ? false : isDay7Selected,
                (defaultsMask & 0x200) != 0 ? 14400000L : dailyAlarmTime);
    }

    public DailyReminderDBModel() {
        // Mask 1023 has every bit from 1 to 0x200 set, so all the false and 0 arguments are
        // ignored and each field takes its default.
        this(false, false, false, false, false, false, false, false, 0L, 1023);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DailyReminderDBModel)) {
            return false;
        }
        DailyReminderDBModel other = (DailyReminderDBModel) o;
        // Fields are compared in declaration order, and the first mismatch returns false;
        // dailyAlarmTime is the last check.
        if (id != other.id) {
            return false;
        }
        if (isAlarmEnable != other.isAlarmEnable) {
            return false;
        }
        if (isDay1Selected != other.isDay1Selected) {
            return false;
        }
        if (isDay2Selected != other.isDay2Selected) {
            return false;
        }
        if (isDay3Selected != other.isDay3Selected) {
            return false;
        }
        if (isDay4Selected != other.isDay4Selected) {
            return false;
        }
        if (isDay5Selected != other.isDay5Selected) {
            return false;
        }
        if (isDay6Selected != other.isDay6Selected) {
            return false;
        }
        if (isDay7Selected != other.isDay7Selected) {
            return false;
        }
        return dailyAlarmTime == other.dailyAlarmTime;
    }

    @Override
    public final int hashCode() {
        // Each field is added in turn and the running value multiplied by 31, with booleans
        // counting as 1 or 0. For example, id 1 with all flags false gives 31 to the power 9
        // before the time term, with int overflow wrapping.
        int result = id * 31;
        result = (result + (isAlarmEnable ? 1 : 0)) * 31;
        result = (result + (isDay1Selected ? 1 : 0)) * 31;
        result = (result + (isDay2Selected ? 1 : 0)) * 31;
        result = (result + (isDay3Selected ? 1 : 0)) * 31;
        result = (result + (isDay4Selected ? 1 : 0)) * 31;
        result = (result + (isDay5Selected ? 1 : 0)) * 31;
        result = (result + (isDay6Selected ? 1 : 0)) * 31;
        result = (result + (isDay7Selected ? 1 : 0)) * 31;
        // The long time is folded into an int by XORing its high and low 32-bit halves, so a
        // change in either half alters the hash.
        return result + (int) (dailyAlarmTime ^ dailyAlarmTime >>> 32);
    }
}
