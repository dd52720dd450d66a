/*
 * Holds one stored message: id, title, content, type, metadata, receive time and its date text,
 * all fixed once built. seen is the only stored field that can change afterwards, through setSeen.
 * is_click starts false and exists only in memory for the inbox row.
 */
package com.mivanix.FeaturesZone.PushNotification.Objects;

/**
 * One row of the messages table. is_click is the inbox row's menu state and is not stored.
 */
public class ObjMessage {
    private final int id;
    private final String title;
    private final String content;
    private final String type;
    private final String meta_data;
    /**
     * Not final, unlike the other stored fields, so setSeen can change it, but nothing in this
     * class writes the change back to the table.
     */
    private int seen;
    private final long receive_time;
    private final String long_date;
    /**
     * Not a constructor argument, so every new message starts with it false.
     */
    private boolean is_click;

    public ObjMessage(int id, String title, String content, String type, String meta_data, int seen, long receive_time, String long_date) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.type = type;
        this.meta_data = meta_data;
        this.seen = seen;
        this.receive_time = receive_time;
        this.long_date = long_date;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public String getMeta_data() {
        return meta_data;
    }

    public int getSeen() {
        return seen;
    }

    public void setSeen(int seen) {
        this.seen = seen;
    }

    public long getReceive_time() {
        return receive_time;
    }

    public String getLongDate() {
        return long_date;
    }

    public boolean isIs_click() {
        return is_click;
    }

    public void setIs_click(boolean is_click) {
        this.is_click = is_click;
    }
}
