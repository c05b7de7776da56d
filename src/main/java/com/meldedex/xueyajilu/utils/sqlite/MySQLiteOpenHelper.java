/*
 * Opens xueyajilu.db at schema version 1 and creates the xueya table the first time the database
 * is opened. onUpgrade does nothing, so raising the version leaves the table as it is.
 */
package com.meldedex.xueyajilu.utils.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database: one table of blood-pressure readings, time in milliseconds.
 */
public class MySQLiteOpenHelper extends SQLiteOpenHelper {

    public static final String TABLE_XUEYA = "xueya";

    public MySQLiteOpenHelper(Context context) {
        super(context, "xueyajilu.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT lets SQLite assign each row's id, which is why save does not put one.
        db.execSQL("CREATE TABLE " + TABLE_XUEYA + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " high INTEGER, low INTEGER, pulse INTEGER, time INTEGER, note TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
