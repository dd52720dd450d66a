package com.mivanix.CustomViewes;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Sets a typeface on a TextView or on every TextView inside a ViewGroup.
 */
public class SetFont {

    public static void applyTypeface(View view, Typeface tf) {
        // Views that are neither are left as they are; the loop reaches every depth.
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(tf);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyTypeface(group.getChildAt(i), tf);
            }
        }
    }
}
