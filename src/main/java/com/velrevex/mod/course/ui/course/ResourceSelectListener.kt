/*
 * Switches the resource list to a page. If the adapter has no items for that page yet, it first
 * asks the view model to load them.
 */
package com.velrevex.mod.course.ui.course

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import app.util.Logger
import kotlinx.coroutines.launch

class ResourceSelectListener(private val initializer: SerialNumberAdapterInitializer): (Int) -> Unit {
    fun selectResource(page: Int) {
        // A missing adapter also triggers the load. In that case the currentPage assignments below
        // are skipped by their safe calls.
        if (initializer.activity.resourceAdapter == null || initializer.activity.resourceAdapter?.getPageItems(page) == null) {
            initializer.activity.courseVm.loadPage(page = page)
        }
        // While RecyclerView is computing layout, the page change is postponed by 50 ms on the
        // activity's lifecycle scope. That coroutine is cancelled if the activity is destroyed.
        if (initializer.activity.binding.rvResource.isComputingLayout) {
            initializer.activity.lifecycleScope.launch {
                delay(50)
                initializer.activity.resourceAdapter?.setCurrentPage(page)
                Logger.logDebug("ResourceSelectListener", "page=" + page + " itemCount=" + initializer.activity.resourceAdapter?.itemCount)
            }
        } else {
            initializer.activity.resourceAdapter?.setCurrentPage(page)
            Logger.logDebug("ResourceSelectListener", "page=" + page + " itemCount=" + initializer.activity.resourceAdapter?.itemCount)
        }
    }

    /**
     * Lets the adapter call this object as an (Int) -> Unit page callback.
     */
    override fun invoke(p1: Int) = selectResource(p1)
}
