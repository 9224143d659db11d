/*
 * Shows courses as a cover from verImg plus formatName in a QuickTvAdapter list, and a click opens
 * the simple player with that course's courseId. While placeholder is true, the list reports eight
 * rows whatever its data holds.
 */
package com.velrevex.mod.zxx.ui.search.adapter

import android.view.View
import app.route.Router
import app.image.glide.GlideImageLoader
import com.velrevex.common.adapter.quickadapter.QuickTvAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.base.BaseCourse
import com.velrevex.mod.zxx.R

class SearchCourseV1Adapter : QuickTvAdapter<BaseCourse> {

    var placeholder: Boolean? = null

    protected constructor() : super(null)

    override fun convert(holder: QuickViewHolder?, course: BaseCourse?, i: Int) {
        // A null course leaves the row's views unbound.
        course ?: return
        GlideImageLoader.getInstance().load2(holder?.bind(R.id.iv_cover)!!.getView(), course.verImg)
        holder!!.bind(R.id.tv_name).setText(course.formatName)
    }

    override fun onItemClicked(view: View?, course: BaseCourse?, i: Int) {
        super.onItemClicked(view, course, i)
        course?.run{
            Router.create().openPlayerSimple(this.courseId)
        }
    }

    override fun getItemCount(): Int {
        return if(placeholder == true)  8 else super.getItemCount()
    }

}
