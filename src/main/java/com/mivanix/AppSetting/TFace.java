/*
 * GetFont checks a static map keyed by asset path before reading the asset, so every later call
 * for that path, from any context, returns the same Typeface object.
 */
package com.mivanix.AppSetting;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Typefaces from the app assets, each asset path loaded once and kept.
 */
public class TFace {
    /**
     * Lives as long as the process; entries are never removed.
     */
    private static final HashMap<String, Typeface> fonts = new HashMap<>();

    public static Typeface GetFont(Context context, String path) {
        Typeface tf = fonts.get(path);
        if (tf == null) {
            tf = Typeface.createFromAsset(context.getAssets(), path);
            fonts.put(path, tf);
        }
        return tf;
    }

    public static Typeface GetFontAwesome(Context context) {
        return GetFont(context, "fontawesome-webfont.ttf");
    }
}
