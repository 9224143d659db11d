/*
 * Shows a teacher list in one of three row layouts, chosen once when the adapter is built: the
 * single-teacher layout, or, for several teachers, a layout picked by ChannelConfig.isDebug().
 * convert fills the portrait, name, intro and sometimes a title, and points tv_more at the teacher
 * detail route. It then either shows tv_more and stops, or hands off to addCourses to rebuild the
 * course strip. addCourses empties ll_course and fills it again on each bind. Every new holder's
 * item view is flagged with setFlagged.
 */
package com.velrevex.mod.course.ui.course.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.getDimenPixelSize
import app.channel.ChannelConfig
import app.glide.SmallHeadOptions
import app.image.glide.GlideImageLoader
import app.route.Router
import app.ui.flags.ViewFlags
import app.util.Logger
import com.velrevex.common.adapter.quickadapter.QuickTvAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.Teacher
import com.velrevex.mod.course.R
import com.velrevex.mod.course.ui.widget.TeacherCourseView

/**
 * Holds the teacher given at bind time, so the click opens that teacher's detail; a null teacher
 * passes a null id on.
 */
private class TeacherClickListener(private val teacher: Teacher?) : View.OnClickListener {
    override fun onClick(v: View?) {
        Router.create().openTeacherDetail(teacher?.id)
    }
}

/**
 * singleTeacher picks the layout and, in addCourses, how many courses show: 5 instead of 3.
 */
class TeachersAdapter(context: Context, private val singleTeacher: Boolean) :
    QuickTvAdapter<Teacher>(
        context,
        when {
            singleTeacher -> R.layout.course_player_item_single_teacher
            ChannelConfig.isDebug() -> R.layout.course_player_item_multi_teacher_tv
            else -> R.layout.course_player_item_multi_teacher_hd
        }
    ) {

    override fun convert(holder: QuickViewHolder?, item: Teacher?, position: Int) {
        GlideImageLoader.lazyInstance.loadWithOptions(
            holder?.bind(R.id.iv_protrait)!!.getView(),
            item?.bigimg, SmallHeadOptions()
        )
        holder.bind(R.id.tv_name).setText(item?.name)
        // tv_title is bound only for the single-teacher layout or when isDebug is true; the
        // remaining layout skips it.
        if (singleTeacher || ChannelConfig.isDebug()) {
            holder.bind(R.id.tv_title).setText(item?.zhicheng)
        }
        holder.bind(R.id.tv_intro).setText(item?.content)
        holder.bind(R.id.tv_more).setOnClickListener(TeacherClickListener(item))
        // In the isDebug multi-teacher case tv_more is always visible and no courses are added, so
        // the visibility rule in addCourses never runs there.
        if (ChannelConfig.isDebug() && !singleTeacher) {
            holder.bind(R.id.tv_more).setVisible(true)
            return
        }
        addCourses(holder, item)
    }

    /**
     * 课程列表
     */
    fun addCourses(holder: QuickViewHolder?, item: Teacher?) {
        if (item?.courseList == null && holder != null) {
            holder.bind(R.id.tv_more).setVisible(false)
            (holder.bind(R.id.ll_course).getView() as LinearLayout).removeAllViews()
        }
        item?.courseList?.let { teacherCourses ->
            if (holder == null) return@let
            // Example: singleTeacher false with 4 courses gives courseCount 3 and canExpand true,
            // so tv_more shows and only the first 3 are added; with exactly 3 courses tv_more is
            // hidden.
            val courseCount = if (singleTeacher) 5 else 3
            val canExpand = teacherCourses.size > courseCount
            holder.bind(R.id.tv_more).setVisible(canExpand)
            val layout = holder.bind(R.id.ll_course).getView() as LinearLayout
            // Clearing first stops a reused holder from piling new course views onto those from an
            // earlier bind.
            layout.removeAllViews()
            teacherCourses.take(courseCount).forEach { course ->
                val courseView = TeacherCourseView(context)
                courseView.setTeacherCourse(course)
                layout.addView(courseView)
                (courseView.layoutParams as LinearLayout.LayoutParams).also {
                    // Margins depend on isYgResource and singleTeacher; a non-yg course in the
                    // multi-teacher layout gets no margin change here.
                    if (course.isYgResource) {
                        if (singleTeacher) {
                            (holder.bind(R.id.tv_course).getView() as TextView).layoutParams.apply {
                                (this as ConstraintLayout.LayoutParams).leftMargin =
                                    getDimenPixelSize(R.dimen.qb_px_26)
                            }
                            it.marginEnd = getDimenPixelSize(R.dimen.qb_px_0)
                        } else {
                            it.marginEnd = getDimenPixelSize(R.dimen.qb_px_8)
                            (layout.layoutParams as ConstraintLayout.LayoutParams).also {
                                it.topMargin = getDimenPixelSize(R.dimen.qb_px_113)
                                it.leftMargin = getDimenPixelSize(R.dimen.qb_px_22)
                            }
                        }
                    } else {
                        if (singleTeacher) it.marginEnd = getDimenPixelSize(R.dimen.qb_px_8)
                    }
                }
            }
            Logger.logDebug("slfsfl", "convertTeacherCourseView")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickViewHolder {
        return super.onCreateViewHolder(parent, viewType).also {
            ViewFlags.setFlagged(it.itemView)
        }
    }
}
