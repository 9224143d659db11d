/*
 * Steers D-pad focus out of the paged resource list. Pressing up moves focus to the serial-number
 * cell that has focus in that adapter. Left and right turn to the previous or next page and keep
 * the serial-number selection on the same page index. Focus then lands on that serial cell, so the
 * shared serial adapter and this resource adapter must agree on page indices. Other directions
 * keep the current view.
 */
package com.velrevex.mod.course.ui.course

import android.view.View
import app.util.Logger
import paging.model.PageInfo2
import app.ui.focus.search.FocusSearcher
import com.velrevex.mod.course.ui.course.adapter.BaseResourceAdapter

class ResourceFocusSearchListener(
    private val adapter: BaseResourceAdapter,
    private val observer: ResourceObserver,
    private val pageInfo: PageInfo2,
) : FocusSearcher {

    override fun findFocus(focused: View?, direction: Int): View? {
        // Down and any unhandled direction return the view passed in, leaving focus where it is.
        var nextFocusView: View? = focused
        when (direction) {
            View.FOCUS_UP -> {
                // The result is null if the layout manager is missing or that cell is not laid
                // out.
                nextFocusView = observer.activity.serialNumberAdapter.recyclerView
                    .layoutManager
                    ?.findViewByPosition(
                        observer.activity.serialNumberAdapter.selectedPosition
                    )
            }
            // Page indices start at zero, so left acts only when showingPageIndex is above 0; on
            // the first page focus stays put.
            View.FOCUS_LEFT -> {
                // 处理向左/右的情况
                if (adapter.getCurrentPage() > 0) {
                    adapter.updateCurrentPage(adapter.getCurrentPage() - 1)
                    // The serial selection follows the new page index, and the resource adapter is
                    // focused before the lookup below so that it sees the new page.
                    observer.activity.serialNumberAdapter.selectedPosition = adapter.getCurrentPage()
                    adapter.focusPosition(observer.activity.serialNumberAdapter.selectedPosition)
                    Logger.logDebug(
                        "bbbbbbbb",
                        "resourceAdapter.pageIndex=" + adapter.getPageIndex() + "resourceAdapter.showingPageIndex=" + adapter.getCurrentPage() + "resourceAdapter.childIndex=" + adapter.getItemIndex()
                    )
                    // Focus moves to the serial-number cell, not into the resource list.
                    nextFocusView = observer.activity.serialNumberAdapter.recyclerView.layoutManager?.findViewByPosition(observer.activity.serialNumberAdapter.selectedPosition)
                }
            }
            // With pages = 3, right turns the page from index 0 or 1 but not from 2, the last
            // page.
            View.FOCUS_RIGHT -> {
                // 处理向左/右的情况
                if (adapter.getCurrentPage() < pageInfo.pages - 1) {
                    adapter.updateCurrentPage(adapter.getCurrentPage() + 1)
                    observer.activity.serialNumberAdapter.selectedPosition = adapter.getCurrentPage()
                    adapter.focusPosition(observer.activity.serialNumberAdapter.selectedPosition)
                    Logger.logDebug(
                        "bbbbbbbb",
                        "resourceAdapter.pageIndex=" + adapter.getPageIndex() + "resourceAdapter.showingPageIndex=" + adapter.getCurrentPage() + "resourceAdapter.childIndex=" + adapter.getItemIndex()
                    )
                    nextFocusView = observer.activity.serialNumberAdapter.recyclerView.layoutManager?.findViewByPosition(observer.activity.serialNumberAdapter.selectedPosition)
                }
            }
        }
        return nextFocusView
    }

    /**
     * Always hands back the starting view unchanged.
     */
    override fun findFocusFrom(focused: View, direction: Int): View {
        return focused
    }
}
