/*
 * A HorizontalScrollView that scrolls a child asking to be shown (the focused one) to the
 * horizontal centre of the view instead of just into view, within the scroll range.
 */
package com.velrevex.lib_focushandler.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class FocusHorizontalScrollView extends HorizontalScrollView {

    public FocusHorizontalScrollView(Context context) {
        super(context);
    }

    public FocusHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        if (getChildCount() == 0) {
            return 0;
        }
        int width = getWidth();
        int maxScroll = Math.max(0, getChildAt(0).getWidth() - (width - getPaddingLeft() - getPaddingRight()));
        int target = rect.centerX() - width / 2;
        target = Math.max(0, Math.min(target, maxScroll));
        return target - getScrollX();
    }
}
