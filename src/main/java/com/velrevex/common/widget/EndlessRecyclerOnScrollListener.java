/*
 * Calls onLoadMore when a scroll ends with the last item of the list visible.
 */
package com.velrevex.common.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Set by each scroll that moves and consumed by the next idle state. It is cleared before
     * onLoadMore runs, so one scroll that ends at the bottom gives one call.
     */
    private boolean atEnd;

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Layout passes report a zero delta; ignoring them keeps the last scroll's answer.
        if (!(manager instanceof LinearLayoutManager) || (dx == 0 && dy == 0)) {
            return;
        }
        int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        // With 20 items and position 19 visible, 19 >= 19 gives true. With no visible item the
        // result is NO_POSITION, which gives false.
        atEnd = last != RecyclerView.NO_POSITION && last >= manager.getItemCount() - 1;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE && atEnd) {
            atEnd = false;
            onLoadMore();
        }
    }

    public abstract void onLoadMore();
}
