/*
 * Implements the walk reminder DAO directly on Room's runtime classes. Every write goes through
 * write, which runs the given work in a transaction on Room's coroutine executor and resumes the
 * caller's continuation; update is the same replace-insert as insert. Both reads use SELECT_ALL
 * and readAlarms, which turns each cursor row into an Alarm. The LiveData read is rerun by the
 * invalidation tracker whenever daily_walk_reminder changes, while getAll runs once and then
 * releases its query.
 */
package dailyreminder;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.step.reminder.dailyWalkReminder.data.Alarm;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** The daily walk alarms DAO over daily_walk_reminder. */
public final class DailyReminderDao_Impl implements WalkReminderDao {
    /**
     * Ordering by created returns the oldest alarm first for both reads.
     */
    private static final String SELECT_ALL = "SELECT * FROM daily_walk_reminder ORDER BY created";

    public final RoomDatabase __db;
    /**
     * Fills its INSERT statement through bind for each alarm passed to insert.
     */
    public final EntityInsertionAdapter<Alarm> __insertAdapterOfAlarm;

    public DailyReminderDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfAlarm = new EntityInsertionAdapter<Alarm>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE removes a row that conflicts on a key before inserting, so writing
                // the same alarm twice leaves a single row.
                return "INSERT OR REPLACE INTO `daily_walk_reminder` (`alarmId`,`hour`,`minute`,`started`,`recurring`,`monday`,`tuesday`,`wednesday`,`thursday`,`friday`,`saturday`,`sunday`,`title`,`description`,`alarmVoice`,`created`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Alarm alarm) {
                // Placeholders are numbered from 1 in the column order of the query above.
                // Booleans are stored as 1 or 0 because SQLite has no boolean type.
                statement.bindLong(1, alarm.getAlarmId());
                statement.bindLong(2, alarm.getHour());
                statement.bindLong(3, alarm.getMinute());
                statement.bindLong(4, alarm.isStarted() ? 1 : 0);
                statement.bindLong(5, alarm.isRecurring() ? 1 : 0);
                statement.bindLong(6, alarm.isMonday() ? 1 : 0);
                statement.bindLong(7, alarm.isTuesday() ? 1 : 0);
                statement.bindLong(8, alarm.isWednesday() ? 1 : 0);
                statement.bindLong(9, alarm.isThursday() ? 1 : 0);
                statement.bindLong(10, alarm.isFriday() ? 1 : 0);
                statement.bindLong(11, alarm.isSaturday() ? 1 : 0);
                statement.bindLong(12, alarm.isSunday() ? 1 : 0);
                // Title and description may be null and are then bound as SQL NULL rather than
                // passed to bindString.
                if (alarm.getTitle() == null) statement.bindNull(13); else statement.bindString(13, alarm.getTitle());
                if (alarm.getDescription() == null) statement.bindNull(14); else statement.bindString(14, alarm.getDescription());
                statement.bindLong(15, alarm.getAlarmVoice());
                statement.bindLong(16, alarm.getCreated());
            }
        };
    }

    @Override
    public Object insert(Alarm alarm, Continuation<? super Unit> completion) {
        // The Continuation parameter and the Object return are how a Kotlin suspend function is
        // implemented from Java, and the value from CoroutinesRoom.execute is handed straight
        // back.
        return write(() -> __insertAdapterOfAlarm.insert(alarm), completion);
    }

    /** The row is keyed by alarmId, so replacing it updates the alarm. */
    @Override
    public Object update(Alarm alarm, Continuation<? super Unit> completion) {
        return insert(alarm, completion);
    }

    @Override
    public Object deleteById(int alarmId, Continuation<? super Unit> completion) {
        return write(() -> {
            // The statement is compiled on each call and bound to one id. An id with no row
            // deletes nothing and raises no error.
            SupportSQLiteStatement statement = __db.compileStatement("DELETE FROM daily_walk_reminder WHERE alarmId = ?");
            statement.bindLong(1, alarmId);
            statement.executeUpdateDelete();
        }, completion);
    }

    /** Runs one write in its own transaction. */
    private Object write(Runnable work, Continuation<? super Unit> completion) {
        // true asks Room to run the callable as a transaction on its transaction executor, and the
        // callable also opens and closes the transaction itself.
        return CoroutinesRoom.execute(__db, true, (Callable<Unit>) () -> {
            __db.beginTransaction();
            try {
                work.run();
                // Success is marked only after the work returns. If the work throws,
                // endTransaction in finally rolls the changes back and the exception reaches the
                // caller.
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
            }
        }, completion);
    }

    @Override
    public LiveData<List<Alarm>> getAlarmsLiveData() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(SELECT_ALL, 0);
        // false means the query does not run in a transaction. The statement is never released
        // here because the tracker reuses it for every rerun.
        return __db.getInvalidationTracker().createLiveData(new String[]{"daily_walk_reminder"}, false, () -> readAlarms(statement, false));
    }

    @Override
    public Object getAll(Continuation<? super List<? extends Alarm>> completion) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(SELECT_ALL, 0);
        // A one-shot read, so readAlarms is told to release the statement afterwards, returning it
        // to Room's shared query pool.
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), () -> readAlarms(statement, true), completion);
    }

    private List<Alarm> readAlarms(RoomSQLiteQuery statement, boolean release) {
        Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            // The list is sized from the row count, and an empty table yields an empty list, not
            // null.
            List<Alarm> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Columns are found by name, so the column order of SELECT * does not matter, and
                // a missing column throws. The constructor takes its values in a different order
                // from the insert, with title, description and created before the flags. Each
                // stored 0 or 1 becomes false or true through != 0.
                result.add(new Alarm(
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "alarmId")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "hour")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "minute")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "title")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "description")),
                        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "created")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "started")) != 0,
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "recurring")) != 0,
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "monday")) != 0,
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "tuesday")) != 0,
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "wednesday")) != 0,
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "thursday")) != 0,
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "friday")) != 0,
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "saturday")) != 0,
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "sunday")) != 0,
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "alarmVoice"))));
            }
            return result;
        } finally {
            // The cursor is closed even when mapping throws. The statement is released only when
            // the caller asks for it, because the LiveData query has to stay usable.
            cursor.close();
            if (release) {
                statement.release();
            }
        }
    }
}
