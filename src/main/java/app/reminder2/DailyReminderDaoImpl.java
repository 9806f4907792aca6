/*
 * A Room DAO for the daily reminder table whose methods take a Continuation and run their work
 * through CoroutinesRoom. Inserts go through DailyReminderInsertAdapter inside an explicit
 * transaction. The count and getReminder reads each acquire a RoomSQLiteQuery, run it on a cursor
 * and map at most the first row. In both reads, the cursor is closed and the statement released in
 * finally blocks, so they are freed even when mapping throws.
 */
package app.reminder2;

import androidx.room.CoroutinesRoom;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class DailyReminderDaoImpl implements DailyReminderDao {
   public final RoomDatabase __db;
   /**
    * Created once per DAO and reused for each insert; it holds the INSERT OR REPLACE statement for
    * this table.
    */
   public final DailyReminderInsertAdapter __insertAdapterOfDailyReminderDBModel;

   public DailyReminderDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertAdapterOfDailyReminderDBModel = new DailyReminderInsertAdapter(__db);
   }

   @Override
   public Object insert(final DailyReminderDBModel dailyReminderDBModel, Continuation<? super Unit> completion) {
      // The true flag tells CoroutinesRoom that this work runs inside a transaction.
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // write back; on success the row is committed.
            DailyReminderDaoImpl.this.__db.beginTransaction();

            try {
               DailyReminderDaoImpl.this.__insertAdapterOfDailyReminderDBModel.insert(dailyReminderDBModel);
               DailyReminderDaoImpl.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               DailyReminderDaoImpl.this.__db.endTransaction();
            }
         }
      }, completion);
   }

   @Override
   public Object countReminders(Continuation<? super Integer> completion) {
      // The query has no placeholders, so the acquired statement needs no bound arguments.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM user_daily_reminder", 0);
      CancellationSignal _cancellationSignal = new CancellationSignal();
      // A read run without a transaction; the CancellationSignal lets the query be cancelled
      // together with the calling coroutine.
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<Integer>() {
         @Override
         public Integer call() {
            Cursor _cursor = DBUtil.query(DailyReminderDaoImpl.this.__db, _statement, false, null);

            Integer _value;
            try {
               Integer _result;
               // COUNT(*) returns one row, but an absent row or a null value still maps to a null
               // Integer rather than throwing.
               if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                  int _tmp = _cursor.getInt(0);
                  _result = _tmp;
               } else {
                  _result = null;
               }

               _value = _result;
            } finally {
               _cursor.close();
               _statement.release();
            }

            return _value;
         }
      }, completion);
   }

   @Override
   public Object getReminder(Continuation<? super DailyReminderDBModel> completion) {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user_daily_reminder", 0);
      CancellationSignal _cancellationSignal = new CancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<DailyReminderDBModel>() {
         @Override
         public DailyReminderDBModel call() {
            Cursor _cursor = DBUtil.query(DailyReminderDaoImpl.this.__db, _statement, false, null);

            DailyReminderDBModel _value;
            try {
               // Column indexes are looked up by name before the cursor moves, so a missing column
               // throws instead of reading the wrong position.
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfIsAlarmEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlarmEnable");
               int _cursorIndexOfIsDay1Selected = CursorUtil.getColumnIndexOrThrow(_cursor, "isDay1Selected");
               int _cursorIndexOfIsDay2Selected = CursorUtil.getColumnIndexOrThrow(_cursor, "isDay2Selected");
               int _cursorIndexOfIsDay3Selected = CursorUtil.getColumnIndexOrThrow(_cursor, "isDay3Selected");
               int _cursorIndexOfIsDay4Selected = CursorUtil.getColumnIndexOrThrow(_cursor, "isDay4Selected");
               int _cursorIndexOfIsDay5Selected = CursorUtil.getColumnIndexOrThrow(_cursor, "isDay5Selected");
               int _cursorIndexOfIsDay6Selected = CursorUtil.getColumnIndexOrThrow(_cursor, "isDay6Selected");
               int _cursorIndexOfIsDay7Selected = CursorUtil.getColumnIndexOrThrow(_cursor, "isDay7Selected");
               int _cursorIndexOfDailyAlarmTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyAlarmTime");
               DailyReminderDBModel _result;
               // Only the first row is mapped and any further rows are ignored; an empty table
               // yields null.
               if (_cursor.moveToFirst()) {
                  int _tmpId;
                  _tmpId = _cursor.getInt(_cursorIndexOfId);
                  boolean _tmpIsAlarmEnable;
                  // Booleans are stored as integers; any nonzero value reads as true, which
                  // matches the 1 or 0 written by the insert adapter.
                  _tmpIsAlarmEnable = _cursor.getInt(_cursorIndexOfIsAlarmEnable) != 0;
                  boolean _tmpIsDay1Selected;
                  _tmpIsDay1Selected = _cursor.getInt(_cursorIndexOfIsDay1Selected) != 0;
                  boolean _tmpIsDay2Selected;
                  _tmpIsDay2Selected = _cursor.getInt(_cursorIndexOfIsDay2Selected) != 0;
                  boolean _tmpIsDay3Selected;
                  _tmpIsDay3Selected = _cursor.getInt(_cursorIndexOfIsDay3Selected) != 0;
                  boolean _tmpIsDay4Selected;
                  _tmpIsDay4Selected = _cursor.getInt(_cursorIndexOfIsDay4Selected) != 0;
                  boolean _tmpIsDay5Selected;
                  _tmpIsDay5Selected = _cursor.getInt(_cursorIndexOfIsDay5Selected) != 0;
                  boolean _tmpIsDay6Selected;
                  _tmpIsDay6Selected = _cursor.getInt(_cursorIndexOfIsDay6Selected) != 0;
                  boolean _tmpIsDay7Selected;
                  _tmpIsDay7Selected = _cursor.getInt(_cursorIndexOfIsDay7Selected) != 0;
                  long _tmpDailyAlarmTime;
                  _tmpDailyAlarmTime = _cursor.getLong(_cursorIndexOfDailyAlarmTime);
                  _result = new DailyReminderDBModel(_tmpId, _tmpIsAlarmEnable, _tmpIsDay1Selected, _tmpIsDay2Selected, _tmpIsDay3Selected, _tmpIsDay4Selected, _tmpIsDay5Selected, _tmpIsDay6Selected, _tmpIsDay7Selected, _tmpDailyAlarmTime);
               } else {
                  _result = null;
               }

               _value = _result;
            } finally {
               _cursor.close();
               _statement.release();
            }

            return _value;
         }
      }, completion);
   }
}
