/*
 * A focus-aware linear layout manager that allows horizontal scrolling only when the page info
 * reports more than one page.
 */
package com.velrevex.mod.course.ui.course

import android.content.Context
import paging.model.PageInfo2
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusLinearLayoutManager

class CourseLinearLayoutManager(
    context: Context?, orientation: Int, reverseLayout: Boolean,
    lambda: CourseResourceObserver,
    private val pageInfo: PageInfo2
): FocusLinearLayoutManager(context, orientation, reverseLayout) {
    /**
     * The page count is read on every call, so a change to it takes effect without rebuilding the
     * manager. With zero or one page, horizontal scrolling is refused.
     */
    override fun canScrollHorizontally(): Boolean {
        return pageInfo.pages > 1
    }
}
