package dailyreminder;

import androidx.room.RoomDatabase;

/** The daily walk alarms DAO over daily_walk_reminder. */
public final class DailyReminderDao_Impl implements WalkReminderDao {
    public final RoomDatabase __db;

    public DailyReminderDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }
}
