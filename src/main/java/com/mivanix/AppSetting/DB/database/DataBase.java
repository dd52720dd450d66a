/*
 * Wraps an SQLiteOpenHelper. Call open before getMessage_Dao, because each DAO gets the handle
 * that open stored, and after close that handle is closed.
 */
package com.mivanix.AppSetting.DB.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mivanix.AppSetting.DB.dao.Message_Dao;

/**
 * The app database (mivanix.db). Rows of the messages table are inserted by the push service.
 */
public class DataBase {
    private final Helper helper;
    private SQLiteDatabase db;

    public DataBase(Context context) {
        helper = new Helper(context);
    }

    public void open() {
        // The first open creates mivanix.db and runs onCreate; later opens reuse the file.
        db = helper.getWritableDatabase();
    }

    public void close() {
        helper.close();
    }

    public Message_Dao getMessage_Dao() {
        return new Message_Dao(db);
    }

    private static class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, "mivanix.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // seen defaults to 0, so new rows start unread; AUTOINCREMENT keeps the ids of deleted
            // rows from being given out again.
            db.execSQL("CREATE TABLE messages (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, content TEXT,"
                    + " type TEXT, meta_data TEXT, seen INTEGER DEFAULT 0, receive_time INTEGER, long_date TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
