/*
 * Calls onLoadMore when a scroll down ends with the last item of the list visible.
 */
package com.velrevex.common.widget

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessRecyclerOnScrollListener : RecyclerView.OnScrollListener() {

    private var atEnd = false

    abstract fun onLoadMore()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        atEnd = dy > 0 && manager.findLastVisibleItemPosition() >= manager.itemCount - 1
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE && atEnd) {
            atEnd = false
            onLoadMore()
        }
    }
}
