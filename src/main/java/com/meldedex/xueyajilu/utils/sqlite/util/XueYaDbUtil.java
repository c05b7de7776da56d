/*
 * Reads and writes XueYa rows through a new MySQLiteOpenHelper on each call, and each call closes
 * its database when it ends. Range filtering is shared: where builds the optional time clause and
 * args puts its cutoff first. Both must be given the same range, or the placeholders and values do
 * not line up. query maps every column of each row into a XueYa.
 */
package com.meldedex.xueyajilu.utils.sqlite.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.meldedex.xueyajilu.model.MyPage;
import com.meldedex.xueyajilu.model.xueya.XueYa;
import com.meldedex.xueyajilu.utils.sqlite.MySQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Readings in SQLite. A range is the index of the 14天/30天/90天/所有 tags: the last 14, 30 or 90
 * days, or all readings.
 */
public class XueYaDbUtil {

    /**
     * Ranges 0, 1 and 2 index these day counts; a range of 3 has no entry and means no time
     * filter.
     */
    private static final int[] RANGE_DAYS = {14, 30, 90};

    private static SQLiteDatabase db(Context context) {
        // Each call builds its own helper, and callers close the returned database with
        // try-with-resources.
        return new MySQLiteOpenHelper(context).getWritableDatabase();
    }

    public static void save(Context context, XueYa xueYa) {
        // id is not put, so AUTOINCREMENT assigns it and the id of the passed reading is ignored.
        ContentValues values = new ContentValues();
        values.put("high", xueYa.getHigh());
        values.put("low", xueYa.getLow());
        values.put("pulse", xueYa.getPulse());
        values.put("time", xueYa.getTime());
        values.put("note", xueYa.getNote());
        try (SQLiteDatabase db = db(context)) {
            db.insert(MySQLiteOpenHelper.TABLE_XUEYA, null, values);
        }
    }

    public static XueYa findById(Context context, int id) {
        List<XueYa> rows = query(context, " WHERE id = ?", new String[]{String.valueOf(id)});
        // Returns null when no row has that id.
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static void deleteById(Context context, int id) {
        try (SQLiteDatabase db = db(context)) {
            db.delete(MySQLiteOpenHelper.TABLE_XUEYA, "id = ?", new String[]{String.valueOf(id)});
        }
    }

    public static long countByRange(Context context, int range) {
        try (SQLiteDatabase db = db(context);
             Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + MySQLiteOpenHelper.TABLE_XUEYA + where(range),
                     args(range))) {
            // COUNT(*) always returns one row, so moveToFirst succeeds and an empty table gives 0.
            cursor.moveToFirst();
            return cursor.getLong(0);
        }
    }

    /**
     * Oldest first, as the chart draws them.
     */
    public static List<XueYa> listByRange(Context context, int range) {
        return query(context, where(range) + " ORDER BY time, id", args(range));
    }

    /**
     * Newest first, page.getPageSize() rows of page page.getPageNum(), which counts from 1.
     */
    public static List<XueYa> listByPage(Context context, MyPage page, int range) {
        // For pageNum 2 and pageSize 10 the offset is (2 - 1) * 10 = 10. These two values follow
        // the cutoff in args, in the same order as the placeholders.
        return query(context, where(range) + " ORDER BY time DESC, id DESC LIMIT ? OFFSET ?",
                args(range, page.getPageSize(), (page.getPageNum() - 1) * page.getPageSize()));
    }

    private static String where(int range) {
        // Ranges 0 to 2 get one placeholder, which args fills; range 3 gets no clause.
        return range < RANGE_DAYS.length ? " WHERE time >= ?" : "";
    }

    /**
     * The range's earliest time, if it has one, then the other values, all as query parameters.
     */
    private static String[] args(int range, Object... values) {
        List<String> args = new ArrayList<>();
        if (range < RANGE_DAYS.length) {
            // The long literal keeps the product from overflowing int: range 2 gives 90 * 86400000
            // = 7,776,000,000 ms, past the int limit.
            args.add(String.valueOf(System.currentTimeMillis() - RANGE_DAYS[range] * 86400000L));
        }
        for (Object value : values) {
            args.add(String.valueOf(value));
        }
        return args.toArray(new String[0]);
    }

    private static List<XueYa> query(Context context, String condition, String[] args) {
        List<XueYa> rows = new ArrayList<>();
        try (SQLiteDatabase db = db(context);
             Cursor c = db.rawQuery("SELECT * FROM " + MySQLiteOpenHelper.TABLE_XUEYA + condition, args)) {
            while (c.moveToNext()) {
                // getColumnIndexOrThrow throws at once if a column is missing from the result.
                rows.add(new XueYa(c.getInt(c.getColumnIndexOrThrow("id")), c.getInt(c.getColumnIndexOrThrow("high")),
                        c.getInt(c.getColumnIndexOrThrow("low")), c.getInt(c.getColumnIndexOrThrow("pulse")),
                        c.getLong(c.getColumnIndexOrThrow("time")), c.getString(c.getColumnIndexOrThrow("note"))));
            }
        }
        return rows;
    }
}
