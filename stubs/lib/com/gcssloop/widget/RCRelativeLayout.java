/*
 * Stand-in for gcssloop's RCRelativeLayout (rclayout, not served): a RelativeLayout whose
 * background and children are clipped to the rounded corners set by the RCAttrs attributes.
 */
package com.gcssloop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RCRelativeLayout extends RelativeLayout {
    private final RCHelper helper = new RCHelper();
    private boolean clipBackground = true;

    public RCRelativeLayout(Context context) {
        this(context, null);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper.init(context, attrs);
    }

    /** Whether the background is clipped with the children (true) or drawn whole (false). */
    public void setClipBackground(boolean clipBackground) {
        this.clipBackground = clipBackground;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        if (!clipBackground) {
            super.draw(canvas);
            return;
        }
        canvas.save();
        canvas.clipPath(helper.clipPath(getWidth(), getHeight()));
        super.draw(canvas);
        canvas.restore();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (clipBackground) {
            super.dispatchDraw(canvas);
            return;
        }
        canvas.save();
        canvas.clipPath(helper.clipPath(getWidth(), getHeight()));
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
