/*
 * A NestedScrollView that scrolls a child asking to be shown (the focused one) to the vertical
 * centre of the view instead of just into view, within the scroll range.
 */
package com.velrevex.lib_focushandler.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class FocusNestedScrollView extends NestedScrollView {

    public FocusNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public FocusNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        if (getChildCount() == 0) {
            return 0;
        }
        int height = getHeight();
        int maxScroll = Math.max(0, getChildAt(0).getHeight() - (height - getPaddingTop() - getPaddingBottom()));
        int target = rect.centerY() - height / 2;
        target = Math.max(0, Math.min(target, maxScroll));
        return target - getScrollY();
    }
}
