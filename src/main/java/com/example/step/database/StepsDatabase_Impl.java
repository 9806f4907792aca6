package com.example.step.database;

import db.AchievementsDao;
import db.TrackHistoryDao_Impl;
import androidx.activity.u_2;
import dailyreminder.DailyReminderDao_Impl;
import dailyreminder.WalkReminderDao;
import daydetail.DayDetailDao;
import daydetail.DayDetailDao_Impl;
import app.reminder.dao.ReminderDao;
import app.reminder.dao.ReminderDaoImpl;
import userreminder.DailyReminderDao;
import app.reminder2.DailyReminderDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import k1.f_2;
import k1.l_2;
import k1.v_2;

/**
 * Seven tables are kept in step in four places: the name list in e(), the CREATE statements in
 * a(), the DROP statements in b() and the checks in g(). A table added or renamed in one place has
 * to be changed in all four.
 */
public final class StepsDatabase_Impl extends StepsDatabase {
    /**
     * Each DAO field starts null and is filled at most once by its getter below. The fields are
     * volatile so a thread that reads one outside the lock sees a fully built object.
     */
    public volatile DayDetailDao_Impl dayDetailDaoImpl;

    public volatile TrackHistoryDao_Impl achievementsDaoImpl;

    public volatile DailyReminderDaoImpl dailyReminderDaoImpl;

    public volatile DailyReminderDao_Impl walkReminderDaoImpl;

    public volatile ReminderDaoImpl reminderDaoImpl;

    @Override
    public final l_2 e() {
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        // These are the same seven table names that a() creates and b() drops, in the same order.
        return new l_2(this, hashMap, hashMap2, new String[]{"day_detail", "track_history", "user_achievements_levels", "user_daily_reminder", "daily_walk_reminder", "water_reminder_table", "drink_water_logs_table"});
    }

    @Override
    public final p1.c_2 f(f_2 databaseConfiguration) {
        // In the anonymous class, a() builds the schema, b() drops it, and g() checks an existing
        // file against the schema that a() would build.
        v_2 roomOpenHelper = new v_2(databaseConfiguration, new v_2.a_2(5) {
            @Override
            public final void a(p1.b_2 supportSQLiteDatabase) {
                q1.c_2 database = (q1.c_2) supportSQLiteDatabase;
                // day_detail has date as its only primary key, so it holds at most one row per
                // date string. Besides date, dateInTimeStamp and totalSteps, it has 24 hourly
                // columns, h0 to h23, for 27 columns in all.
                database.o("CREATE TABLE IF NOT EXISTS `day_detail` (`date` TEXT NOT NULL, `dateInTimeStamp` INTEGER NOT NULL, `totalSteps` INTEGER NOT NULL, `h0` INTEGER NOT NULL, `h1` INTEGER NOT NULL, `h2` INTEGER NOT NULL, `h3` INTEGER NOT NULL, `h4` INTEGER NOT NULL, `h5` INTEGER NOT NULL, `h6` INTEGER NOT NULL, `h7` INTEGER NOT NULL, `h8` INTEGER NOT NULL, `h9` INTEGER NOT NULL, `h10` INTEGER NOT NULL, `h11` INTEGER NOT NULL, `h12` INTEGER NOT NULL, `h13` INTEGER NOT NULL, `h14` INTEGER NOT NULL, `h15` INTEGER NOT NULL, `h16` INTEGER NOT NULL, `h17` INTEGER NOT NULL, `h18` INTEGER NOT NULL, `h19` INTEGER NOT NULL, `h20` INTEGER NOT NULL, `h21` INTEGER NOT NULL, `h22` INTEGER NOT NULL, `h23` INTEGER NOT NULL, PRIMARY KEY(`date`))");
                // The id column here is AUTOINCREMENT, so ids of deleted rows are not handed out
                // again.
                database.o("CREATE TABLE IF NOT EXISTS `track_history` (`date` TEXT NOT NULL, `start_time` TEXT NOT NULL, `end_time` TEXT NOT NULL, `minute_per_kilometer` TEXT NOT NULL, `steps` INTEGER NOT NULL, `kcal` TEXT NOT NULL, `distance` TEXT NOT NULL, `duration` TEXT NOT NULL, `polylineList` TEXT NOT NULL, `isCalories` INTEGER NOT NULL, `isRunning` INTEGER NOT NULL, `showDate` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isSelected` INTEGER NOT NULL)");
                database.o("CREATE TABLE IF NOT EXISTS `user_achievements_levels` (`id` INTEGER NOT NULL, `userLevel` TEXT NOT NULL, `dailyStepsLevel` TEXT NOT NULL, `totalDistanceLevel` TEXT NOT NULL, `totalDaysLevel` TEXT NOT NULL, PRIMARY KEY(`id`))");
                database.o("CREATE TABLE IF NOT EXISTS `user_daily_reminder` (`id` INTEGER NOT NULL, `isAlarmEnable` INTEGER NOT NULL, `isDay1Selected` INTEGER NOT NULL, `isDay2Selected` INTEGER NOT NULL, `isDay3Selected` INTEGER NOT NULL, `isDay4Selected` INTEGER NOT NULL, `isDay5Selected` INTEGER NOT NULL, `isDay6Selected` INTEGER NOT NULL, `isDay7Selected` INTEGER NOT NULL, `dailyAlarmTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // title and description are the only nullable columns in the schema. g() marks
                // these two with false where every other column has true.
                database.o("CREATE TABLE IF NOT EXISTS `daily_walk_reminder` (`alarmId` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `started` INTEGER NOT NULL, `recurring` INTEGER NOT NULL, `monday` INTEGER NOT NULL, `tuesday` INTEGER NOT NULL, `wednesday` INTEGER NOT NULL, `thursday` INTEGER NOT NULL, `friday` INTEGER NOT NULL, `saturday` INTEGER NOT NULL, `sunday` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `alarmVoice` INTEGER NOT NULL, `created` INTEGER NOT NULL, PRIMARY KEY(`alarmId`))");
                database.o("CREATE TABLE IF NOT EXISTS `water_reminder_table` (`id` INTEGER NOT NULL, `isWaterReminderEnable` INTEGER NOT NULL, `waterReminderGoal` INTEGER NOT NULL, `waterReminderCupCapacity` INTEGER NOT NULL, `waterReminderUnit` INTEGER NOT NULL, `waterReminderStartTime` INTEGER NOT NULL, `waterReminderEndTime` INTEGER NOT NULL, `waterReminderInterval` INTEGER NOT NULL, `waterReminderSound` INTEGER NOT NULL, `waterReminderStillRemember` INTEGER NOT NULL, `isShowOnHomeEnable` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                database.o("CREATE TABLE IF NOT EXISTS `drink_water_logs_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `drinkAmount` INTEGER NOT NULL, `isInitialIcon` INTEGER NOT NULL, `isLastItem` INTEGER NOT NULL, `date` TEXT NOT NULL)");
                // IF NOT EXISTS makes each CREATE a no-op when the table is already there. An
                // older table with different columns is therefore kept as it is, and only the
                // check in g() reveals the difference.
                database.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps this table at a single row however
                // often a() runs. The hash literal here is the same as the first string passed
                // with the helper below, so both must change together with the schema.
                database.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd1ab1b96124c7f82b628aa145bbfaf40')");
            }

            @Override
            public final void b(p1.b_2 supportSQLiteDatabase) {
                q1.c_2 database = (q1.c_2) supportSQLiteDatabase;
                database.o("DROP TABLE IF EXISTS `day_detail`");
                database.o("DROP TABLE IF EXISTS `track_history`");
                database.o("DROP TABLE IF EXISTS `user_achievements_levels`");
                database.o("DROP TABLE IF EXISTS `user_daily_reminder`");
                database.o("DROP TABLE IF EXISTS `daily_walk_reminder`");
                database.o("DROP TABLE IF EXISTS `water_reminder_table`");
                database.o("DROP TABLE IF EXISTS `drink_water_logs_table`");
                // The list may be null, and in that case nothing is visited. Its size is read once
                // before the loop, so elements added while the loop runs are not reached.
                List<?> list = StepsDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int index = 0; index < size; index++) {
                        // This throws NullPointerException on the first null element and does
                        // nothing else with non-null ones.
                        Objects.requireNonNull(StepsDatabase_Impl.this.g.get(index));
                    }
                }
            }

            @Override
            public final void c(p1.b_2 supportSQLiteDatabase) {
                List<?> list = StepsDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int index = 0; index < size; index++) {
                        Objects.requireNonNull(StepsDatabase_Impl.this.g.get(index));
                    }
                }
            }

            @Override
            public final void d(p1.b_2 supportSQLiteDatabase) {
                // The field a is set first, so o(...) and the list elements below already see this
                // database when they run.
                StepsDatabase_Impl.this.a = supportSQLiteDatabase;
                StepsDatabase_Impl.this.o(supportSQLiteDatabase);
                List<?> list = StepsDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int index = 0; index < size; index++) {
                        // Unlike b() and c(), this loop calls a(...) on every element. A null
                        // element would throw here.
                        StepsDatabase_Impl.this.g.get(index).a(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public final void e() {
            }

            @Override
            public final void f(p1.b_2 supportSQLiteDatabase) {
                u_2.k(supportSQLiteDatabase);
            }

            @Override
            public final v_2.b_2 g(p1.b_2 supportSQLiteDatabase) {
                // Each map is sized to its table's column count. Here that is 27: date,
                // dateInTimeStamp, totalSteps and 24 hourly columns.
                HashMap<String, m1.a_2.a_3> hashMap = new HashMap<>(27);
                // The fourth argument is 1 only for the primary key column of each table (date
                // here, id or alarmId elsewhere) and 0 for all other columns. The third argument
                // is true exactly where the CREATE statement says NOT NULL.
                hashMap.put("date", new m1.a_2.a_3("date", "TEXT", true, 1, null, 1));
                hashMap.put("dateInTimeStamp", new m1.a_2.a_3("dateInTimeStamp", "INTEGER", true, 0, null, 1));
                hashMap.put("totalSteps", new m1.a_2.a_3("totalSteps", "INTEGER", true, 0, null, 1));
                hashMap.put("h0", new m1.a_2.a_3("h0", "INTEGER", true, 0, null, 1));
                hashMap.put("h1", new m1.a_2.a_3("h1", "INTEGER", true, 0, null, 1));
                hashMap.put("h2", new m1.a_2.a_3("h2", "INTEGER", true, 0, null, 1));
                hashMap.put("h3", new m1.a_2.a_3("h3", "INTEGER", true, 0, null, 1));
                hashMap.put("h4", new m1.a_2.a_3("h4", "INTEGER", true, 0, null, 1));
                hashMap.put("h5", new m1.a_2.a_3("h5", "INTEGER", true, 0, null, 1));
                hashMap.put("h6", new m1.a_2.a_3("h6", "INTEGER", true, 0, null, 1));
                hashMap.put("h7", new m1.a_2.a_3("h7", "INTEGER", true, 0, null, 1));
                hashMap.put("h8", new m1.a_2.a_3("h8", "INTEGER", true, 0, null, 1));
                hashMap.put("h9", new m1.a_2.a_3("h9", "INTEGER", true, 0, null, 1));
                hashMap.put("h10", new m1.a_2.a_3("h10", "INTEGER", true, 0, null, 1));
                hashMap.put("h11", new m1.a_2.a_3("h11", "INTEGER", true, 0, null, 1));
                hashMap.put("h12", new m1.a_2.a_3("h12", "INTEGER", true, 0, null, 1));
                hashMap.put("h13", new m1.a_2.a_3("h13", "INTEGER", true, 0, null, 1));
                hashMap.put("h14", new m1.a_2.a_3("h14", "INTEGER", true, 0, null, 1));
                hashMap.put("h15", new m1.a_2.a_3("h15", "INTEGER", true, 0, null, 1));
                hashMap.put("h16", new m1.a_2.a_3("h16", "INTEGER", true, 0, null, 1));
                hashMap.put("h17", new m1.a_2.a_3("h17", "INTEGER", true, 0, null, 1));
                hashMap.put("h18", new m1.a_2.a_3("h18", "INTEGER", true, 0, null, 1));
                hashMap.put("h19", new m1.a_2.a_3("h19", "INTEGER", true, 0, null, 1));
                hashMap.put("h20", new m1.a_2.a_3("h20", "INTEGER", true, 0, null, 1));
                hashMap.put("h21", new m1.a_2.a_3("h21", "INTEGER", true, 0, null, 1));
                hashMap.put("h22", new m1.a_2.a_3("h22", "INTEGER", true, 0, null, 1));
                hashMap.put("h23", new m1.a_2.a_3("h23", "INTEGER", true, 0, null, 1));
                m1.a_2 _existing = new m1.a_2("day_detail", hashMap, new HashSet(0), new HashSet(0));
                m1.a_2 _read = m1.a_2.a(supportSQLiteDatabase, "day_detail");
                // The expected columns are kept in a HashMap, so declaration order plays no part
                // in this comparison. The method returns at the first table that differs, and its
                // message names only that table, showing the expected and found descriptions.
                if (!_existing.equals(_read)) {
                    return new v_2.b_2(false, "day_detail(com.example.step.database.DayDetail).\n Expected:\n" + _existing + "\n Found:\n" + _read);
                }

                HashMap<String, m1.a_2.a_3> hashMap2 = new HashMap<>(14);
                hashMap2.put("date", new m1.a_2.a_3("date", "TEXT", true, 0, null, 1));
                hashMap2.put("start_time", new m1.a_2.a_3("start_time", "TEXT", true, 0, null, 1));
                hashMap2.put("end_time", new m1.a_2.a_3("end_time", "TEXT", true, 0, null, 1));
                hashMap2.put("minute_per_kilometer", new m1.a_2.a_3("minute_per_kilometer", "TEXT", true, 0, null, 1));
                hashMap2.put("steps", new m1.a_2.a_3("steps", "INTEGER", true, 0, null, 1));
                hashMap2.put("kcal", new m1.a_2.a_3("kcal", "TEXT", true, 0, null, 1));
                hashMap2.put("distance", new m1.a_2.a_3("distance", "TEXT", true, 0, null, 1));
                hashMap2.put("duration", new m1.a_2.a_3("duration", "TEXT", true, 0, null, 1));
                hashMap2.put("polylineList", new m1.a_2.a_3("polylineList", "TEXT", true, 0, null, 1));
                hashMap2.put("isCalories", new m1.a_2.a_3("isCalories", "INTEGER", true, 0, null, 1));
                hashMap2.put("isRunning", new m1.a_2.a_3("isRunning", "INTEGER", true, 0, null, 1));
                hashMap2.put("showDate", new m1.a_2.a_3("showDate", "INTEGER", true, 0, null, 1));
                hashMap2.put("id", new m1.a_2.a_3("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("isSelected", new m1.a_2.a_3("isSelected", "INTEGER", true, 0, null, 1));
                // The id column is marked 1 even though it is declared near the end of the CREATE
                // statement. Its place in the column list is not part of the check.
                m1.a_2 existing2 = new m1.a_2("track_history", hashMap2, new HashSet(0), new HashSet(0));
                m1.a_2 _read2 = m1.a_2.a(supportSQLiteDatabase, "track_history");
                if (!existing2.equals(_read2)) {
                    return new v_2.b_2(false, "track_history(com.example.step.database.TrackHistory).\n Expected:\n" + existing2 + "\n Found:\n" + _read2);
                }

                HashMap<String, m1.a_2.a_3> hashMap3 = new HashMap<>(5);
                hashMap3.put("id", new m1.a_2.a_3("id", "INTEGER", true, 1, null, 1));
                hashMap3.put("userLevel", new m1.a_2.a_3("userLevel", "TEXT", true, 0, null, 1));
                hashMap3.put("dailyStepsLevel", new m1.a_2.a_3("dailyStepsLevel", "TEXT", true, 0, null, 1));
                hashMap3.put("totalDistanceLevel", new m1.a_2.a_3("totalDistanceLevel", "TEXT", true, 0, null, 1));
                hashMap3.put("totalDaysLevel", new m1.a_2.a_3("totalDaysLevel", "TEXT", true, 0, null, 1));
                m1.a_2 _dailyReminderDBModel = new m1.a_2("user_achievements_levels", hashMap3, new HashSet(0), new HashSet(0));
                m1.a_2 _read3 = m1.a_2.a(supportSQLiteDatabase, "user_achievements_levels");
                if (!_dailyReminderDBModel.equals(_read3)) {
                    return new v_2.b_2(false, "user_achievements_levels(com.example.step.achievments.db.UserAchievementsLevels).\n Expected:\n" + _dailyReminderDBModel + "\n Found:\n" + _read3);
                }

                HashMap<String, m1.a_2.a_3> hashMap4 = new HashMap<>(10);
                hashMap4.put("id", new m1.a_2.a_3("id", "INTEGER", true, 1, null, 1));
                hashMap4.put("isAlarmEnable", new m1.a_2.a_3("isAlarmEnable", "INTEGER", true, 0, null, 1));
                hashMap4.put("isDay1Selected", new m1.a_2.a_3("isDay1Selected", "INTEGER", true, 0, null, 1));
                hashMap4.put("isDay2Selected", new m1.a_2.a_3("isDay2Selected", "INTEGER", true, 0, null, 1));
                hashMap4.put("isDay3Selected", new m1.a_2.a_3("isDay3Selected", "INTEGER", true, 0, null, 1));
                hashMap4.put("isDay4Selected", new m1.a_2.a_3("isDay4Selected", "INTEGER", true, 0, null, 1));
                hashMap4.put("isDay5Selected", new m1.a_2.a_3("isDay5Selected", "INTEGER", true, 0, null, 1));
                hashMap4.put("isDay6Selected", new m1.a_2.a_3("isDay6Selected", "INTEGER", true, 0, null, 1));
                hashMap4.put("isDay7Selected", new m1.a_2.a_3("isDay7Selected", "INTEGER", true, 0, null, 1));
                hashMap4.put("dailyAlarmTime", new m1.a_2.a_3("dailyAlarmTime", "INTEGER", true, 0, null, 1));
                m1.a_2 _alarm = new m1.a_2("user_daily_reminder", hashMap4, new HashSet(0), new HashSet(0));
                m1.a_2 _read4 = m1.a_2.a(supportSQLiteDatabase, "user_daily_reminder");
                if (!_alarm.equals(_read4)) {
                    return new v_2.b_2(false, "user_daily_reminder(com.example.step.reminder.dailyReportReminder.db.DailyReminderDBModel).\n Expected:\n" + _alarm + "\n Found:\n" + _read4);
                }

                HashMap<String, m1.a_2.a_3> hashMap5 = new HashMap<>(16);
                hashMap5.put("alarmId", new m1.a_2.a_3("alarmId", "INTEGER", true, 1, null, 1));
                hashMap5.put("hour", new m1.a_2.a_3("hour", "INTEGER", true, 0, null, 1));
                hashMap5.put("minute", new m1.a_2.a_3("minute", "INTEGER", true, 0, null, 1));
                hashMap5.put("started", new m1.a_2.a_3("started", "INTEGER", true, 0, null, 1));
                hashMap5.put("recurring", new m1.a_2.a_3("recurring", "INTEGER", true, 0, null, 1));
                hashMap5.put("monday", new m1.a_2.a_3("monday", "INTEGER", true, 0, null, 1));
                hashMap5.put("tuesday", new m1.a_2.a_3("tuesday", "INTEGER", true, 0, null, 1));
                hashMap5.put("wednesday", new m1.a_2.a_3("wednesday", "INTEGER", true, 0, null, 1));
                hashMap5.put("thursday", new m1.a_2.a_3("thursday", "INTEGER", true, 0, null, 1));
                hashMap5.put("friday", new m1.a_2.a_3("friday", "INTEGER", true, 0, null, 1));
                hashMap5.put("saturday", new m1.a_2.a_3("saturday", "INTEGER", true, 0, null, 1));
                hashMap5.put("sunday", new m1.a_2.a_3("sunday", "INTEGER", true, 0, null, 1));
                hashMap5.put("title", new m1.a_2.a_3("title", "TEXT", false, 0, null, 1));
                hashMap5.put("description", new m1.a_2.a_3("description", "TEXT", false, 0, null, 1));
                hashMap5.put("alarmVoice", new m1.a_2.a_3("alarmVoice", "INTEGER", true, 0, null, 1));
                hashMap5.put("created", new m1.a_2.a_3("created", "INTEGER", true, 0, null, 1));
                m1.a_2 _walkAlarmsEntity = new m1.a_2("daily_walk_reminder", hashMap5, new HashSet(0), new HashSet(0));
                m1.a_2 _read5 = m1.a_2.a(supportSQLiteDatabase, "daily_walk_reminder");
                if (!_walkAlarmsEntity.equals(_read5)) {
                    return new v_2.b_2(false, "daily_walk_reminder(com.example.step.reminder.dailyWalkReminder.data.Alarm).\n Expected:\n" + _walkAlarmsEntity + "\n Found:\n" + _read5);
                }

                HashMap<String, m1.a_2.a_3> hashMap6 = new HashMap<>(11);
                hashMap6.put("id", new m1.a_2.a_3("id", "INTEGER", true, 1, null, 1));
                hashMap6.put("isWaterReminderEnable", new m1.a_2.a_3("isWaterReminderEnable", "INTEGER", true, 0, null, 1));
                hashMap6.put("waterReminderGoal", new m1.a_2.a_3("waterReminderGoal", "INTEGER", true, 0, null, 1));
                hashMap6.put("waterReminderCupCapacity", new m1.a_2.a_3("waterReminderCupCapacity", "INTEGER", true, 0, null, 1));
                hashMap6.put("waterReminderUnit", new m1.a_2.a_3("waterReminderUnit", "INTEGER", true, 0, null, 1));
                hashMap6.put("waterReminderStartTime", new m1.a_2.a_3("waterReminderStartTime", "INTEGER", true, 0, null, 1));
                hashMap6.put("waterReminderEndTime", new m1.a_2.a_3("waterReminderEndTime", "INTEGER", true, 0, null, 1));
                hashMap6.put("waterReminderInterval", new m1.a_2.a_3("waterReminderInterval", "INTEGER", true, 0, null, 1));
                hashMap6.put("waterReminderSound", new m1.a_2.a_3("waterReminderSound", "INTEGER", true, 0, null, 1));
                hashMap6.put("waterReminderStillRemember", new m1.a_2.a_3("waterReminderStillRemember", "INTEGER", true, 0, null, 1));
                hashMap6.put("isShowOnHomeEnable", new m1.a_2.a_3("isShowOnHomeEnable", "INTEGER", true, 0, null, 1));
                m1.a_2 existing8 = new m1.a_2("water_reminder_table", hashMap6, new HashSet(0), new HashSet(0));
                m1.a_2 _read6 = m1.a_2.a(supportSQLiteDatabase, "water_reminder_table");
                if (!existing8.equals(_read6)) {
                    return new v_2.b_2(false, "water_reminder_table(com.example.step.reminder.waterReminder.db.waterReminderEntities.WaterReminderModel).\n Expected:\n" + existing8 + "\n Found:\n" + _read6);
                }

                HashMap<String, m1.a_2.a_3> hashMap7 = new HashMap<>(6);
                hashMap7.put("id", new m1.a_2.a_3("id", "INTEGER", true, 1, null, 1));
                hashMap7.put("time", new m1.a_2.a_3("time", "INTEGER", true, 0, null, 1));
                hashMap7.put("drinkAmount", new m1.a_2.a_3("drinkAmount", "INTEGER", true, 0, null, 1));
                hashMap7.put("isInitialIcon", new m1.a_2.a_3("isInitialIcon", "INTEGER", true, 0, null, 1));
                hashMap7.put("isLastItem", new m1.a_2.a_3("isLastItem", "INTEGER", true, 0, null, 1));
                hashMap7.put("date", new m1.a_2.a_3("date", "TEXT", true, 0, null, 1));
                m1.a_2 existing9 = new m1.a_2("drink_water_logs_table", hashMap7, new HashSet(0), new HashSet(0));
                m1.a_2 _read7 = m1.a_2.a(supportSQLiteDatabase, "drink_water_logs_table");
                if (!existing9.equals(_read7)) {
                    return new v_2.b_2(false, "drink_water_logs_table(com.example.step.reminder.waterReminder.db.waterReminderEntities.DrinkWaterLogs).\n Expected:\n" + existing9 + "\n Found:\n" + _read7);
                }

                // Reached only when all seven tables match.
                return new v_2.b_2(true, null);
            }
        }, "d1ab1b96124c7f82b628aa145bbfaf40", "0733b7370eaedc87d83fbe47bb82f93c");
        // The configuration built here copies a and b from the incoming one and sets c to the
        // helper built above. Only after that is it passed on through databaseConfiguration.c.
        p1.c_2.b_2.a_2 configurationBuilder = p1.c_2.b_2.a(databaseConfiguration.a);
        configurationBuilder.b = databaseConfiguration.b;
        configurationBuilder.c = roomOpenHelper;
        p1.c_2.b_2 configuration = configurationBuilder.a();
        return databaseConfiguration.c.b(configuration);
    }

    @Override
    public final List<l1.a_2> g(Map<Class<Object>, Object> map) {
        // No entries are returned, so this list is always empty.
        return Arrays.asList(new l1.a_2[0]);
    }

    @Override
    public final Set<Class<Object>> j() {
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> k() {
        // All five DAO interfaces are registered, each with an empty list.
        HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        hashMap.put(DayDetailDao.class, Collections.emptyList());
        hashMap.put(AchievementsDao.class, Collections.emptyList());
        hashMap.put(DailyReminderDao.class, Collections.emptyList());
        hashMap.put(WalkReminderDao.class, Collections.emptyList());
        hashMap.put(ReminderDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final AchievementsDao achievementsDao() {
        // Double-checked locking. The unsynchronized read serves the common case, and the second
        // null check inside the lock ensures that concurrent first callers share one instance per
        // database object.
        if (this.achievementsDaoImpl != null) {
            return this.achievementsDaoImpl;
        } else {
            synchronized (this) {
                if (this.achievementsDaoImpl == null) {
                    this.achievementsDaoImpl = new TrackHistoryDao_Impl(this);
                }

                return this.achievementsDaoImpl;
            }
        }
    }

    @Override
    public final WalkReminderDao walkReminderDao() {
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
