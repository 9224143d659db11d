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
import paging.model.PageInfo
import com.velrevex.mod.course.ui.course.adapter.BaseResourceAdapter
import com.velrevex.mod.course.ui.course.adapter.PagerGridResourceAdapter
import com.velrevex.mod.course.ui.course.adapter.TvGridResourceAdapter2
import com.velrevex.mod.course.ui.course.dialog.adapter.catalog.BaseDialogCatalogAdapter2

class CourseResourceObserver(val activity: CourseActivity2) : Observer<PageInfo> {

    override fun onChanged(b1: PageInfo?) {
        // Setup runs only while no resource adapter is stored, so later updates go straight to
        // refreshing the serial-number and catalog adapters.
        if (peekResourceAdapter(activity) == null) {
            val adapter: BaseResourceAdapter = if (ChannelConfig.isDebug()) {
                TvGridResourceAdapter2(peekContext(activity))
            } else {
                PagerGridResourceAdapter(peekContext(activity), b1!!.pages)
            }
            setResourceAdapter(activity, adapter)
            val resourceAdapter = peekResourceAdapter(activity)
            if (resourceAdapter != null) {
                resourceAdapter.initLayoutManager(peekBinding(activity).rvResource)
                if (!ChannelConfig.isDebug()) {
                    with(peekBinding(activity).rvResource) {
                        layoutManager = CourseResourceLayoutManager(peekContext(activity), RecyclerView.HORIZONTAL, false, this@CourseResourceObserver, b1!!)
                        // Page snapping is attached only when there is more than one page, because
                        // a single page has nothing to snap between.
                        if (b1.pages > 1) {
                            PagerSnapHelper().attachToRecyclerView(this)
                        }
                    }
                } else {
                    peekBinding(activity).rvResource.setFocusSearchListener(
                        CourseResourceFocusListener(resourceAdapter, this, b1!!)
                    )
                }
                resourceAdapter.setOnPageItemClickListener(peekResourceListener(activity))
            }
        }
        peekSerialNumberAdapter(activity).setPageInfo(b1!!)
        (peekCatalogDialog(activity).currentAdapter() as BaseDialogCatalogAdapter2?)?.setItemCount(b1.size)
    }

}
