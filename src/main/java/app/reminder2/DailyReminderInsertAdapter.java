package app.reminder2;

import k1.RoomDatabase;
import k1.h_2;

import p1.f_2;

/**
 * Binds one DailyReminderDBModel to the statement returned by b().
 */
public final class DailyReminderInsertAdapter extends h_2 {
   public DailyReminderInsertAdapter(RoomDatabase database) {
      super(database, 1);
   }

   @Override
   public final String b() {
      // OR REPLACE turns a uniqueness conflict into an overwrite of the existing row instead of a
      // failure.
      return "INSERT OR REPLACE INTO `user_daily_reminder` (`id`,`isAlarmEnable`,`isDay1Selected`,`isDay2Selected`,`isDay3Selected`,`isDay4Selected`,`isDay5Selected`,`isDay6Selected`,`isDay7Selected`,`dailyAlarmTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final void d(f_2 statement, Object o) {
      DailyReminderDBModel entity = (DailyReminderDBModel) o;
      // Parameter indexes start at 1 and follow the column list in b(). Reordering one requires
      // reordering the other. Booleans are bound as 1 or 0.
      statement.Z(1, (long)entity.id);
      statement.Z(2, (long)(entity.isAlarmEnable ? 1 : 0));
      statement.Z(3, (long)(entity.isDay1Selected ? 1 : 0));
      statement.Z(4, (long)(entity.isDay2Selected ? 1 : 0));
      statement.Z(5, (long)(entity.isDay3Selected ? 1 : 0));
      statement.Z(6, (long)(entity.isDay4Selected ? 1 : 0));
      statement.Z(7, (long)(entity.isDay5Selected ? 1 : 0));
      statement.Z(8, (long)(entity.isDay6Selected ? 1 : 0));
      statement.Z(9, (long)(entity.isDay7Selected ? 1 : 0));
      statement.Z(10, entity.dailyAlarmTime);
   }
}
