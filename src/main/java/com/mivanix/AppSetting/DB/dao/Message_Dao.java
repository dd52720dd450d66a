/*
 * Each method runs one query on the handle passed in, which DataBase.getMessage_Dao supplies after
 * open. The object keeps no state beyond that handle.
 */
package com.mivanix.AppSetting.DB.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.mivanix.FeaturesZone.PushNotification.Objects.ObjMessage;

import java.util.ArrayList;

/**
 * Reads, updates and deletes rows of the messages table.
 */
public class Message_Dao {
    private static final String TABLE = "messages";
    private static final String[] COLUMNS = {"id", "title", "content", "type", "meta_data", "seen", "receive_time", "long_date"};
    private final SQLiteDatabase db;

    public Message_Dao(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * Newest first.
     */
    public ArrayList<ObjMessage> all() {
        ArrayList<ObjMessage> list = new ArrayList<>();
        // Rows with the same receive_time fall back to id, so of two messages received at the same
        // moment the one inserted later comes first.
        Cursor c = db.query(TABLE, COLUMNS, null, null, null, null, "receive_time DESC, id DESC");
        while (c.moveToNext()) {
            // The indexes follow COLUMNS, from 0 for id to 7 for long_date; reordering that array
            // means changing these too.
            list.add(new ObjMessage(c.getInt(0), c.getString(1), c.getString(2), c.getString(3),
                    c.getString(4), c.getInt(5), c.getLong(6), c.getString(7)));
        }
        c.close();
        return list;
    }

    public int count_no_read_msg() {
        // Counts rows whose seen is 0, the column's default, so a newly stored message counts as
        // unread until Update saves another seen value.
        return (int) DatabaseUtils.queryNumEntries(db, TABLE, "seen = 0");
    }

    public void Update(ObjMessage msg) {
        ContentValues cv = new ContentValues();
        cv.put("title", msg.getTitle());
        cv.put("content", msg.getContent());
        cv.put("type", msg.getType());
        cv.put("meta_data", msg.getMeta_data());
        cv.put("seen", msg.getSeen());
        // Rows are matched by id. receive_time and long_date are left as they were, and an id with
        // no row changes nothing.
        db.update(TABLE, cv, "id = ?", new String[]{String.valueOf(msg.getId())});
    }

    public void Delete(int id) {
        db.delete(TABLE, "id = ?", new String[]{String.valueOf(id)});
    }
}
