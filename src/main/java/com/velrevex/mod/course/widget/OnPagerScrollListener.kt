/*
 * Scroll listener base that reports the first fully visible position as the page once a
 * RecyclerView with a LinearLayoutManager stops scrolling. On every state change it also reports
 * whether scrolling is in progress.
 */
package com.velrevex.mod.course.widget

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 *  recyclerView scroll state listener, reports the page position when scrolling stops
 */
open class OnPagerScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
            if (layoutManager != null) {
                // This is RecyclerView.NO_POSITION (-1) when no item is fully visible, and
                // subclasses receive that value unchanged.
                val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                onPageSelected(firstVisibleItemPosition)
            }
        }
        onScrollingChanged(newState != RecyclerView.SCROLL_STATE_IDLE)
    }

    open fun onPageSelected(position: Int) {

    }

    /**
     * [newState] != [RecyclerView.SCROLL_STATE_IDLE]
     */
    open fun onScrollingChanged(state: Boolean) {
    }
}
