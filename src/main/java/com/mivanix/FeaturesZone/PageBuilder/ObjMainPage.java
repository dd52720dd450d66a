/*
 * Holds one immutable main-page item: its text and picture, the action code and value that decide
 * what a tap does, and its cell layout and category id.
 */
package com.mivanix.FeaturesZone.PageBuilder;

/**
 * One item of the main page with the action its tap runs.
 */
public class ObjMainPage {
    public final String title;
    public final String pic;
    public final String value;
    /**
     * A boxed Long, so it may be null, and unboxing it to a number would then throw.
     */
    public final Long action;
    public final String type;
    public final int cellType;
    public final String catId;

    public ObjMainPage(String title, String pic, String value, Long action, String type, int cellType, String catId) {
        this.title = title;
        this.pic = pic;
        this.value = value;
        this.action = action;
        this.type = type;
        this.cellType = cellType;
        this.catId = catId;
    }

    public Long GetAction() {
        return action;
    }

    public String GetValue() {
        return value;
    }

    public String GetTitle() {
        return title;
    }
}
