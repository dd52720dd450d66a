package com.mivanix.AppSetting;

import android.content.Context;
import android.graphics.Color;

import com.mivanix.AppSetting.pref.Pref;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app settings JSON kept under Pref_JsonSetting. With no or bad JSON every getter returns its
 * default.
 */
public class App_Setting {
    private JSONObject json;

    public App_Setting(String json) {
        try {
            this.json = new JSONObject(json);
        } catch (JSONException e) {
            this.json = new JSONObject();
        }
    }

    public App_Setting(Context context) {
        // With nothing kept yet, every getter returns its default.
        this(new Pref(context).GetValue(Pref.Pref_JsonSetting, ""));
    }

    public String GetValue(String key, String def) {
        return json.optString(key, def);
    }

    /**
     * Values are hex with no '#', six or eight (ARGB) digits.
     */
    public int GetColor(String key, String defHex) {
        // For example, "FF0000" becomes "#FF0000". A value that is not hex throws
        // IllegalArgumentException.
        return Color.parseColor("#" + GetValue(key, defHex));
    }

    /**
     * A missing section or key gives "".
     */
    public String getString(String section, String key) {
        JSONObject obj = json.optJSONObject(section);
        return obj == null ? "" : obj.optString(key, "");
    }
}
