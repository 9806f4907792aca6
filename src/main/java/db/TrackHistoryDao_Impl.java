/*
 * Implements the achievements DAO's suspend functions as plain Java methods that take the
 * coroutine continuation and return whatever CoroutinesRoom.execute returns. Each read acquires
 * its RoomSQLiteQuery up front and then runs the query inside a callable on Room's executor,
 * closing the cursor and releasing the statement in finally. getAllDates and getAllSteps share the
 * column helper. getAllDaysDetail hands its statement to DayDetailDao_Impl.readDays, which
 * releases it. The one write goes through an insertion adapter inside a transaction.
 */
package db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.step.achievments.db.UserAchievementsLevels;
import com.example.step.database.DayDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import daydetail.DayDetailDao_Impl;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The achievements DAO: reads day_detail, and writes the user_achievements_levels row.
 */
public final class TrackHistoryDao_Impl implements AchievementsDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<UserAchievementsLevels> __insertAdapterOfLevels;

    public TrackHistoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Built once; it binds five values in its statement's column order, id first. OR REPLACE
        // lets an insert whose key clashes with a stored row overwrite that row instead of
        // failing.
        this.__insertAdapterOfLevels = new EntityInsertionAdapter<UserAchievementsLevels>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `user_achievements_levels` (`id`,`userLevel`,`dailyStepsLevel`,`totalDistanceLevel`,`totalDaysLevel`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserAchievementsLevels entity) {
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getUserLevel());
                statement.bindString(3, entity.getDailyStepsLevel());
                statement.bindString(4, entity.getTotalDistanceLevel());
                statement.bindString(5, entity.getTotalDaysLevel());
            }
        };
    }

    /**
     * Ordered by ascending timestamp, so dates come oldest first, in the same order as
     * getAllSteps; the reader takes column 0, the only one selected.
     */
    @Override
    public Object getAllDates(Continuation<? super List<String>> completion) {
        return column("SELECT date FROM day_detail ORDER BY dateInTimeStamp", completion, cursor -> cursor.getString(0));
    }

    @Override
    public Object getAllSteps(Continuation<? super List<Integer>> completion) {
        return column("SELECT totalSteps FROM day_detail ORDER BY dateInTimeStamp", completion, cursor -> cursor.getInt(0));
    }

    @Override
    public Object countAchievements(Continuation<? super Integer> completion) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM user_achievements_levels", 0);
        // false means the query runs without a transaction; the CancellationSignal lets a
        // cancelled coroutine cancel the running query.
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), () -> {
            Cursor cursor = DBUtil.query(__db, statement, false, null);
            try {
                // COUNT(*) returns one row even on an empty table, so the result is 0 there; the
                // fallback covers a cursor with no row.
                return cursor.moveToFirst() ? cursor.getInt(0) : 0;
            } finally {
                cursor.close();
                statement.release();
            }
        }, completion);
    }

    @Override
    public Object getUserAchievementsLevels(Continuation<? super UserAchievementsLevels> completion) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT userLevel, dailyStepsLevel, totalDistanceLevel, totalDaysLevel FROM user_achievements_levels LIMIT 1", 0);
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), () -> {
            Cursor cursor = DBUtil.query(__db, statement, false, null);
            try {
                // Only the four level columns are selected, so the returned object carries id 0
                // rather than the stored id. With no row the result is null.
                return cursor.moveToFirst() ? new UserAchievementsLevels(0, cursor.getString(0), cursor.getString(1),
                        cursor.getString(2), cursor.getString(3)) : null;
            } finally {
                cursor.close();
                statement.release();
            }
        }, completion);
    }

    @Override
    public Object getDaySteps(String date, Continuation<? super Long> completion) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT totalSteps FROM day_detail WHERE date = ?", 1);
        // Bound before the callable is built, so the query is complete when Room runs it on its
        // executor.
        statement.bindString(1, date);
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), () -> {
            Cursor cursor = DBUtil.query(__db, statement, false, null);
            try {
                // A date with no row gives null.
                return cursor.moveToFirst() ? cursor.getLong(0) : null;
            } finally {
                cursor.close();
                statement.release();
            }
        }, completion);
    }

    @Override
    public Object getAllDaysDetail(Continuation<? super List<DayDetail>> completion) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM day_detail ORDER BY dateInTimeStamp", 0);
        // readDays asserts, queries, builds the DayDetail list and releases this statement itself.
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), () -> DayDetailDao_Impl.readDays(__db, statement), completion);
    }

    @Override
    public Object insertUserAchievementsLevels(UserAchievementsLevels levels, Continuation<? super Unit> completion) {
        // true runs the callable inside a transaction. This overload takes no CancellationSignal,
        // and the returned Unit completes the suspend call.
        return CoroutinesRoom.execute(__db, true, (Callable<Unit>) () -> {
            __db.beginTransaction();
            try {
                __insertAdapterOfLevels.insert(levels);
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
            }
        }, completion);
    }

    /**
     * Turns the cursor's current row into one value.
     */
    private interface Reader<T> {
        T read(Cursor cursor);
    }

    /**
     * The statement is acquired with no arguments, so the SQL must bind none. The reader is called
     * once per row, and an empty result gives an empty list.
     */
    private <T> Object column(String sql, Continuation<? super List<T>> completion, Reader<T> reader) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), () -> {
            Cursor cursor = DBUtil.query(__db, statement, false, null);
            try {
                List<T> result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    result.add(reader.read(cursor));
                }
                return result;
            } finally {
                cursor.close();
                statement.release();
            }
        }, completion);
    }
}
