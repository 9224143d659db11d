/*
 * A GridLayoutManager that scrolls a child asking to be shown (the focused one) to the centre of
 * the list instead of just into view. In a FocusCenterRecyclerView the list's own anchor settings
 * apply.
 */
package com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView;

public class FocusGridLayoutManager extends GridLayoutManager {

    public FocusGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean requestChildRectangleOnScreen(@NonNull RecyclerView parent, @NonNull View child,
                                                 @NonNull Rect rect, boolean immediate, boolean focusedChildVisible) {
        if (parent instanceof FocusCenterRecyclerView) {
            return ((FocusCenterRecyclerView) parent).centerChild(child, immediate);
        }
        return FocusCenterRecyclerView.scrollChildToAnchor(parent, child, 2, false, immediate);
    }
}
