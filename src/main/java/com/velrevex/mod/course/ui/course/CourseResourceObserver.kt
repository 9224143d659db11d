/*
 * Reacts to each new page description for the course resources. The first call builds the resource
 * adapter and wires its layout, paging or focus handling and click listener into the activity.
 * Every call then pushes the page info to the serial-number adapter and the item count to the
 * catalog dialog's adapter. The adapter stored on the activity marks that setup has already run.
 */
package com.velrevex.mod.course.ui.course

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.channel.ChannelConfig
import paging.model.PageInfo2
import com.velrevex.mod.course.ui.course.adapter.BaseResourceAdapter
import com.velrevex.mod.course.ui.course.adapter.PagerGridResourceAdapter
import com.velrevex.mod.course.ui.course.adapter.TvGridResourceAdapter2
import com.velrevex.mod.course.ui.course.dialog.adapter.catalog.BaseDialogCatalogAdapter2

class CourseResourceObserver(val activity: CourseActivity2) : Observer<PageInfo2> {

    override fun onChanged(b1: PageInfo2) {
        // Setup runs only while no resource adapter is stored, so later updates go straight to
        // refreshing the serial-number and catalog adapters.
        if (activity.resourceAdapter == null) {
            val adapter: BaseResourceAdapter = if (ChannelConfig.isDebug()) {
                TvGridResourceAdapter2(activity.context)
            } else {
                PagerGridResourceAdapter(activity.context, b1!!.pages)
            }
            activity.resourceAdapter = adapter
            val resourceAdapter = activity.resourceAdapter
            if (resourceAdapter != null) {
                resourceAdapter.initLayoutManager(activity.binding.rvResource)
                if (!ChannelConfig.isDebug()) {
                    with(activity.binding.rvResource) {
                        layoutManager = CourseLinearLayoutManager(activity.context, RecyclerView.HORIZONTAL, false, this@CourseResourceObserver, b1!!)
                        // Page snapping is attached only when there is more than one page, because
                        // a single page has nothing to snap between.
                        if (b1.pages > 1) {
                            PagerSnapHelper().attachToRecyclerView(this)
                        }
                    }
                } else {
                    activity.binding.rvResource.setFocusSearchListener(
                        CourseResourceFocusListener(resourceAdapter, this, b1!!)
                    )
                }
                resourceAdapter.setOnPageItemClickListener(activity.resourceClickListener)
            }
        }
        activity.serialNumberAdapter.pageInfo = b1
        (activity.catalogDialog.adapter as BaseDialogCatalogAdapter2?)?.setItemCount(b1.size)
    }

}
