/*
 * Persists per-day step rows and recorded tracks through Room. Day rows go in whole through the
 * insertion adapter, whose statement and bind order both run date, timestamp, total, then h0 to
 * h23. They come back out through readDays, which is static so other DAOs can call it too. Single
 * columns change through execute, which every update and deleteByDate share. Tracks skip the
 * adapter and go straight to the writable database, with their point list flattened into one text
 * column that getAllTracks parses back.
 */
package daydetail;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.step.database.DayDetail;
import com.example.step.database.TrackHistory;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Reads and writes the day_detail table, one row a date; each hour's update writes that hour's
 * column of the row of the given date.
 */
public final class DayDetailDao_Impl implements DayDetailDao {
    /**
     * Used by every instance method here; readDays is static and takes its database as an argument
     * instead.
     */
    public final RoomDatabase __db;
    /**
     * Built once in the constructor and reused by every insert; its statement holds 27
     * placeholders.
     */
    public final EntityInsertionAdapter<DayDetail> __insertAdapterOfDayDetail;

    public DayDetailDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfDayDetail = new EntityInsertionAdapter<DayDetail>(__db) {
            @Override
            public String createQuery() {
                // The statement lists 27 columns in bind order: date at 1, timestamp at 2, total
                // at 3, then hour n at 4 + n, so h0 is 4 and h23 is 27. The values list gets one
                // placeholder per column. OR REPLACE replaces a row that clashes on a unique
                // constraint with the new one instead of failing.
                StringBuilder columns = new StringBuilder("`date`,`dateInTimeStamp`,`totalSteps`");
                StringBuilder values = new StringBuilder("?,?,?");
                for (int hour = 0; hour < 24; hour++) {
                    columns.append(",`h").append(hour).append('`');
                    values.append(",?");
                }
                return "INSERT OR REPLACE INTO `day_detail` (" + columns + ") VALUES (" + values + ")";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DayDetail entity) {
                statement.bindString(1, entity.getDate());
                // The Date is stored as epoch milliseconds, the same unit that getDaysBetween
                // binds and that readDays turns back into a Date.
                statement.bindLong(2, entity.getDateInTimeStamp().getTime());
                statement.bindLong(3, entity.getTotalSteps());
                // hours returns the 24 counts indexed by hour, so hour 5 lands at placeholder 9,
                // matching the column order built in createQuery.
                int[] hours = hours(entity);
                for (int hour = 0; hour < 24; hour++) {
                    statement.bindLong(4 + hour, hours[hour]);
                }
            }
        };
    }

    /**
     * Index i holds hour i's count; this order must stay aligned with createQuery's columns and
     * with the constructor arguments in readDays.
     */
    static int[] hours(DayDetail d) {
        return new int[]{d.getH0(), d.getH1(), d.getH2(), d.getH3(), d.getH4(), d.getH5(), d.getH6(), d.getH7(),
                d.getH8(), d.getH9(), d.getH10(), d.getH11(), d.getH12(), d.getH13(), d.getH14(), d.getH15(),
                d.getH16(), d.getH17(), d.getH18(), d.getH19(), d.getH20(), d.getH21(), d.getH22(), d.getH23()};
    }

    @Override
    public void insert(DayDetail dayDetail) {
        // Room rejects this blocking call on a thread that is inside a suspending transaction.
        // endTransaction in the finally rolls the insert back unless setTransactionSuccessful was
        // reached.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertAdapterOfDayDetail.insert(dayDetail);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteByDate(String date) {
        // Runs through execute in its own transaction; a date with no row deletes nothing.
        execute("DELETE FROM day_detail WHERE date = ?", date);
    }

    @Override
    public List<DayDetail> getDaysBetween(Date start, Date end) {
        // BETWEEN includes both ends: with start at 1000 ms and end at 2000 ms, rows stamped
        // exactly 1000 or 2000 are returned. A start later than end matches nothing. Rows come
        // back in ascending timestamp order.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM day_detail WHERE dateInTimeStamp BETWEEN ? AND ? ORDER BY dateInTimeStamp", 2);
        statement.bindLong(1, start.getTime());
        statement.bindLong(2, end.getTime());
        // readDays closes the cursor and releases this statement, so the statement must not be
        // used after the call.
        return readDays(__db, statement);
    }

    @Override
    public long insertTrack(TrackHistory track) {
        ContentValues values = new ContentValues();
        values.put("date", track.getDate());
        values.put("start_time", track.getStart_time());
        values.put("end_time", track.getEnd_time());
        values.put("minute_per_kilometer", track.getMinute_per_kilometer());
        values.put("steps", track.getSteps());
        values.put("kcal", track.getKcal());
        values.put("distance", track.getDistance());
        values.put("duration", track.getDuration());
        // Points are flattened as latitude,longitude pairs joined by semicolons: (1.5, 2.0) then
        // (3.0, 4.0) become "1.5,2.0;3.0,4.0", and an empty list gives an empty string.
        // getAllTracks splits on the same two separators.
        StringBuilder points = new StringBuilder();
        for (LatLng point : track.getPolylineList()) {
            points.append(points.length() == 0 ? "" : ";").append(point.latitude).append(',').append(point.longitude);
        }
        values.put("polylineList", points.toString());
        values.put("isCalories", track.isCalories());
        values.put("isRunning", track.isRunning());
        values.put("showDate", track.getShowDate());
        values.put("isSelected", track.isSelected());
        // This goes around Room's transaction wrapper. CONFLICT_REPLACE replaces any row clashing
        // on a unique constraint, and the returned value is the row id the database reports for
        // the insert.
        return __db.getOpenHelper().getWritableDatabase().insert("track_history", SQLiteDatabase.CONFLICT_REPLACE, values);
    }

    @Override
    public List<TrackHistory> getAllTracks() {
        // Newest id first.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM track_history ORDER BY id DESC", 0);
        Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            // The list is sized from the row count up front. The cursor is closed and the
            // statement released in finally, even when parsing throws.
            List<TrackHistory> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                List<LatLng> points = new ArrayList<>();
                // An empty stored string splits into one empty piece, which the check below skips,
                // so a track saved with no points reads back with an empty list.
                for (String point : text(cursor, "polylineList").split(";")) {
                    if (point.isEmpty()) continue;
                    String[] latLng = point.split(",");
                    // Each piece must hold a latitude and a longitude separated by a comma, as
                    // insertTrack writes them; any other shape makes parseDouble or the array
                    // index throw.
                    points.add(new LatLng(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1])));
                }
                TrackHistory track = new TrackHistory(text(cursor, "date"), text(cursor, "start_time"), text(cursor, "end_time"),
                        text(cursor, "minute_per_kilometer"), cursor.getInt(cursor.getColumnIndexOrThrow("steps")), text(cursor, "kcal"),
                        text(cursor, "distance"), text(cursor, "duration"), points, flag(cursor, "isCalories"), flag(cursor, "isRunning"),
                        flag(cursor, "showDate"));
                // The id is not a constructor argument, so it is set after construction;
                // deleteTracks and updateTrack match rows by this id.
                track.setId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                result.add(track);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * getColumnIndexOrThrow throws when the column is absent from the result, rather than
     * returning an index that reads the wrong data.
     */
    private static String text(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    /**
     * SQLite stores booleans as integers; any non-zero value reads as true.
     */
    private static boolean flag(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(column)) != 0;
    }

    @Override
    public void deleteTracks(List<Long> ids) {
        // Runs one delete per id with no enclosing transaction, so a failure partway through keeps
        // the deletions already done; an empty list does nothing.
        for (Long id : ids) {
            __db.getOpenHelper().getWritableDatabase().delete("track_history", "id = ?", new Object[]{id});
        }
    }

    @Override
    public void updateTrack(String distance, String kcal, long id) {
        // Only distance and kcal change, and an id with no row updates nothing. CONFLICT_NONE adds
        // no conflict clause to the update.
        ContentValues values = new ContentValues();
        values.put("distance", distance);
        values.put("kcal", kcal);
        __db.getOpenHelper().getWritableDatabase().update("track_history", SQLiteDatabase.CONFLICT_NONE, values, "id = ?", new Object[]{id});
    }

    /** Maps every row of the query to a DayDetail and releases the query. */
    public static List<DayDetail> readDays(RoomDatabase db, RoomSQLiteQuery statement) {
        // Column indexes are looked up once before the loop rather than per row; all 27 columns
        // must be in the result or the lookup throws.
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, statement, false, null);
        try {
            int date = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int stamp = CursorUtil.getColumnIndexOrThrow(cursor, "dateInTimeStamp");
            int total = CursorUtil.getColumnIndexOrThrow(cursor, "totalSteps");
            int[] hourColumns = new int[24];
            for (int hour = 0; hour < 24; hour++) {
                hourColumns[hour] = CursorUtil.getColumnIndexOrThrow(cursor, "h" + hour);
            }
            List<DayDetail> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // h[n] is hour n, unpacked into the constructor in the same 0 to 23 order that
                // hours uses.
                int[] h = new int[24];
                for (int hour = 0; hour < 24; hour++) {
                    h[hour] = cursor.getInt(hourColumns[hour]);
                }
                // The stored epoch milliseconds become a Date again, undoing the conversion done
                // in bind.
                result.add(new DayDetail(cursor.getString(date), new Date(cursor.getLong(stamp)), cursor.getInt(total),
                        h[0], h[1], h[2], h[3], h[4], h[5], h[6], h[7], h[8], h[9], h[10], h[11],
                        h[12], h[13], h[14], h[15], h[16], h[17], h[18], h[19], h[20], h[21], h[22], h[23]));
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void updateTotalSteps(int steps, String date) {
        // Rewrites only the day total; the hour columns keep their values.
        execute("UPDATE day_detail SET totalSteps = ? WHERE date = ?", steps, date);
    }

    /**
     * For example, updateColumn14(500, date) runs UPDATE day_detail SET h14 = ? WHERE date = ?
     * with 500 and the date; a date with no row changes nothing.
     */
    private void updateColumn(int hour, int steps, String date) {
        // The column name comes from the fixed hour index, never from input.
        execute("UPDATE day_detail SET h" + hour + " = ? WHERE date = ?", steps, date);
    }

    /**
     * Args bind by position starting at 1: an Integer goes in with bindLong, and any other value
     * is cast to String, so only those two types fit. Each call compiles a fresh statement and
     * runs it in its own transaction; the count of affected rows is dropped.
     */
    private void execute(String sql, Object... args) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = __db.compileStatement(sql);
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof Integer) statement.bindLong(i + 1, (Integer) args[i]);
            else statement.bindString(i + 1, (String) args[i]);
        }
        __db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Each of the 24 entry points fixes its hour and hands off to updateColumn, so hour n always
     * writes column hn.
     */
    @Override public void updateColumn0(int steps, String date) { updateColumn(0, steps, date); }
    @Override public void updateColumn1(int steps, String date) { updateColumn(1, steps, date); }
    @Override public void updateColumn2(int steps, String date) { updateColumn(2, steps, date); }
    @Override public void updateColumn3(int steps, String date) { updateColumn(3, steps, date); }
    @Override public void updateColumn4(int steps, String date) { updateColumn(4, steps, date); }
    @Override public void updateColumn5(int steps, String date) { updateColumn(5, steps, date); }
    @Override public void updateColumn6(int steps, String date) { updateColumn(6, steps, date); }
    @Override public void updateColumn7(int steps, String date) { updateColumn(7, steps, date); }
    @Override public void updateColumn8(int steps, String date) { updateColumn(8, steps, date); }
    @Override public void updateColumn9(int steps, String date) { updateColumn(9, steps, date); }
    @Override public void updateColumn10(int steps, String date) { updateColumn(10, steps, date); }
    @Override public void updateColumn11(int steps, String date) { updateColumn(11, steps, date); }
    @Override public void updateColumn12(int steps, String date) { updateColumn(12, steps, date); }
    @Override public void updateColumn13(int steps, String date) { updateColumn(13, steps, date); }
    @Override public void updateColumn14(int steps, String date) { updateColumn(14, steps, date); }
    @Override public void updateColumn15(int steps, String date) { updateColumn(15, steps, date); }
    @Override public void updateColumn16(int steps, String date) { updateColumn(16, steps, date); }
    @Override public void updateColumn17(int steps, String date) { updateColumn(17, steps, date); }
    @Override public void updateColumn18(int steps, String date) { updateColumn(18, steps, date); }
    @Override public void updateColumn19(int steps, String date) { updateColumn(19, steps, date); }
    @Override public void updateColumn20(int steps, String date) { updateColumn(20, steps, date); }
    @Override public void updateColumn21(int steps, String date) { updateColumn(21, steps, date); }
    @Override public void updateColumn22(int steps, String date) { updateColumn(22, steps, date); }
    @Override public void updateColumn23(int steps, String date) { updateColumn(23, steps, date); }
}
