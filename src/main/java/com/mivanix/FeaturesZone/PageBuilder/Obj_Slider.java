/*
 * Holds one immutable slide: the picture to show, plus a title, action code and value that match
 * the parameters of SliderActionManager.sliderAction.
 */
package com.mivanix.FeaturesZone.PageBuilder;

/**
 * One slide: its picture, and the action and value its tap runs.
 */
public class Obj_Slider {
    private final String title;
    private final String pic;
    /**
     * Uses the codes 1 to 6 of SliderActionManager; any other code makes a tap do nothing.
     */
    private final int action;
    private final String value;

    public Obj_Slider(String title, String pic, int action, String value) {
        this.title = title;
        this.pic = pic;
        this.action = action;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public int getAction() {
        return action;
    }

    public String getValue() {
        return value;
    }
}
