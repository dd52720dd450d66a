package com.mivanix.Helper;

import android.view.View;

/**
 * Wraps HTML in a page that uses an app font from the assets.
 */
public class HTMLBuilder {

    /**
     * direction is a View.LAYOUT_DIRECTION_* value, size the font size in px.
     */
    public static String SetFontHtml(int direction, String fontAsset, String body, String size) {
        // Any value other than RTL, including inherit and locale, gives ltr.
        String dir = direction == View.LAYOUT_DIRECTION_RTL ? "rtl" : "ltr";
        // Inputs go in as is, so body must already be HTML and size digits only, e.g. "14" gives
        // 14px.
        return "<html dir=\"" + dir + "\"><head><meta charset=\"utf-8\"><style>"
                + "@font-face{font-family:AppFont;src:url('file:///android_asset/" + fontAsset + "');}"
                + "body{font-family:AppFont;font-size:" + size + "px;}</style></head><body>"
                + body + "</body></html>";
    }
}
