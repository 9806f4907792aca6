/*
 * An insertion adapter for the reminder entity. createQuery supplies the INSERT OR REPLACE text
 * for the ten columns, and bind fills its ten placeholders from one entity in column order.
 */
package app.reminder2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds one DailyReminderDBModel to the statement returned by createQuery().
 */
public final class DailyReminderInsertAdapter extends EntityInsertionAdapter<DailyReminderDBModel> {
   public DailyReminderInsertAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // With OR REPLACE, a row whose id already exists is overwritten instead of failing on the
      // primary key.
      return "INSERT OR REPLACE INTO `user_daily_reminder` (`id`,`isAlarmEnable`,`isDay1Selected`,`isDay2Selected`,`isDay3Selected`,`isDay4Selected`,`isDay5Selected`,`isDay6Selected`,`isDay7Selected`,`dailyAlarmTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, DailyReminderDBModel entity) {
      // Placeholder indexes start at 1 and follow the column list in createQuery. Booleans are
      // written as 1 or 0 because SQLite has no boolean type.
      statement.bindLong(1, (long)entity.id);
      statement.bindLong(2, (long)(entity.isAlarmEnable ? 1 : 0));
      statement.bindLong(3, (long)(entity.isDay1Selected ? 1 : 0));
      statement.bindLong(4, (long)(entity.isDay2Selected ? 1 : 0));
      statement.bindLong(5, (long)(entity.isDay3Selected ? 1 : 0));
      statement.bindLong(6, (long)(entity.isDay4Selected ? 1 : 0));
      statement.bindLong(7, (long)(entity.isDay5Selected ? 1 : 0));
      statement.bindLong(8, (long)(entity.isDay6Selected ? 1 : 0));
      statement.bindLong(9, (long)(entity.isDay7Selected ? 1 : 0));
      statement.bindLong(10, entity.dailyAlarmTime);
   }
}
