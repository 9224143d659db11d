/*
 * Calls onLoadMore when a list scrolled down shows its last item.
 */
package com.velrevex.common.widget

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessRecyclerOnScrollListener : RecyclerView.OnScrollListener() {

    abstract fun onLoadMore()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (dy > 0 && manager.findLastVisibleItemPosition() >= manager.itemCount - 1) {
            onLoadMore()
        }
    }
}
