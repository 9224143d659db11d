/*
 * A ViewPager that lets its owner decide where focus goes when a move finds nothing inside the
 * pager. Without a listener it behaves like a plain ViewPager. With one, a focus search whose
 * result is empty or lies outside the pager, and a left/right arrow press that finds no view inside
 * the current page, are handed to the NextFocusFinder (focused view, candidate or null, direction)
 * instead of paging; the view it returns, if any, takes focus.
 */
package com.velrevex.lib_focushandler.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import app.ui.focus.search.NextFocusFinder;

public class FocusViewPager extends ViewPager {

    private NextFocusFinder focusNotFoundListener;

    public FocusViewPager(@NonNull Context context) {
        super(context);
    }

    public FocusViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFocusNotFoundListener(NextFocusFinder listener) {
        this.focusNotFoundListener = listener;
    }

    @Override
    public View focusSearch(View focused, int direction) {
        View next = super.focusSearch(focused, direction);
        if (focusNotFoundListener == null || focused == null) {
            return next;
        }
        if (next != null && isInside(next)) {
            return next;
        }
        return focusNotFoundListener.findNextFocus(focused, next, direction);
    }

    @Override
    public boolean arrowScroll(int direction) {
        View focused = findFocus();
        if (focusNotFoundListener != null && focused != null && focused != this
                && (direction == FOCUS_LEFT || direction == FOCUS_RIGHT)
                && FocusFinder.getInstance().findNextFocus(this, focused, direction) == null) {
            View next = focusNotFoundListener.findNextFocus(focused, null, direction);
            if (next != null) {
                next.requestFocus(direction);
            }
            return true;
        }
        return super.arrowScroll(direction);
    }

    private boolean isInside(View view) {
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            if (parent == this) {
                return true;
            }
            parent = parent.getParent();
        }
        return false;
    }
}
