/*
 * Binds Course items into a grid-like list. Each card loads its vertical image, shows the
 * publisher only for synchronous courses, and opens the course on click. Row height is fixed when
 * each holder is created, while the empty view is stretched to fill the list.
 */
package com.velrevex.mod.course.ui.synchronous.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.image.glide.GlideImageLoader
import com.velrevex.common.adapter.quickadapter.QuickTvAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.Course
import com.velrevex.mod.course.R

/**
 * 课程同步 list course adapter
 */
internal class SyncCourseAdapter(
        context: Context,
        private val firstItemMargin: Int,
        private val itemHeight: Int
) : QuickTvAdapter<Course>(context, R.layout.course_item_sync_course) {

    init {
        emptyLayoutId = R.layout.course_item_sync_empty
    }

    override fun convert(holder: QuickViewHolder?, course: Course?, position: Int) {
        holder?.also {
            // Span group index 0 is the first row, so with three columns positions 0 to 2 get
            // firstItemMargin and later rows get 0.
            it.setTopMargin(if (getSpanGroupIndex2(position) == 0) firstItemMargin else 0)

            GlideImageLoader.lazyInstance.load2(holder.bind(R.id.iv).getView(), course?.verImg)

            val tvPublisher = holder.bind(R.id.tv_publisher)
            tvPublisher.setVisible(course?.isSynchronousCourse == true)
            tvPublisher.setText(course?.publisher)
        }
    }


    override fun onItemClicked(v: View?, course: Course?, position: Int) {
        super.onItemClicked(v, course, position)

        course?.openCourseActivity()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickViewHolder {
        val viewHolder = super.onCreateViewHolder(parent, viewType)
        // empty view fills the list area
        if (viewType == 1003) {
            viewHolder.setHeight(parent.height)

            // Uses the RecyclerView's inner width; a width of 1920 with 40 padding on each side
            // gives 1840.
            viewHolder.setWidth(recyclerView.width - recyclerView.paddingLeft - recyclerView.paddingRight)
        } else {
            viewHolder.setHeight(itemHeight)
        }
        return viewHolder
    }

}
