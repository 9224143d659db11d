/*
 * A RecyclerView that keeps its focused item centred: whenever a child takes focus, the list
 * scrolls so that the child's centre lands on the middle of the area inside the padding (or, for a
 * subclass that changes offsetRatio, 1/offsetRatio of the way along). The focus layout managers use
 * the same calculation, so the result is the same whichever of them does the scrolling. When a
 * scroll settles it tells the focus frame (FocusWidgetHost) to move its border to the new place.
 */
package com.velrevex.lib_focushandler.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.focus.FocusWidgetHost;

public class FocusCenterRecyclerView extends RecyclerView implements FocusWidgetHost {

    /** The focused child's centre is moved to 1/offsetRatio of the visible length; 2 is the middle. */
    protected int offsetRatio = 2;
    /** When true the padding counts as visible area; otherwise only the area inside it does. */
    protected boolean includeTopBottomPadding = false;

    private FocusWidgetListener focusWidgetListener;

    public FocusCenterRecyclerView(@NonNull Context context) {
        super(context);
    }

    public FocusCenterRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusCenterRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        if (child != null && focused != null) {
            centerChild(child, false);
        }
    }

    /**
     * Scrolls so that the direct child sits at the anchor point; returns true if a scroll was
     * needed.
     */
    public boolean centerChild(@NonNull View child, boolean immediate) {
        return scrollChildToAnchor(this, child, offsetRatio, includeTopBottomPadding, immediate);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && focusWidgetListener != null) {
            focusWidgetListener.onFocusWidgetChanged();
        }
    }

    @Override
    public void setFocusWidgetListener(FocusWidgetListener listener) {
        focusWidgetListener = listener;
    }

    /**
     * Scrolls parent by the distance between child's decorated centre and the anchor, along each
     * axis its layout manager can scroll. For example, in a 1000 px tall list without padding and
     * ratio 2, a child centred at 800 px scrolls the list by 300 px.
     */
    public static boolean scrollChildToAnchor(@NonNull RecyclerView parent, @NonNull View child,
                                              int ratio, boolean includePadding, boolean immediate) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm == null || ratio <= 0 || child.getParent() != parent) {
            return false;
        }
        int dx = 0;
        int dy = 0;
        if (lm.canScrollHorizontally()) {
            int start = includePadding ? 0 : parent.getPaddingLeft();
            int end = includePadding ? parent.getWidth() : parent.getWidth() - parent.getPaddingRight();
            int center = (lm.getDecoratedLeft(child) + lm.getDecoratedRight(child)) / 2;
            dx = center - (start + (end - start) / ratio);
        }
        if (lm.canScrollVertically()) {
            int start = includePadding ? 0 : parent.getPaddingTop();
            int end = includePadding ? parent.getHeight() : parent.getHeight() - parent.getPaddingBottom();
            int center = (lm.getDecoratedTop(child) + lm.getDecoratedBottom(child)) / 2;
            dy = center - (start + (end - start) / ratio);
        }
        if (dx == 0 && dy == 0) {
            return false;
        }
        if (immediate) {
            parent.scrollBy(dx, dy);
        } else {
            parent.smoothScrollBy(dx, dy);
        }
        return true;
    }
}
