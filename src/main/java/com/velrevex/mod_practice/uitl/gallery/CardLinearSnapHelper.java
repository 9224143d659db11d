/*
 * Snaps the card list like LinearSnapHelper unless disableSnap is set, in which case the snap
 * distance is zero on both axes and no snap movement is made.
 */
package com.velrevex.mod_practice.uitl.gallery;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class CardLinearSnapHelper extends LinearSnapHelper {

    /**
     * Read on each snap calculation, so changing it takes effect on the next fling or scroll end.
     */
    public boolean disableSnap = false;


    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        if (disableSnap) {
            return new int[]{0, 0};
        }
        return super.calculateDistanceToFinalSnap(layoutManager, targetView);

    }
}
