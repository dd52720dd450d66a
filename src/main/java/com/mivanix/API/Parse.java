/*
 * Each reader turns one JSON answer into app objects. getPost walks the WordPress post array with
 * org.json, getProductCategories hands the whole array to Gson, and getMainPage builds one
 * PBObject element per known element type, keeping the page's order. Required fields are read with
 * get methods, which throw JSONException when a field is missing or of the wrong type. Optional
 * fields use opt methods and fall back to "" or null. Act_Main treats that exception as a failed
 * load.
 */
package com.mivanix.API;

import android.content.Context;

import com.google.gson.Gson;
import com.mivanix.FeaturesZone.PageBuilder.Elements.ButtonsList.ObjPBEButton;
import com.mivanix.FeaturesZone.PageBuilder.Obj_Slider;
import com.mivanix.FeaturesZone.PageBuilder.PBObject;
import com.mivanix.FeaturesZone.Product.Objects.ObjProductCategory;
import com.mivanix.FeaturesZone.Wordpress.Objects.ObjPost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the store's answers: WordPress posts, WooCommerce product categories and the main page.
 */
public class Parse {

    /**
     * A post with no featured image gets the image "".
     */
    public static List<ObjPost> getPost(Context context, String json) throws JSONException {
        JSONArray array = new JSONArray(json);
        List<ObjPost> posts = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            ObjPost post = new ObjPost();
            // id and title.rendered are required; a post lacking either makes the whole list fail,
            // not just that post.
            post.id = item.getInt("id");
            post.title = item.getJSONObject("title").getString("rendered");
            // A missing date gives "".
            post.date = item.optString("date");
            JSONObject embedded = item.optJSONObject("_embedded");
            // Either level may be absent, and both absences lead to the "" image below.
            JSONArray media = embedded == null ? null : embedded.optJSONArray("wp:featuredmedia");
            // Only the first featured media entry counts; an entry without source_url also gives
            // "".
            post.image = media == null ? "" : media.getJSONObject(0).optString("source_url");
            posts.add(post);
        }
        return posts;
    }

    public static List<ObjProductCategory> getProductCategories(String json) {
        // The list is fixed-size and backed by the parsed array, so adding or removing throws
        // UnsupportedOperationException.
        return Arrays.asList(new Gson().fromJson(json, ObjProductCategory[].class));
    }

    /**
     * Elements of an unknown type are left out.
     */
    public static PBObject getMainPage(String json) throws JSONException {
        JSONObject page = new JSONObject(json);
        PBObject model = new PBObject();
        // No popup key gives "", which Act_Main takes as no popup.
        model.popup = page.optString("popup");
        JSONArray elements = page.getJSONArray("elements");
        for (int i = 0; i < elements.length(); i++) {
            JSONObject element = elements.getJSONObject(i);
            // Types match exactly and case-sensitively; the two slider types share one branch and
            // differ only in the vendor flag.
            switch (element.getString("type")) {
                case "slider":
                case "slider_vendor":
                    PBObject.Slider slider = new PBObject.Slider();
                    slider.vendor = element.getString("type").equals("slider_vendor");
                    JSONArray slides = element.getJSONArray("items");
                    for (int j = 0; j < slides.length(); j++) {
                        JSONObject slide = slides.getJSONObject(j);
                        // All four slide fields are required; action is read as an int and the
                        // rest as strings.
                        slider.items.add(new Obj_Slider(slide.getString("title"), slide.getString("pic"),
                                slide.getInt("action"), slide.getString("value")));
                    }
                    model.elements.add(slider);
                    break;
                case "buttons":
                    PBObject.ButtonList buttons = new PBObject.ButtonList();
                    buttons.cellType = element.getInt("cellType");
                    buttons.colorBG = element.getString("colorBG");
                    buttons.colorTxt = element.getString("colorTxt");
                    // The items array is written back to text so that Gson can map it onto
                    // ObjPBEButton by field name; the resulting list is fixed-size.
                    buttons.lst_items = Arrays.asList(new Gson().fromJson(element.getJSONArray("items").toString(), ObjPBEButton[].class));
                    model.elements.add(buttons);
                    break;
                case "posts":
                    PBObject.PostList posts = new PBObject.PostList();
                    // title, catId and cellType are required; catId stays a string and is later
                    // passed as it is to PBE_PostsList.Setup.
                    posts.title = element.getString("title");
                    posts.catId = element.getString("catId");
                    posts.cellType = element.getInt("cellType");
                    model.elements.add(posts);
                    break;
            }
        }
        return model;
    }
}
