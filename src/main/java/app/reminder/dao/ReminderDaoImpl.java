/*
 * Stores and reads one water-reminder settings record and a table of drink logs through Room. The
 * constructor builds the SQL adapters once over the shared database. The suspending methods hand a
 * Callable to CoroutinesRoom.execute, which runs it and delivers its result through the passed
 * continuation. getLogsByDate instead runs its query synchronously on the calling thread. Every
 * write wraps its adapter call in a begin/success/end transaction, and every read acquires a
 * pooled statement, maps cursor columns by name into entities, then closes the cursor and releases
 * the statement.
 */
package app.reminder.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.util.CursorUtil;

import kotlin.Unit;

import com.example.step.reminder.waterReminder.db.waterReminderEntities.DrinkWaterLogs;
import com.example.step.reminder.waterReminder.db.waterReminderEntities.WaterReminderModel;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ReminderDaoImpl implements ReminderDao {
    /**
     * Shared by every adapter and query below, so all reads and writes go through one Room
     * database and its transaction state.
     */
    public final RoomDatabase database;
    /**
     * Uses INSERT OR REPLACE, so inserting a reminder whose id already exists overwrites that row
     * instead of failing on the key.
     */
    public final EntityInsertionAdapter reminderInsertAdapter;
    /**
     * Wraps the id in nullif(?, 0), so a log whose id is 0 is inserted with a NULL id rather than
     * with the literal key 0; other ids are written as given and replace any row with that id.
     */
    public final EntityInsertionAdapter logInsertAdapter;
    /**
     * Deletes by id alone, so the other fields of the passed log play no part in which row is
     * removed.
     */
    public final EntityDeletionOrUpdateAdapter logDeleteAdapter;

    public ReminderDaoImpl(RoomDatabase database) {
        this.database = database;
        this.reminderInsertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // The eleven placeholders follow the column list in order, and bind must fill
                // indices 1 to 11 in that same order or values land in the wrong columns.
                return "INSERT OR REPLACE INTO `water_reminder_table` (`id`,`isWaterReminderEnable`,`waterReminderGoal`,`waterReminderCupCapacity`,`waterReminderUnit`,`waterReminderStartTime`,`waterReminderEndTime`,`waterReminderInterval`,`waterReminderSound`,`waterReminderStillRemember`,`isShowOnHomeEnable`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object object) {
                WaterReminderModel entity = (WaterReminderModel) object;
                statement.bindLong(1, entity.getId());
                // Booleans are stored as 1 or 0; getReminder turns them back with != 0, so any
                // nonzero stored value reads as true.
                statement.bindLong(2, entity.isWaterReminderEnable() ? 1 : 0);
                statement.bindLong(3, entity.getWaterReminderGoal());
                statement.bindLong(4, entity.getWaterReminderCupCapacity());
                statement.bindLong(5, entity.getWaterReminderUnit());
                statement.bindLong(6, entity.getWaterReminderStartTime());
                statement.bindLong(7, entity.getWaterReminderEndTime());
                statement.bindLong(8, entity.getWaterReminderInterval());
                statement.bindLong(9, entity.getWaterReminderSound());
                statement.bindLong(10, entity.getWaterReminderStillRemember() ? 1 : 0);
                statement.bindLong(11, entity.isShowOnHomeEnable() ? 1 : 0);
            }
        };
        this.logInsertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `drink_water_logs_table` (`id`,`time`,`drinkAmount`,`isInitialIcon`,`isLastItem`,`date`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object object) {
                DrinkWaterLogs entity = (DrinkWaterLogs) object;
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getTime());
                statement.bindLong(3, entity.getDrinkAmount());
                statement.bindLong(4, entity.isInitialIcon() ? 1 : 0);
                statement.bindLong(5, entity.isLastItem() ? 1 : 0);

                // Date is the only nullable field here, so it needs bindNull; the other fields are
                // primitives bound with bindLong.
                if (entity.getDate() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getDate());
                }
            }
        };
        this.logDeleteAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `drink_water_logs_table` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object object) {
                statement.bindLong(1, ((DrinkWaterLogs) object).getId());
            }
        };
        // The update adapter is built but not kept; no method uses it.
        new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `drink_water_logs_table` SET `id` = ?,`time` = ?,`drinkAmount` = ?,`isInitialIcon` = ?,`isLastItem` = ?,`date` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object object) {
                DrinkWaterLogs entity = (DrinkWaterLogs) object;
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getTime());
                statement.bindLong(3, entity.getDrinkAmount());
                statement.bindLong(4, entity.isInitialIcon() ? 1 : 0);
                statement.bindLong(5, entity.isLastItem() ? 1 : 0);

                if (entity.getDate() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getDate());
                }
                // The seventh placeholder is the WHERE id, given the same value as the SET id at
                // index 1, so the row keeps its key while its other columns change.
                statement.bindLong(7, entity.getId());
            }
        };
    }

    @Override
    public Object insertReminder(WaterReminderModel waterReminder, Continuation<? super Unit> continuation) {
        // The true argument asks Room to run the Callable inside a transaction; the Object return
        // follows the Kotlin suspend convention, carrying either the result or a suspended marker.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // If insert throws, setTransactionSuccessful is skipped, and endTransaction in the
                // finally block then rolls the write back instead of committing it.
                database.beginTransaction();
                try {
                    reminderInsertAdapter.insert(waterReminder);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertLog(DrinkWaterLogs waterLog, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                database.beginTransaction();
                try {
                    // insertAndReturnId gives the row id the insert produced, which is how a
                    // caller learns the key assigned to a log passed in with id 0.
                    long _result = logInsertAdapter.insertAndReturnId(waterLog);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteLog(DrinkWaterLogs waterLog, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // handle runs the DELETE and its affected-row count is dropped, so deleting a
                    // log whose id is not in the table completes without error.
                    logDeleteAdapter.handle(waterLog);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getReminder(Continuation<? super WaterReminderModel> continuation) {
        // The second argument is the number of bind arguments; this query has none.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM water_reminder_table", 0);
        // Passed to execute so that cancelling the calling coroutine can abort the running query.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // False here means the read is not wrapped in a transaction, unlike the three write
        // methods.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<WaterReminderModel>() {
            @Override
            public WaterReminderModel call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up by name once before reading, so the table's
                    // physical column order does not matter; a missing column throws instead of
                    // reading the wrong value.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfIsWaterReminderEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isWaterReminderEnable");
                    final int _cursorIndexOfWaterReminderGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "waterReminderGoal");
                    final int _cursorIndexOfWaterReminderCupCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "waterReminderCupCapacity");
                    final int _cursorIndexOfWaterReminderUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "waterReminderUnit");
                    final int _cursorIndexOfWaterReminderStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "waterReminderStartTime");
                    final int _cursorIndexOfWaterReminderEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "waterReminderEndTime");
                    final int _cursorIndexOfWaterReminderInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "waterReminderInterval");
                    final int _cursorIndexOfWaterReminderSound = CursorUtil.getColumnIndexOrThrow(_cursor, "waterReminderSound");
                    final int _cursorIndexOfWaterReminderStillRemember = CursorUtil.getColumnIndexOrThrow(_cursor, "waterReminderStillRemember");
                    final int _cursorIndexOfIsShowOnHomeEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowOnHomeEnable");
                    final WaterReminderModel _result;
                    // Only the first row is mapped: an empty table yields null, and any rows after
                    // the first are ignored.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final boolean _tmpIsWaterReminderEnable;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsWaterReminderEnable);
                        // For example, a stored 1 gives true and a stored 0 gives false, matching
                        // how the insert adapter wrote them.
                        _tmpIsWaterReminderEnable = _tmp != 0;
                        final int _tmpWaterReminderGoal;
                        _tmpWaterReminderGoal = _cursor.getInt(_cursorIndexOfWaterReminderGoal);
                        final int _tmpWaterReminderCupCapacity;
                        _tmpWaterReminderCupCapacity = _cursor.getInt(_cursorIndexOfWaterReminderCupCapacity);
                        final int _tmpWaterReminderUnit;
                        _tmpWaterReminderUnit = _cursor.getInt(_cursorIndexOfWaterReminderUnit);
                        final long _tmpWaterReminderStartTime;
                        // Start and end times are read with getLong to match the long values the
                        // constructor takes, while most other fields are read with getInt.
                        _tmpWaterReminderStartTime = _cursor.getLong(_cursorIndexOfWaterReminderStartTime);
                        final long _tmpWaterReminderEndTime;
                        _tmpWaterReminderEndTime = _cursor.getLong(_cursorIndexOfWaterReminderEndTime);
                        final int _tmpWaterReminderInterval;
                        _tmpWaterReminderInterval = _cursor.getInt(_cursorIndexOfWaterReminderInterval);
                        final int _tmpWaterReminderSound;
                        _tmpWaterReminderSound = _cursor.getInt(_cursorIndexOfWaterReminderSound);
                        final boolean _tmpWaterReminderStillRemember;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfWaterReminderStillRemember);
                        _tmpWaterReminderStillRemember = _tmp_1 != 0;
                        final boolean _tmpIsShowOnHomeEnable;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsShowOnHomeEnable);
                        _tmpIsShowOnHomeEnable = _tmp_2 != 0;
                        // Argument order must match the WaterReminderModel constructor, which is
                        // positional rather than by column name.
                        _result = new WaterReminderModel(_tmpId, _tmpIsWaterReminderEnable, _tmpWaterReminderGoal, _tmpWaterReminderCupCapacity, _tmpWaterReminderUnit, _tmpWaterReminderStartTime, _tmpWaterReminderEndTime, _tmpWaterReminderInterval, _tmpWaterReminderSound, _tmpWaterReminderStillRemember, _tmpIsShowOnHomeEnable);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released in finally so the pooled query object is returned even when mapping
                    // throws.
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object countReminders(Continuation<? super Integer> continuation) {
        // COUNT(*) always yields exactly one row, 0 on an empty table, so in practice the null
        // branches below are not reached.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM water_reminder_table", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            // Column 0 is the only result column, so it is read by position rather
                            // than by name.
                            _result = _cursor.getInt(0);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public List<DrinkWaterLogs> getLogsByDate(String date) {
        // One bind argument, matched by the single placeholder for date.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM drink_water_logs_table WHERE date = ?", 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, date);
        // This method blocks on the caller's thread, so Room checks it is not being called from
        // inside a suspending transaction before it queries.
        database.assertNotSuspendingTransaction();
        // Runs on the calling thread with no cancellation signal, unlike the suspending reads
        // above.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfDrinkAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "drinkAmount");
            final int _cursorIndexOfIsInitialIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "isInitialIcon");
            final int _cursorIndexOfIsLastItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastItem");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            // Sized from the cursor's row count, so building the list normally needs no
            // reallocation.
            final List<DrinkWaterLogs> _result = new ArrayList<DrinkWaterLogs>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row; no match
            // gives an empty list, never null.
            while (_cursor.moveToNext()) {
                final DrinkWaterLogs _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final int _tmpDrinkAmount;
                _tmpDrinkAmount = _cursor.getInt(_cursorIndexOfDrinkAmount);
                final boolean _tmpIsInitialIcon;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsInitialIcon);
                _tmpIsInitialIcon = _tmp != 0;
                final boolean _tmpIsLastItem;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsLastItem);
                _tmpIsLastItem = _tmp_1 != 0;
                final String _tmpDate;
                // Date is null-checked because the column can hold NULL, as the insert adapter's
                // bindNull allows.
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                _item = new DrinkWaterLogs(_tmpId, _tmpTime, _tmpDrinkAmount, _tmpIsInitialIcon, _tmpIsLastItem, _tmpDate);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement in finally keeps both from leaking
            // when row mapping throws.
            _cursor.close();
            _statement.release();
        }
    }
}
