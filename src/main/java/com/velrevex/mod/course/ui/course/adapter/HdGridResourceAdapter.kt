/*
 * Resource adapter built with no context, no layout and a span count of 0. Because of that span
 * count, isMultiColumn is false and the adapter follows the base adapter's single-column path.
 */
package com.velrevex.mod.course.ui.course.adapter

import androidx.recyclerview.widget.RecyclerView
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.CourseDetail

class HdGridResourceAdapter protected constructor() : BaseResourceAdapter(null, 0, 0) {

    override fun convertItem(
        holder: QuickViewHolder,
        pageItems: List<CourseDetail.Resource>?,
        resource: CourseDetail.Resource?,
        position: Int
    ) {
        TODO("Not yet implemented")
    }

    override fun createLayoutManager(recyclerView: RecyclerView?): RecyclerView.LayoutManager {
        TODO("Not yet implemented")
    }
}
