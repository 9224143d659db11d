/*
 * Binds each course of a course package into a cell with a cover image, a free or paid label, and
 * margins that depend on the item's place in the list. Clicking an item opens that course.
 */
package com.velrevex.mod.course.ui.pkg.adapter

import android.content.Context
import android.view.View
import com.velrevex.common.R.drawable
import com.velrevex.common.adapter.quickadapter.QuickTvAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.CoursePackage
import com.velrevex.mod.course.R
import app.ads.getDimenPixelSize
import app.image.glide.GlideImageLoader

/**
 *    Desc: 课程包-课程列表
 */
class CoursePackageCourseAdapter(context: Context) :
    QuickTvAdapter<CoursePackage.List.Course>(context, R.layout.course_item_package_course) {

    override fun convert(
        holder: QuickViewHolder?,
        course: CoursePackage.List.Course?,
        position: Int
    ) {
        // A null holder skips binding entirely. A null course still has its cover load called with
        // a null name and still gets margins, but its label is left untouched.
        holder?.apply {
            // 课程封面
            GlideImageLoader.getLazyInstance().load2(bind(R.id.iv_cover).getView<View>(), course?.formatName)
            // 课程标签
            course?.apply {
                bind(R.id.tv_free).apply {
                    // Paid wins over free: a course that is both shows the paid text and
                    // background, and one that is neither hides the label.
                    setVisible(isFree() || isPayable())
                    setText(if (isPayable()) "付费" else "免费")
                    setBackgroundRes(if (isPayable()) drawable.common_shape_subject_pay else drawable.common_shape_subject_free)
                }
            }
            // 外边距
            var marginLeft = getDimenPixelSize(R.dimen.qb_px_24)
            // The first item gets the wider left margin (qb_px_36 instead of qb_px_24), and only
            // the last item, at getDataSize() - 1, gets a right margin, so a single-item list gets
            // both.
            if (position == 0) marginLeft = getDimenPixelSize(R.dimen.qb_px_36)
            var marginRight = 0
            if (position == getDataSize() - 1) marginRight = getDimenPixelSize(R.dimen.qb_px_36)
            setMargins2(marginLeft, getDimenPixelSize(R.dimen.qb_px_24), marginRight, 0)
        }
    }

    override fun onItemClicked(view: View?, course: CoursePackage.List.Course?, position: Int) {
        super.onItemClicked(view, course, position)
        course?.openCourseActivity()
    }
}
