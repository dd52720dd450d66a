/*
 * Measures itself as a square and paints two filled circles behind the text. The outer circle uses
 * the stroke colour and a smaller one uses the solid colour, which leaves a ring as wide as the
 * stroke. Both colours start transparent, so nothing shows behind the text until they are set.
 */
package com.mivanix.CustomViewes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A square TextView that draws a filled circle with a stroke behind its text.
 */
public class CircularTextView extends AppCompatTextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float strokeWidth;
    private int strokeColor = Color.TRANSPARENT;
    private int solidColor = Color.TRANSPARENT;

    public CircularTextView(Context context) {
        super(context);
    }

    public CircularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measures once, then again using the larger side as an exact size for both: 40 by 24 px
        // becomes 40 by 40.
        int spec = MeasureSpec.makeMeasureSpec(Math.max(getMeasuredWidth(), getMeasuredHeight()), MeasureSpec.EXACTLY);
        super.onMeasure(spec, spec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The view is square, so half the width serves as both centre coordinates and the outer
        // radius.
        float c = getWidth() / 2f;
        paint.setColor(strokeColor);
        canvas.drawCircle(c, c, c, paint);
        paint.setColor(solidColor);
        // With a width of 40 px and a 4 px stroke, the outer circle has radius 20 and the inner
        // one 16.
        canvas.drawCircle(c, c, c - strokeWidth, paint);
        super.onDraw(canvas);
    }

    /**
     * Width in dp.
     */
    public void setStrokeWidth(int dp) {
        // Converted to pixels at once: 2 dp at density 2 is 4 px.
        strokeWidth = dp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    public void setStrokeColor(String hex) {
        // Color.parseColor needs the leading '#' here, unlike the Pref hex strings, and throws
        // IllegalArgumentException for a value it cannot read.
        strokeColor = Color.parseColor(hex);
        invalidate();
    }

    public void setSolidColor(String hex) {
        solidColor = Color.parseColor(hex);
        invalidate();
    }
}
