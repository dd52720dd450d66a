/*
 * The calls must run in order. withDrawable must come before tint, which would otherwise work on a
 * null drawable, and withColor before tint, or the tint is 0, fully transparent.
 */
package com.mivanix.CustomViewes;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Builds a tinted copy of a drawable resource:
 * withContext(ctx).withColor("#hex").withDrawable(res).tint().get().
 */
public class DrawableHelper {
    private final Context context;
    private int color;
    private Drawable drawable;

    private DrawableHelper(Context context) {
        this.context = context;
    }

    public static DrawableHelper withContext(Context context) {
        return new DrawableHelper(context);
    }

    public DrawableHelper withColor(String hex) {
        color = Color.parseColor(hex);
        return this;
    }

    public DrawableHelper withDrawable(int res) {
        drawable = ContextCompat.getDrawable(context, res);
        return this;
    }

    public DrawableHelper tint() {
        // mutate gives this drawable its own state, so the tint does not spread to other drawables
        // loaded from the same resource.
        drawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(drawable, color);
        return this;
    }

    public Drawable get() {
        return drawable;
    }
}
