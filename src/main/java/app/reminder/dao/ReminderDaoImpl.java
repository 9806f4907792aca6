package app.reminder.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.activity.s_2;

import bd.j_2;

import com.example.step.reminder.waterReminder.db.waterReminderEntities.DrinkWaterLogs;
import com.example.step.reminder.waterReminder.db.waterReminderEntities.WaterReminderModel;

import fd.d_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import k1.h_2;
import k1.u_2;
import k1.w_2;

import p1.f_2;

/**
 * Each write runs inside its own transaction, and each read closes its cursor in a finally block,
 * so a thrown exception leaves no cursor open.
 */
public final class ReminderDaoImpl implements ReminderDao {
    public final u_2 database;
    public final h_2 reminderInsertAdapter;
    public final h_2 logInsertAdapter;
    public final h_2 logDeleteAdapter;

    public ReminderDaoImpl(u_2 database) {
        this.database = database;
        this.reminderInsertAdapter = new h_2(database, 1) {
            @Override
            public String b() {
                // INSERT OR REPLACE removes any row that would conflict on a unique column before
                // inserting, so saving an existing reminder overwrites it instead of failing.
                return "INSERT OR REPLACE INTO `water_reminder_table` (`id`,`isWaterReminderEnable`,`waterReminderGoal`,`waterReminderCupCapacity`,`waterReminderUnit`,`waterReminderStartTime`,`waterReminderEndTime`,`waterReminderInterval`,`waterReminderSound`,`waterReminderStillRemember`,`isShowOnHomeEnable`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void d(f_2 statement, Object object) {
                WaterReminderModel entity = (WaterReminderModel) object;
                // Bind positions 1 to 11 must follow the column list above in the same order.
                // Booleans go in as 1 or 0, and getReminder reads any nonzero value back as true.
                statement.Z(1, entity.getId());
                statement.Z(2, entity.isWaterReminderEnable() ? 1 : 0);
                statement.Z(3, entity.getWaterReminderGoal());
                statement.Z(4, entity.getWaterReminderCupCapacity());
                statement.Z(5, entity.getWaterReminderUnit());
                statement.Z(6, entity.getWaterReminderStartTime());
                statement.Z(7, entity.getWaterReminderEndTime());
                statement.Z(8, entity.getWaterReminderInterval());
                statement.Z(9, entity.getWaterReminderSound());
                statement.Z(10, entity.getWaterReminderStillRemember() ? 1 : 0);
                statement.Z(11, entity.isShowOnHomeEnable() ? 1 : 0);
            }
        };
        this.logInsertAdapter = new h_2(database, 1) {
            @Override
            public String b() {
                // nullif(?, 0) inserts an id of 0 as NULL rather than 0. Any other id is used as
                // given, and a row it conflicts with is replaced.
                return "INSERT OR REPLACE INTO `drink_water_logs_table` (`id`,`time`,`drinkAmount`,`isInitialIcon`,`isLastItem`,`date`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void d(f_2 statement, Object object) {
                DrinkWaterLogs entity = (DrinkWaterLogs) object;
                statement.Z(1, entity.getId());
                statement.Z(2, entity.getTime());
                statement.Z(3, entity.getDrinkAmount());
                statement.Z(4, entity.isInitialIcon() ? 1 : 0);
                statement.Z(5, entity.isLastItem() ? 1 : 0);

                // date is the only nullable field bound here; getLogsByDate checks it with isNull
                // when reading it back.
                if (entity.getDate() == null) {
                    statement.D(6);
                } else {
                    statement.p(6, entity.getDate());
                }
            }
        };
        this.logDeleteAdapter = new h_2(database, 0) {
            @Override
            public String b() {
                // Matches on id alone, so only getId() of the passed log matters. An id with no
                // row deletes nothing and does not throw.
                return "DELETE FROM `drink_water_logs_table` WHERE `id` = ?";
            }

            @Override
            public void d(f_2 statement, Object object) {
                statement.Z(1, ((DrinkWaterLogs) object).getId());
            }
        };
        // The update adapter is built but not kept; no method uses it.
        new h_2(database, 0) {
            @Override
            public String b() {
                return "UPDATE OR REPLACE `drink_water_logs_table` SET `id` = ?,`time` = ?,`drinkAmount` = ?,`isInitialIcon` = ?,`isLastItem` = ?,`date` = ? WHERE `id` = ?";
            }

            @Override
            public void d(f_2 statement, Object object) {
                DrinkWaterLogs entity = (DrinkWaterLogs) object;
                statement.Z(1, entity.getId());
                statement.Z(2, entity.getTime());
                statement.Z(3, entity.getDrinkAmount());
                statement.Z(4, entity.isInitialIcon() ? 1 : 0);
                statement.Z(5, entity.isLastItem() ? 1 : 0);

                if (entity.getDate() == null) {
                    statement.D(6);
                } else {
                    statement.p(6, entity.getDate());
                }
                statement.Z(7, entity.getId());
            }
        };
    }

    @Override
    public Object insertReminder(WaterReminderModel waterReminder, d_2<? super j_2> continuation) {
        return a2.a_2.e(database, new Callable<j_2>() {
            @Override
            public j_2 call() throws Exception {
                // r() is reached only if the insert did not throw; n() in the finally block runs
                // either way.
                database.c();
                try {
                    reminderInsertAdapter.e(waterReminder);
                    database.r();
                    return j_2.a;
                } finally {
                    database.n();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertLog(DrinkWaterLogs waterLog, d_2<? super Long> continuation) {
        return a2.a_2.e(database, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                database.c();
                try {
                    // c(_stmt) in the inner finally runs even when binding or executing throws,
                    // and it runs before the transaction's own finally.
                    final f_2 _stmt = logInsertAdapter.a();
                    long _result;
                    try {
                        logInsertAdapter.d(_stmt, waterLog);
                        // This value is what the caller receives as the Long result.
                        _result = _stmt.r0();
                    } finally {
                        logInsertAdapter.c(_stmt);
                    }
                    database.r();
                    return _result;
                } finally {
                    database.n();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteLog(DrinkWaterLogs waterLog, d_2<? super j_2> continuation) {
        return a2.a_2.e(database, new Callable<j_2>() {
            @Override
            public j_2 call() throws Exception {
                database.c();
                try {
                    final f_2 _stmt = logDeleteAdapter.a();
                    try {
                        logDeleteAdapter.d(_stmt, waterLog);
                        _stmt.w();
                    } finally {
                        logDeleteAdapter.c(_stmt);
                    }
                    database.r();
                    return j_2.a;
                } finally {
                    database.n();
                }
            }
        }, continuation);
    }

    @Override
    public Object getReminder(d_2<? super WaterReminderModel> continuation) {
        // There is no WHERE or ORDER BY. Only the first row becomes a model, and with several rows
        // the query does not fix which one comes first.
        final w_2 _statement = w_2.e("SELECT * FROM water_reminder_table", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return a2.a_2.c(database, _cancellationSignal, new Callable<WaterReminderModel>() {
            @Override
            public WaterReminderModel call() throws Exception {
                final Cursor _cursor = androidx.activity.u_2.s(database, _statement);
                try {
                    final int _cursorIndexOfId = s_2.g(_cursor, "id");
                    final int _cursorIndexOfIsWaterReminderEnable = s_2.g(_cursor, "isWaterReminderEnable");
                    final int _cursorIndexOfWaterReminderGoal = s_2.g(_cursor, "waterReminderGoal");
                    final int _cursorIndexOfWaterReminderCupCapacity = s_2.g(_cursor, "waterReminderCupCapacity");
                    final int _cursorIndexOfWaterReminderUnit = s_2.g(_cursor, "waterReminderUnit");
                    final int _cursorIndexOfWaterReminderStartTime = s_2.g(_cursor, "waterReminderStartTime");
                    final int _cursorIndexOfWaterReminderEndTime = s_2.g(_cursor, "waterReminderEndTime");
                    final int _cursorIndexOfWaterReminderInterval = s_2.g(_cursor, "waterReminderInterval");
                    final int _cursorIndexOfWaterReminderSound = s_2.g(_cursor, "waterReminderSound");
                    final int _cursorIndexOfWaterReminderStillRemember = s_2.g(_cursor, "waterReminderStillRemember");
                    final int _cursorIndexOfIsShowOnHomeEnable = s_2.g(_cursor, "isShowOnHomeEnable");
                    final WaterReminderModel _result;
                    // An empty table yields null, so callers must handle a missing reminder.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final boolean _tmpIsWaterReminderEnable;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsWaterReminderEnable);
                        _tmpIsWaterReminderEnable = _tmp != 0;
                        final int _tmpWaterReminderGoal;
                        _tmpWaterReminderGoal = _cursor.getInt(_cursorIndexOfWaterReminderGoal);
                        final int _tmpWaterReminderCupCapacity;
                        _tmpWaterReminderCupCapacity = _cursor.getInt(_cursorIndexOfWaterReminderCupCapacity);
                        final int _tmpWaterReminderUnit;
                        _tmpWaterReminderUnit = _cursor.getInt(_cursorIndexOfWaterReminderUnit);
                        final long _tmpWaterReminderStartTime;
                        // Start and end times are read as long; every other numeric column is read
                        // as int.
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
                        _result = new WaterReminderModel(_tmpId, _tmpIsWaterReminderEnable, _tmpWaterReminderGoal, _tmpWaterReminderCupCapacity, _tmpWaterReminderUnit, _tmpWaterReminderStartTime, _tmpWaterReminderEndTime, _tmpWaterReminderInterval, _tmpWaterReminderSound, _tmpWaterReminderStillRemember, _tmpIsShowOnHomeEnable);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.k();
                }
            }
        }, continuation);
    }

    @Override
    public Object countReminders(d_2<? super Integer> continuation) {
        // COUNT(*) always returns exactly one non-null row. An empty table gives 0, and the null
        // branches below are not reached.
        final w_2 _statement = w_2.e("SELECT COUNT(*) FROM water_reminder_table", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return a2.a_2.c(database, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = androidx.activity.u_2.s(database, _statement);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.k();
                }
            }
        }, continuation);
    }

    @Override
    public List<DrinkWaterLogs> getLogsByDate(String date) {
        // This is equality on the stored string, so the caller's date must use the same format as
        // when the log was saved. Rows whose date is NULL never match, because NULL = ? is not
        // true in SQL.
        final w_2 _statement = w_2.e("SELECT * FROM drink_water_logs_table WHERE date = ?", 1);
        int _argIndex = 1;
        _statement.p(_argIndex, date);
        database.b();
        final Cursor _cursor = androidx.activity.u_2.s(database, _statement);
        try {
            final int _cursorIndexOfId = s_2.g(_cursor, "id");
            final int _cursorIndexOfTime = s_2.g(_cursor, "time");
            final int _cursorIndexOfDrinkAmount = s_2.g(_cursor, "drinkAmount");
            final int _cursorIndexOfIsInitialIcon = s_2.g(_cursor, "isInitialIcon");
            final int _cursorIndexOfIsLastItem = s_2.g(_cursor, "isLastItem");
            final int _cursorIndexOfDate = s_2.g(_cursor, "date");
            // The method never returns null; with no matching rows the list is empty. Capacity is
            // taken from the cursor's row count.
            final List<DrinkWaterLogs> _result = new ArrayList<DrinkWaterLogs>(_cursor.getCount());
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
            _cursor.close();
            _statement.k();
        }
    }
}
