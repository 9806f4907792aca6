/*
 * Opens the app's one Room database, file "steps_database", with five DAO accessors and four
 * migrations that lift an older file one version at a time from 1 up to 5. Callers go through
 * getInstance, which builds the database on first use under double-checked locking on the
 * Companion object and caches it in the static field, so every later call returns the same object.
 * Each migration only adds tables with CREATE TABLE IF NOT EXISTS, so existing tables and rows
 * stay as they are, and re-running one where its table already exists does nothing.
 */
package com.example.step.database;

import android.content.Context;

import db.AchievementsDao;

import app.reminder2.DailyReminderDao;

import daydetail.DayDetailDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.reminder.dao.ReminderDao;

import dailyreminder.WalkReminderDao;

/**
 * Abstract database whose DAO accessors are supplied by the builder's generated subclass; obtain
 * it through Companion.getInstance.
 */
public abstract class StepsDatabase extends RoomDatabase {

    /**
     * Cached database, null until the first getInstance call. It is volatile so a thread taking
     * the unlocked fast path sees the fully built object written under the lock, not a partly
     * published one.
     */
    public static volatile StepsDatabase instance;

    /**
     * The single Companion object is also the monitor getInstance locks on.
     */
    public static final Companion Companion = new Companion();

    /**
     * Adds the achievements-level table, whose id is a plain INTEGER key the app must supply.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `user_achievements_levels` (`id` INTEGER NOT NULL, " +
                    "`userLevel` TEXT NOT NULL, `dailyStepsLevel` TEXT NOT NULL," +
                    "`totalDistanceLevel` TEXT NOT NULL,`totalDaysLevel` TEXT NOT NULL, " +
                    "PRIMARY KEY(`id`))");
        }
    };

    /**
     * Adds the daily reminder table: one flag column per weekday, seven in all, plus the alarm
     * time stored as an INTEGER.
     */
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `user_daily_reminder` (`id` INTEGER NOT NULL," +
                    "`isAlarmEnable` INTEGER NOT NULL, `isDay1Selected` INTEGER NOT NULL, `isDay2Selected` INTEGER NOT NULL," +
                    "`isDay3Selected` INTEGER NOT NULL,`isDay4Selected` INTEGER NOT NULL,`isDay5Selected` INTEGER NOT NULL, `isDay6Selected` INTEGER NOT NULL," +
                    "`isDay7Selected` INTEGER NOT NULL, `dailyAlarmTime` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`))");
        }
    };

    /**
     * The daily walk reminder table keys on alarmId; title and description are the only columns
     * that may be NULL.
     */
    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {

            // Create `daily_walk_reminder` table if it doesn't exist
            database.execSQL("CREATE TABLE IF NOT EXISTS `daily_walk_reminder` (`alarmId` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `started` INTEGER NOT NULL, `recurring` INTEGER NOT NULL, `monday` INTEGER NOT NULL, `tuesday` INTEGER NOT NULL, `wednesday` INTEGER NOT NULL, `thursday` INTEGER NOT NULL, `friday` INTEGER NOT NULL, `saturday` INTEGER NOT NULL, `sunday` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `alarmVoice` INTEGER NOT NULL, `created` INTEGER NOT NULL, PRIMARY KEY(`alarmId`))");
        }
    };

    /**
     * Adds two tables in one migration, so both exist once the file reaches version 5.
     */
    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            SupportSQLiteDatabase connection = database;
            connection.execSQL("CREATE TABLE IF NOT EXISTS `water_reminder_table` (`id` INTEGER NOT NULL, `isWaterReminderEnable` INTEGER NOT NULL, `waterReminderGoal` INTEGER NOT NULL, `waterReminderCupCapacity` INTEGER NOT NULL, `waterReminderUnit` INTEGER NOT NULL, `waterReminderStartTime` INTEGER NOT NULL, `waterReminderEndTime` INTEGER NOT NULL, `waterReminderInterval` INTEGER NOT NULL, `waterReminderSound` INTEGER NOT NULL, `waterReminderStillRemember` INTEGER NOT NULL, `isShowOnHomeEnable` INTEGER NOT NULL, PRIMARY KEY(`id`))");

            // Unlike the other new tables, the log table's id is AUTOINCREMENT, so SQLite assigns
            // ids to inserted rows and never reuses one after deletion.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `drink_water_logs_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `drinkAmount` INTEGER NOT NULL, `isInitialIcon` INTEGER NOT NULL, `isLastItem` INTEGER NOT NULL, `date` TEXT NOT NULL)");
        }
    };

    /**
     * DAO accessors are abstract; the Room-built subclass returned by getInstance implements them.
     */
    public abstract AchievementsDao achievementsDao();

    public abstract DailyReminderDao dailyReminderDao();

    public abstract WalkReminderDao walkReminderDao();

    public abstract DayDetailDao dayDetailDao();

    public abstract ReminderDao reminderDao();

    /** The same database as Companion.getInstance, for Kotlin callers. */
    public static StepsDatabase getInstance(Context context) {
        return Companion.getInstance(context);
    }

    public static final class Companion {

        public final StepsDatabase getInstance(Context context) {
            // Fast path without locking once the database exists.
            if (StepsDatabase.instance == null) {
                synchronized (this) {
                    // Checked again under the lock: a thread that waited here finds the instance
                    // the first one built.
                    if (StepsDatabase.instance == null) {
                        // The application context outlives any activity, so the cached database
                        // never holds a reference to a screen that was passed in.
                        Context applicationContext = context.getApplicationContext();
                        RoomDatabase.Builder<StepsDatabase> builder = Room.databaseBuilder(
                                applicationContext, StepsDatabase.class, "steps_database");
                        // Room chains these by version, so a file at version 2 runs 2 to 3, then 3
                        // to 4, then 4 to 5, in that order.
                        builder.addMigrations(StepsDatabase.MIGRATION_1_2);
                        builder.addMigrations(StepsDatabase.MIGRATION_2_3);
                        builder.addMigrations(StepsDatabase.MIGRATION_3_4);
                        builder.addMigrations(StepsDatabase.MIGRATION_4_5);
                        // Write-ahead logging lets reads run alongside a write on separate
                        // connections.
                        builder.setJournalMode(RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING);
                        // Assigned only after build finishes, so the field never holds an unbuilt
                        // builder result.
                        StepsDatabase.instance = builder.build();
                    }
                }
            }
            return StepsDatabase.instance;
        }
    }
}
