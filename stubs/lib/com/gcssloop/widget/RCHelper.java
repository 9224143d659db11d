/*
 * Stand-in for part of gcssloop's rclayout library (com.gcssloop.widget:rclayout, not served):
 * the corner radii shared by RCImageView and RCRelativeLayout, read from the RCAttrs attributes,
 * and the rounded clip path they draw through.
 */
package com.gcssloop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.gcssloop.rclayout.R;

class RCHelper {
    final float[] radii = new float[8];
    private final Path path = new Path();
    private final RectF rect = new RectF();

    void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RCAttrs);
        int corner = ta.getDimensionPixelSize(R.styleable.RCAttrs_round_corner, 0);
        setCorner(0, ta.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_top_left, corner));
        setCorner(1, ta.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_top_right, corner));
        setCorner(2, ta.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_bottom_right, corner));
        setCorner(3, ta.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_bottom_left, corner));
        ta.recycle();
    }

    /** Corner 0 top left, 1 top right, 2 bottom right, 3 bottom left (the order Path uses). */
    void setCorner(int corner, int radius) {
        radii[corner * 2] = radius;
        radii[corner * 2 + 1] = radius;
    }

    Path clipPath(int width, int height) {
        path.reset();
        rect.set(0, 0, width, height);
        path.addRoundRect(rect, radii, Path.Direction.CW);
        return path;
    }
}
