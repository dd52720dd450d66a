package com.mivanix.CustomViewes;

import android.graphics.drawable.GradientDrawable;

/**
 * Shapes built in code.
 */
public class StyleShape {

    /**
     * A rounded rectangle with a stroke; sizes in pixels.
     */
    public static GradientDrawable StrockShape(int strokeWidth, int radius, int strokeColor, int fillColor) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        // The same radius goes on all four corners.
        shape.setCornerRadius(radius);
        shape.setStroke(strokeWidth, strokeColor);
        shape.setColor(fillColor);
        return shape;
    }
}
