package com.mivanix.FeaturesZone.PageBuilder;

import com.mivanix.FeaturesZone.PageBuilder.Elements.ButtonsList.ObjPBEButton;

import java.util.ArrayList;
import java.util.List;

/**
 * The main page as the store sends it: its popup HTML ("" for none) and its elements in order,
 * each a Slider, a ButtonList or a PostList.
 */
public class PBObject {
    /**
     * Stays "" when the store sends no popup, so callers test for empty, not null.
     */
    public String popup = "";
    /**
     * In display order; element types the app doesn't know, such as video, are left out.
     */
    public List<Object> elements = new ArrayList<>();

    public static class ButtonList {
        public List<ObjPBEButton> lst_items = new ArrayList<>();
        public int cellType;
        /**
         * Colours as "#RRGGBB".
         */
        public String colorBG;
        public String colorTxt;
    }

    public static class Slider {
        public boolean vendor;
        public ArrayList<Obj_Slider> items = new ArrayList<>();
    }

    public static class PostList {
        public String title;
        public String catId;
        public int cellType;
    }
}
