/*
 * The page list: a FocusCenterRecyclerView whose anchor ratio and padding rule can be set, and
 * whose focus search can be redirected. A move that stays inside the list keeps the list's own
 * choice; a move that would leave the list (or finds nothing) is handed to the FocusSearcher,
 * which gets the candidate through findFocus, or the focused view through findFocusFrom when
 * there is no candidate.
 */
package com.velrevex.lib_focushandler.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.focus.search.FocusSearcher;

public class BetterRecyclerView extends FocusCenterRecyclerView {

    private FocusSearcher focusSearchListener;

    public BetterRecyclerView(@NonNull Context context) {
        super(context);
    }

    public BetterRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BetterRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOffsetRatio(int offsetRatio) {
        this.offsetRatio = offsetRatio;
    }

    public void setIncludeTopBottomPadding(boolean include) {
        this.includeTopBottomPadding = include;
    }

    public void setFocusSearchListener(FocusSearcher listener) {
        this.focusSearchListener = listener;
    }

    @Override
    public View focusSearch(View focused, int direction) {
        View next = super.focusSearch(focused, direction);
        if (focusSearchListener == null || focused == null) {
            return next;
        }
        if (next != null && next != focused && isInside(next)) {
            return next;
        }
        return next == null ? focusSearchListener.findFocusFrom(focused, direction)
                : focusSearchListener.findFocus(next, direction);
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
