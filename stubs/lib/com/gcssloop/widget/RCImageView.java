/*
 * Stand-in for gcssloop's RCImageView (rclayout, not served): an ImageView whose content is clipped
 * to rounded corners, set by the RCAttrs round_corner attributes or the radius setters.
 */
package com.gcssloop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RCImageView extends AppCompatImageView {
    private final RCHelper helper = new RCHelper();

    public RCImageView(Context context) {
        this(context, null);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RCImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper.init(context, attrs);
    }

    public int getTopRightRadius() {
        return (int) helper.radii[2];
    }

    public void setTopRightRadius(int topRightRadius) {
        helper.setCorner(1, topRightRadius);
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.clipPath(helper.clipPath(getWidth(), getHeight()));
        super.draw(canvas);
        canvas.restore();
    }
}
