/*
 * Shows recommended subjects as fixed-height cover cards. convert loads each cover image and sets
 * the tag badge from the subject's payable state, and onCreateViewHolder fixes every item to
 * itemHeight. A click runs the base handling and then opens the subject's course screen.
 */
package com.velrevex.mod.course.ui.course.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.image.glide.GlideImageLoader
import app.ui.flags.ViewFlags
import com.velrevex.common.adapter.quickadapter.QuickTvAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.SubjectList
import com.velrevex.common.widget.CourseTagView
import com.velrevex.mod.course.R

class RecommendSubjectAdapter(context: Context, private val itemHeight: Float) : QuickTvAdapter<SubjectList.CourseList.Subject>(context, R.layout.course_item_recommend_subject) {
    override fun convert(holder: QuickViewHolder?, t: SubjectList.CourseList.Subject?, i: Int) {
        holder?.also {
            GlideImageLoader.getLazyInstance().load(it.getView(R.id.iv_cover).getView<ImageView>(), t?.verImg)
            val tagView = it.getView(R.id.view_tag).getView<CourseTagView>()
            tagView.setCourseTagByPayable(t)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickViewHolder {
        return super.onCreateViewHolder(parent, viewType).also {
            // toInt truncates toward zero, so an itemHeight of 120.9 gives a height of 120.
            it.setHeight(itemHeight.toInt())
            ViewFlags.setFlagged(it.itemView)
        }
    }

    override fun onItemClicked(v: View, t: SubjectList.CourseList.Subject?, i: Int) {
        super.onItemClicked(v, t, i)
        // A null subject is skipped, so clicking an item without data opens nothing.
        t?.openCourseActivity()
    }
}
