/*
 * Defines the Room database behind StepsDatabase. It declares seven tables, creates and drops
 * them, checks an existing file against the expected columns, and hands out one DAO object per DAO
 * type. When the database opens, RoomOpenHelper drives the delegate built in createOpenHelper:
 * createAllTables and onCreate for a new file, migration hooks for an older version,
 * onValidateSchema, and then onOpen. onOpen stores the live connection and starts the invalidation
 * tracker. The DAO accessors build their implementations lazily, and all of them share this object
 * as their database.
 */
package com.example.step.database;

import db.AchievementsDao;
import db.TrackHistoryDao_Impl;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import dailyreminder.DailyReminderDao_Impl;
import dailyreminder.WalkReminderDao;
import daydetail.DayDetailDao;
import daydetail.DayDetailDao_Impl;
import app.reminder.dao.ReminderDao;
import app.reminder.dao.ReminderDaoImpl;
import app.reminder2.DailyReminderDao;
import app.reminder2.DailyReminderDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Subclass of StepsDatabase whose overrides are called by Room's base class while it opens the
 * file, sets up invalidation and checks the schema. Its only state of its own is the five DAO
 * fields below.
 */
public final class StepsDatabase_Impl extends StepsDatabase {
    /**
     * Each DAO field stays null until its accessor first runs and then holds that one instance for
     * the life of this object. volatile makes a reference written inside the lock visible, with a
     * fully built object, to threads that read it outside the lock.
     */
    public volatile DayDetailDao_Impl dayDetailDaoImpl;

    /**
     * The field type is TrackHistoryDao_Impl, but achievementsDao returns it as an
     * AchievementsDao, so that class has to implement AchievementsDao for this code to compile.
     */
    public volatile TrackHistoryDao_Impl achievementsDaoImpl;

    public volatile DailyReminderDaoImpl dailyReminderDaoImpl;

    /**
     * Held as DailyReminderDao_Impl and returned from walkReminderDao as a WalkReminderDao.
     */
    public volatile DailyReminderDao_Impl walkReminderDaoImpl;

    public volatile ReminderDaoImpl reminderDaoImpl;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean the tracker watches no shadow tables and no views, only the
        // plain tables named below.
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        // Observers are told about writes only to these seven names, so a table added to
        // createAllTables must also be listed here, or queries on it will not refresh.
        return new InvalidationTracker(this, hashMap, hashMap2, new String[]{"day_detail", "track_history", "user_achievements_levels", "user_daily_reminder", "daily_walk_reminder", "water_reminder_table", "drink_water_logs_table"});
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // 5 is the schema version. RoomOpenHelper compares it with the version stored in the file
        // to choose between creating the tables and running migrations. It also compares the
        // identity hash stored in room_master_table with the first hash string passed after this
        // delegate.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(5) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                SupportSQLiteDatabase database = supportSQLiteDatabase;
                // date is the text primary key, so there is at most one row per date string.
                // totalSteps sits beside 24 hourly count columns, h0 to h23.
                database.execSQL("CREATE TABLE IF NOT EXISTS `day_detail` (`date` TEXT NOT NULL, `dateInTimeStamp` INTEGER NOT NULL, `totalSteps` INTEGER NOT NULL, `h0` INTEGER NOT NULL, `h1` INTEGER NOT NULL, `h2` INTEGER NOT NULL, `h3` INTEGER NOT NULL, `h4` INTEGER NOT NULL, `h5` INTEGER NOT NULL, `h6` INTEGER NOT NULL, `h7` INTEGER NOT NULL, `h8` INTEGER NOT NULL, `h9` INTEGER NOT NULL, `h10` INTEGER NOT NULL, `h11` INTEGER NOT NULL, `h12` INTEGER NOT NULL, `h13` INTEGER NOT NULL, `h14` INTEGER NOT NULL, `h15` INTEGER NOT NULL, `h16` INTEGER NOT NULL, `h17` INTEGER NOT NULL, `h18` INTEGER NOT NULL, `h19` INTEGER NOT NULL, `h20` INTEGER NOT NULL, `h21` INTEGER NOT NULL, `h22` INTEGER NOT NULL, `h23` INTEGER NOT NULL, PRIMARY KEY(`date`))");
                // id is declared AUTOINCREMENT, so SQLite never reuses an id, even one freed by a
                // delete. The row's date and time fields, and kcal, distance and duration, are
                // stored as TEXT, not numbers.
                database.execSQL("CREATE TABLE IF NOT EXISTS `track_history` (`date` TEXT NOT NULL, `start_time` TEXT NOT NULL, `end_time` TEXT NOT NULL, `minute_per_kilometer` TEXT NOT NULL, `steps` INTEGER NOT NULL, `kcal` TEXT NOT NULL, `distance` TEXT NOT NULL, `duration` TEXT NOT NULL, `polylineList` TEXT NOT NULL, `isCalories` INTEGER NOT NULL, `isRunning` INTEGER NOT NULL, `showDate` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isSelected` INTEGER NOT NULL)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `user_achievements_levels` (`id` INTEGER NOT NULL, `userLevel` TEXT NOT NULL, `dailyStepsLevel` TEXT NOT NULL, `totalDistanceLevel` TEXT NOT NULL, `totalDaysLevel` TEXT NOT NULL, PRIMARY KEY(`id`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `user_daily_reminder` (`id` INTEGER NOT NULL, `isAlarmEnable` INTEGER NOT NULL, `isDay1Selected` INTEGER NOT NULL, `isDay2Selected` INTEGER NOT NULL, `isDay3Selected` INTEGER NOT NULL, `isDay4Selected` INTEGER NOT NULL, `isDay5Selected` INTEGER NOT NULL, `isDay6Selected` INTEGER NOT NULL, `isDay7Selected` INTEGER NOT NULL, `dailyAlarmTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // title and description are the only columns among all seven tables without NOT
                // NULL, and onValidateSchema expects exactly that.
                database.execSQL("CREATE TABLE IF NOT EXISTS `daily_walk_reminder` (`alarmId` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `started` INTEGER NOT NULL, `recurring` INTEGER NOT NULL, `monday` INTEGER NOT NULL, `tuesday` INTEGER NOT NULL, `wednesday` INTEGER NOT NULL, `thursday` INTEGER NOT NULL, `friday` INTEGER NOT NULL, `saturday` INTEGER NOT NULL, `sunday` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `alarmVoice` INTEGER NOT NULL, `created` INTEGER NOT NULL, PRIMARY KEY(`alarmId`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `water_reminder_table` (`id` INTEGER NOT NULL, `isWaterReminderEnable` INTEGER NOT NULL, `waterReminderGoal` INTEGER NOT NULL, `waterReminderCupCapacity` INTEGER NOT NULL, `waterReminderUnit` INTEGER NOT NULL, `waterReminderStartTime` INTEGER NOT NULL, `waterReminderEndTime` INTEGER NOT NULL, `waterReminderInterval` INTEGER NOT NULL, `waterReminderSound` INTEGER NOT NULL, `waterReminderStillRemember` INTEGER NOT NULL, `isShowOnHomeEnable` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `drink_water_logs_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `drinkAmount` INTEGER NOT NULL, `isInitialIcon` INTEGER NOT NULL, `isLastItem` INTEGER NOT NULL, `date` TEXT NOT NULL)");
                // IF NOT EXISTS lets this run against a file that already has the master table
                // without failing.
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id keeps one row, so writing again overwrites the
                // stored identity hash instead of adding a second one. The hash must stay equal to
                // the one passed to RoomOpenHelper, or the next open sees a mismatch.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd1ab1b96124c7f82b628aa145bbfaf40')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                SupportSQLiteDatabase database = supportSQLiteDatabase;
                // IF EXISTS keeps a partial schema, where some tables were never created, from
                // stopping the drop halfway.
                database.execSQL("DROP TABLE IF EXISTS `day_detail`");
                database.execSQL("DROP TABLE IF EXISTS `track_history`");
                database.execSQL("DROP TABLE IF EXISTS `user_achievements_levels`");
                database.execSQL("DROP TABLE IF EXISTS `user_daily_reminder`");
                database.execSQL("DROP TABLE IF EXISTS `daily_walk_reminder`");
                database.execSQL("DROP TABLE IF EXISTS `water_reminder_table`");
                database.execSQL("DROP TABLE IF EXISTS `drink_water_logs_table`");
                // mCallbacks is null when no callbacks were registered, and the loop is skipped. A
                // null entry makes requireNonNull throw, and by then all seven tables have already
                // been dropped.
                List<?> list = StepsDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int index = 0; index < size; index++) {
                        Objects.requireNonNull(StepsDatabase_Impl.this.mCallbacks.get(index));
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Runs after createAllTables on a brand-new file. It applies the same null check
                // per entry as dropAllTables and calls nothing on the callbacks.
                List<?> list = StepsDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int index = 0; index < size; index++) {
                        Objects.requireNonNull(StepsDatabase_Impl.this.mCallbacks.get(index));
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // mDatabase has to be set before the tracker is initialised and before callbacks
                // run, so that anything they trigger through this object uses the connection just
                // opened.
                StepsDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                // Sets up the tracker's bookkeeping on this connection, so changes to the seven
                // tables from createInvalidationTracker can be reported.
                StepsDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List<?> list = StepsDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int index = 0; index < size; index++) {
                        // Callbacks are told in registration order, after the tracker is ready.
                        StepsDatabase_Impl.this.mCallbacks.get(index).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            // Nothing is needed after a migration here; the schema check runs separately in
            // onValidateSchema.
            @Override
            public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Removes any FTS sync triggers before migrations change tables, so that triggers
                // pointing at old table shapes cannot break the migration steps.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The capacity matches the column count: date, dateInTimeStamp and totalSteps plus
                // h0 to h23 gives 3 + 24 = 27.
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(27);
                // Arguments are name, SQL type, not-null flag and primary-key position. Here 1
                // marks date as the first and only key column, and 0 on the other columns means
                // not part of the key.
                hashMap.put("date", new TableInfo.Column("date", "TEXT", true, 1, null, 1));
                hashMap.put("dateInTimeStamp", new TableInfo.Column("dateInTimeStamp", "INTEGER", true, 0, null, 1));
                hashMap.put("totalSteps", new TableInfo.Column("totalSteps", "INTEGER", true, 0, null, 1));
                hashMap.put("h0", new TableInfo.Column("h0", "INTEGER", true, 0, null, 1));
                hashMap.put("h1", new TableInfo.Column("h1", "INTEGER", true, 0, null, 1));
                hashMap.put("h2", new TableInfo.Column("h2", "INTEGER", true, 0, null, 1));
                hashMap.put("h3", new TableInfo.Column("h3", "INTEGER", true, 0, null, 1));
                hashMap.put("h4", new TableInfo.Column("h4", "INTEGER", true, 0, null, 1));
                hashMap.put("h5", new TableInfo.Column("h5", "INTEGER", true, 0, null, 1));
                hashMap.put("h6", new TableInfo.Column("h6", "INTEGER", true, 0, null, 1));
                hashMap.put("h7", new TableInfo.Column("h7", "INTEGER", true, 0, null, 1));
                hashMap.put("h8", new TableInfo.Column("h8", "INTEGER", true, 0, null, 1));
                hashMap.put("h9", new TableInfo.Column("h9", "INTEGER", true, 0, null, 1));
                hashMap.put("h10", new TableInfo.Column("h10", "INTEGER", true, 0, null, 1));
                hashMap.put("h11", new TableInfo.Column("h11", "INTEGER", true, 0, null, 1));
                hashMap.put("h12", new TableInfo.Column("h12", "INTEGER", true, 0, null, 1));
                hashMap.put("h13", new TableInfo.Column("h13", "INTEGER", true, 0, null, 1));
                hashMap.put("h14", new TableInfo.Column("h14", "INTEGER", true, 0, null, 1));
                hashMap.put("h15", new TableInfo.Column("h15", "INTEGER", true, 0, null, 1));
                hashMap.put("h16", new TableInfo.Column("h16", "INTEGER", true, 0, null, 1));
                hashMap.put("h17", new TableInfo.Column("h17", "INTEGER", true, 0, null, 1));
                hashMap.put("h18", new TableInfo.Column("h18", "INTEGER", true, 0, null, 1));
                hashMap.put("h19", new TableInfo.Column("h19", "INTEGER", true, 0, null, 1));
                hashMap.put("h20", new TableInfo.Column("h20", "INTEGER", true, 0, null, 1));
                hashMap.put("h21", new TableInfo.Column("h21", "INTEGER", true, 0, null, 1));
                hashMap.put("h22", new TableInfo.Column("h22", "INTEGER", true, 0, null, 1));
                hashMap.put("h23", new TableInfo.Column("h23", "INTEGER", true, 0, null, 1));
                // The two empty sets are the foreign keys and indices the table is expected to
                // have: none.
                TableInfo _existing = new TableInfo("day_detail", hashMap, new HashSet(0), new HashSet(0));
                // Reads the table's real columns and keys from the open file, so the comparison
                // reflects what is on disk, not what the code assumes.
                TableInfo _read = TableInfo.read(supportSQLiteDatabase, "day_detail");
                // The first table that differs ends the check. The message gives the expected and
                // found descriptions, and RoomOpenHelper turns a false result into an error that
                // stops the open.
                if (!_existing.equals(_read)) {
                    return new RoomOpenHelper.ValidationResult(false, "day_detail(com.example.step.database.DayDetail).\n Expected:\n" + _existing + "\n Found:\n" + _read);
                }

                HashMap<String, TableInfo.Column> hashMap2 = new HashMap<>(14);
                // In this table date is an ordinary column with key position 0, unlike day_detail,
                // so many rows can share one date.
                hashMap2.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
                hashMap2.put("start_time", new TableInfo.Column("start_time", "TEXT", true, 0, null, 1));
                hashMap2.put("end_time", new TableInfo.Column("end_time", "TEXT", true, 0, null, 1));
                hashMap2.put("minute_per_kilometer", new TableInfo.Column("minute_per_kilometer", "TEXT", true, 0, null, 1));
                hashMap2.put("steps", new TableInfo.Column("steps", "INTEGER", true, 0, null, 1));
                hashMap2.put("kcal", new TableInfo.Column("kcal", "TEXT", true, 0, null, 1));
                hashMap2.put("distance", new TableInfo.Column("distance", "TEXT", true, 0, null, 1));
                hashMap2.put("duration", new TableInfo.Column("duration", "TEXT", true, 0, null, 1));
                hashMap2.put("polylineList", new TableInfo.Column("polylineList", "TEXT", true, 0, null, 1));
                hashMap2.put("isCalories", new TableInfo.Column("isCalories", "INTEGER", true, 0, null, 1));
                hashMap2.put("isRunning", new TableInfo.Column("isRunning", "INTEGER", true, 0, null, 1));
                hashMap2.put("showDate", new TableInfo.Column("showDate", "INTEGER", true, 0, null, 1));
                // id is the key (position 1) even though it is the 13th column in the CREATE
                // statement. The map is keyed by name, so column order does not matter to the
                // check.
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
                TableInfo existing2 = new TableInfo("track_history", hashMap2, new HashSet(0), new HashSet(0));
                TableInfo _read2 = TableInfo.read(supportSQLiteDatabase, "track_history");
                if (!existing2.equals(_read2)) {
                    return new RoomOpenHelper.ValidationResult(false, "track_history(com.example.step.database.TrackHistory).\n Expected:\n" + existing2 + "\n Found:\n" + _read2);
                }

                HashMap<String, TableInfo.Column> hashMap3 = new HashMap<>(5);
                // Same pattern as above: id is the sole key column and the four level columns are
                // non-null TEXT.
                hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap3.put("userLevel", new TableInfo.Column("userLevel", "TEXT", true, 0, null, 1));
                hashMap3.put("dailyStepsLevel", new TableInfo.Column("dailyStepsLevel", "TEXT", true, 0, null, 1));
                hashMap3.put("totalDistanceLevel", new TableInfo.Column("totalDistanceLevel", "TEXT", true, 0, null, 1));
                hashMap3.put("totalDaysLevel", new TableInfo.Column("totalDaysLevel", "TEXT", true, 0, null, 1));
                TableInfo _dailyReminderDBModel = new TableInfo("user_achievements_levels", hashMap3, new HashSet(0), new HashSet(0));
                TableInfo _read3 = TableInfo.read(supportSQLiteDatabase, "user_achievements_levels");
                if (!_dailyReminderDBModel.equals(_read3)) {
                    return new RoomOpenHelper.ValidationResult(false, "user_achievements_levels(com.example.step.achievments.db.UserAchievementsLevels).\n Expected:\n" + _dailyReminderDBModel + "\n Found:\n" + _read3);
                }

                HashMap<String, TableInfo.Column> hashMap4 = new HashMap<>(10);
                // A single integer key, followed by seven per-day flags and an alarm time, all NOT
                // NULL.
                hashMap4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap4.put("isAlarmEnable", new TableInfo.Column("isAlarmEnable", "INTEGER", true, 0, null, 1));
                hashMap4.put("isDay1Selected", new TableInfo.Column("isDay1Selected", "INTEGER", true, 0, null, 1));
                hashMap4.put("isDay2Selected", new TableInfo.Column("isDay2Selected", "INTEGER", true, 0, null, 1));
                hashMap4.put("isDay3Selected", new TableInfo.Column("isDay3Selected", "INTEGER", true, 0, null, 1));
                hashMap4.put("isDay4Selected", new TableInfo.Column("isDay4Selected", "INTEGER", true, 0, null, 1));
                hashMap4.put("isDay5Selected", new TableInfo.Column("isDay5Selected", "INTEGER", true, 0, null, 1));
                hashMap4.put("isDay6Selected", new TableInfo.Column("isDay6Selected", "INTEGER", true, 0, null, 1));
                hashMap4.put("isDay7Selected", new TableInfo.Column("isDay7Selected", "INTEGER", true, 0, null, 1));
                hashMap4.put("dailyAlarmTime", new TableInfo.Column("dailyAlarmTime", "INTEGER", true, 0, null, 1));
                TableInfo _alarm = new TableInfo("user_daily_reminder", hashMap4, new HashSet(0), new HashSet(0));
                TableInfo _read4 = TableInfo.read(supportSQLiteDatabase, "user_daily_reminder");
                if (!_alarm.equals(_read4)) {
                    return new RoomOpenHelper.ValidationResult(false, "user_daily_reminder(com.example.step.reminder.dailyReportReminder.db.DailyReminderDBModel).\n Expected:\n" + _alarm + "\n Found:\n" + _read4);
                }

                HashMap<String, TableInfo.Column> hashMap5 = new HashMap<>(16);
                // alarmId is this table's primary key in place of an id column.
                hashMap5.put("alarmId", new TableInfo.Column("alarmId", "INTEGER", true, 1, null, 1));
                hashMap5.put("hour", new TableInfo.Column("hour", "INTEGER", true, 0, null, 1));
                hashMap5.put("minute", new TableInfo.Column("minute", "INTEGER", true, 0, null, 1));
                hashMap5.put("started", new TableInfo.Column("started", "INTEGER", true, 0, null, 1));
                hashMap5.put("recurring", new TableInfo.Column("recurring", "INTEGER", true, 0, null, 1));
                hashMap5.put("monday", new TableInfo.Column("monday", "INTEGER", true, 0, null, 1));
                hashMap5.put("tuesday", new TableInfo.Column("tuesday", "INTEGER", true, 0, null, 1));
                hashMap5.put("wednesday", new TableInfo.Column("wednesday", "INTEGER", true, 0, null, 1));
                hashMap5.put("thursday", new TableInfo.Column("thursday", "INTEGER", true, 0, null, 1));
                hashMap5.put("friday", new TableInfo.Column("friday", "INTEGER", true, 0, null, 1));
                hashMap5.put("saturday", new TableInfo.Column("saturday", "INTEGER", true, 0, null, 1));
                hashMap5.put("sunday", new TableInfo.Column("sunday", "INTEGER", true, 0, null, 1));
                // false as the third argument expects title to allow NULL, matching its CREATE
                // statement. Adding NOT NULL there without changing this line would fail
                // validation.
                hashMap5.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                hashMap5.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                hashMap5.put("alarmVoice", new TableInfo.Column("alarmVoice", "INTEGER", true, 0, null, 1));
                hashMap5.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, 1));
                TableInfo _walkAlarmsEntity = new TableInfo("daily_walk_reminder", hashMap5, new HashSet(0), new HashSet(0));
                TableInfo _read5 = TableInfo.read(supportSQLiteDatabase, "daily_walk_reminder");
                if (!_walkAlarmsEntity.equals(_read5)) {
                    return new RoomOpenHelper.ValidationResult(false, "daily_walk_reminder(com.example.step.reminder.dailyWalkReminder.data.Alarm).\n Expected:\n" + _walkAlarmsEntity + "\n Found:\n" + _read5);
                }

                HashMap<String, TableInfo.Column> hashMap6 = new HashMap<>(11);
                // Every column of this table is a non-null INTEGER, with id as the key.
                hashMap6.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap6.put("isWaterReminderEnable", new TableInfo.Column("isWaterReminderEnable", "INTEGER", true, 0, null, 1));
                hashMap6.put("waterReminderGoal", new TableInfo.Column("waterReminderGoal", "INTEGER", true, 0, null, 1));
                hashMap6.put("waterReminderCupCapacity", new TableInfo.Column("waterReminderCupCapacity", "INTEGER", true, 0, null, 1));
                hashMap6.put("waterReminderUnit", new TableInfo.Column("waterReminderUnit", "INTEGER", true, 0, null, 1));
                hashMap6.put("waterReminderStartTime", new TableInfo.Column("waterReminderStartTime", "INTEGER", true, 0, null, 1));
                hashMap6.put("waterReminderEndTime", new TableInfo.Column("waterReminderEndTime", "INTEGER", true, 0, null, 1));
                hashMap6.put("waterReminderInterval", new TableInfo.Column("waterReminderInterval", "INTEGER", true, 0, null, 1));
                hashMap6.put("waterReminderSound", new TableInfo.Column("waterReminderSound", "INTEGER", true, 0, null, 1));
                hashMap6.put("waterReminderStillRemember", new TableInfo.Column("waterReminderStillRemember", "INTEGER", true, 0, null, 1));
                hashMap6.put("isShowOnHomeEnable", new TableInfo.Column("isShowOnHomeEnable", "INTEGER", true, 0, null, 1));
                TableInfo existing8 = new TableInfo("water_reminder_table", hashMap6, new HashSet(0), new HashSet(0));
                TableInfo _read6 = TableInfo.read(supportSQLiteDatabase, "water_reminder_table");
                if (!existing8.equals(_read6)) {
                    return new RoomOpenHelper.ValidationResult(false, "water_reminder_table(com.example.step.reminder.waterReminder.db.waterReminderEntities.WaterReminderModel).\n Expected:\n" + existing8 + "\n Found:\n" + _read6);
                }

                HashMap<String, TableInfo.Column> hashMap7 = new HashMap<>(6);
                // id is the key here too; the check does not look at AUTOINCREMENT, only at type,
                // nullability and key position.
                hashMap7.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap7.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                hashMap7.put("drinkAmount", new TableInfo.Column("drinkAmount", "INTEGER", true, 0, null, 1));
                hashMap7.put("isInitialIcon", new TableInfo.Column("isInitialIcon", "INTEGER", true, 0, null, 1));
                hashMap7.put("isLastItem", new TableInfo.Column("isLastItem", "INTEGER", true, 0, null, 1));
                hashMap7.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
                TableInfo existing9 = new TableInfo("drink_water_logs_table", hashMap7, new HashSet(0), new HashSet(0));
                TableInfo _read7 = TableInfo.read(supportSQLiteDatabase, "drink_water_logs_table");
                if (!existing9.equals(_read7)) {
                    return new RoomOpenHelper.ValidationResult(false, "drink_water_logs_table(com.example.step.reminder.waterReminder.db.waterReminderEntities.DrinkWaterLogs).\n Expected:\n" + existing9 + "\n Found:\n" + _read7);
                }

                // Reached only after all seven tables matched, so the open goes on to onOpen.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "d1ab1b96124c7f82b628aa145bbfaf40", "0733b7370eaedc87d83fbe47bb82f93c");
        // Builds the low-level helper configuration from the context and file name that Room was
        // given.
        SupportSQLiteOpenHelper.Configuration.Builder configurationBuilder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        configurationBuilder.name(databaseConfiguration.name);
        // Passing roomOpenHelper as the callback is what routes SQLite's create, upgrade and open
        // events into the delegate above.
        configurationBuilder.callback(roomOpenHelper);
        SupportSQLiteOpenHelper.Configuration configuration = configurationBuilder.build();
        // The configured factory creates the actual helper. None of the delegate's methods run
        // until a connection is first requested from it.
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // An empty list: there are no automatic migrations, so version changes rely on migrations
        // supplied elsewhere or on a destructive rebuild.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty, because without automatic migrations no AutoMigrationSpec classes need to be
        // provided.
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Room checks this map against the converters it was given. Each of the five DAO types
        // maps to an empty list, so none of them needs a type converter.
        HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        hashMap.put(DayDetailDao.class, Collections.emptyList());
        hashMap.put(AchievementsDao.class, Collections.emptyList());
        hashMap.put(DailyReminderDao.class, Collections.emptyList());
        hashMap.put(WalkReminderDao.class, Collections.emptyList());
        hashMap.put(ReminderDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final void clearAllTables() {
        // Room's base class rejects calls made on the main thread here unless main-thread queries
        // were allowed.
        assertNotMainThread();
        // Gets the writable connection first; this opens the database, running the delegate, if it
        // is not open yet.
        SupportSQLiteDatabase database = getOpenHelper().getWritableDatabase();
        try {
            // All seven deletes share one transaction, so the tables are emptied together or, if
            // any statement throws, not at all.
            beginTransaction();
            // DELETE removes rows but keeps the tables and the SQLite autoincrement counters. For
            // example, after clearing, new track_history ids continue above the highest id ever
            // used instead of restarting at 1.
            for (String table : new String[]{"day_detail", "track_history", "user_achievements_levels", "user_daily_reminder", "daily_walk_reminder", "water_reminder_table", "drink_water_logs_table"}) {
                // Table names come only from the fixed array above, and backticks quote each one.
                database.execSQL("DELETE FROM `" + table + "`");
            }
            // Without this call, endTransaction rolls back, so reaching it means every delete
            // succeeded.
            setTransactionSuccessful();
        } finally {
            // In finally so the transaction is always closed, committed or rolled back, even when
            // a delete throws.
            endTransaction();
        }
    }

    @Override
    public final AchievementsDao achievementsDao() {
        // Fast path: once the instance exists, no lock is taken.
        if (this.achievementsDaoImpl != null) {
            return this.achievementsDaoImpl;
        } else {
            // Locks on this database object, the same lock every DAO accessor below uses, so
            // creating different DAOs is serialised too.
            synchronized (this) {
                // Checked again under the lock because another thread may have created the
                // instance between the first check and acquiring the lock. Without this second
                // check, two instances could be created.
                if (this.achievementsDaoImpl == null) {
                    this.achievementsDaoImpl = new TrackHistoryDao_Impl(this);
                }

                return this.achievementsDaoImpl;
            }
        }
    }

    @Override
    public final WalkReminderDao walkReminderDao() {
        // Same double-checked pattern: returns the cached walkReminderDaoImpl, or creates a
        // DailyReminderDao_Impl once under the lock.
        if (this.walkReminderDaoImpl != null) {
            return this.walkReminderDaoImpl;
        } else {
            synchronized (this) {
                if (this.walkReminderDaoImpl == null) {
                    this.walkReminderDaoImpl = new DailyReminderDao_Impl(this);
                }
                return this.walkReminderDaoImpl;
            }
        }
    }

    @Override
    public final DailyReminderDao dailyReminderDao() {
        // Same pattern for DailyReminderDaoImpl; every caller gets the one instance created on the
        // first call.
        if (this.dailyReminderDaoImpl != null) {
            return this.dailyReminderDaoImpl;
        } else {
            synchronized (this) {
                if (this.dailyReminderDaoImpl == null) {
                    this.dailyReminderDaoImpl = new DailyReminderDaoImpl(this);
                }
                return this.dailyReminderDaoImpl;
            }
        }
    }

    @Override
    public final DayDetailDao dayDetailDao() {
        // Same pattern; the DayDetailDao_Impl is bound to this database and is built only when
        // first asked for.
        if (this.dayDetailDaoImpl != null) {
            return this.dayDetailDaoImpl;
        } else {
            synchronized (this) {
                if (this.dayDetailDaoImpl == null) {
                    this.dayDetailDaoImpl = new DayDetailDao_Impl(this);
                }

                return this.dayDetailDaoImpl;
            }
        }
    }

    @Override
    public final ReminderDao reminderDao() {
        // Same pattern for ReminderDaoImpl; the instance is never replaced once set.
        if (this.reminderDaoImpl != null) {
            return this.reminderDaoImpl;
        } else {
            synchronized (this) {
                if (this.reminderDaoImpl == null) {
                    this.reminderDaoImpl = new ReminderDaoImpl(this);
                }
                return this.reminderDaoImpl;
            }
        }
    }
}
