/*
 * Answers focus searches for the resource list in debug mode. Left and right moves page the
 * resource adapter and return the selected item of the serial-number list. Other directions keep
 * focus where it is. The page bounds come from the PageInfo given at construction, while the
 * current page lives on the adapter, so each move updates the page before the serial-number list
 * is queried.
 */
package com.velrevex.mod.course.ui.course

import android.view.View
import app.ui.focus.search.FocusSearcher
import paging.model.PageInfo2
import com.velrevex.mod.course.ui.course.adapter.BaseResourceAdapter

class CourseResourceFocusListener(
    private val adapter: BaseResourceAdapter,
    private val observer: CourseResourceObserver,
    private val pageInfo: PageInfo2
) : FocusSearcher {

    /**
     * Always returns the focused view unchanged, so this hook never redirects focus by itself.
     */
    override fun findFocusFrom(focused: View, direction: Int): View? = focused

    // Left/right turn the resource page and hand focus back to the selected serial number
    override fun findFocus(focused: View?, direction: Int): View? {
        return when (direction) {
            View.FOCUS_LEFT -> {
                // Page 0 has nothing before it, so focus stays put; from currentPage 3 it moves to
                // page 2 and selects that page's default resource.
                if (adapter.getCurrentPage() <= 0) {
                    focused
                } else {
                    adapter.updateCurrentPage(adapter.getCurrentPage() - 1)
                    observer.activity.selectSection(adapter.getCurrentPage(), false)
                    observer.activity.serialNumberAdapter.recyclerView
                        .layoutManager?.findViewByPosition(observer.activity.serialNumberAdapter.selectedPosition)
                }
            }
            View.FOCUS_UP -> {
                observer.activity.serialNumberAdapter.recyclerView
                    .layoutManager?.findViewByPosition(observer.activity.serialNumberAdapter.selectedPosition)
            }
            View.FOCUS_RIGHT -> {
                // With pages = 5 the last index is 4, so on page 4 focus stays put.
                if (adapter.getCurrentPage() >= pageInfo.pages - 1) {
                    focused
                } else {
                    adapter.updateCurrentPage(adapter.getCurrentPage() + 1)
                    observer.activity.selectSection(adapter.getCurrentPage(), false)
                    observer.activity.serialNumberAdapter.recyclerView
                        .layoutManager?.findViewByPosition(observer.activity.serialNumberAdapter.selectedPosition)
                }
            }
            else -> focused
        }
    }
}
