/*
 * Spacing for grid and linear lists: every item gets horizontalSpace after it (on its right) and
 * verticalSpace below it. Callers balance the trailing space with the list's padding, e.g. a
 * margin of 40 with spacing 16 gives a left padding of 40 and a right padding of 24.
 */
package com.velrevex.common.adapter.quickadapter.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final float horizontalSpace;
    private final float verticalSpace;

    public GridItemDecoration(float horizontalSpace, float verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(0, 0, Math.round(horizontalSpace), Math.round(verticalSpace));
    }
}
