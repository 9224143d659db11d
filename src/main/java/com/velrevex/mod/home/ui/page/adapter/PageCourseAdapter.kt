/*
 * Binds Course items into a cell that shows a cover, a payment tag and, for synchronous courses,
 * the publisher. A click opens the course directly when ChannelConfig reports agreement; otherwise
 * it starts a PrivacyFlow whose callback opens the course only if agreed is true.
 */
package com.velrevex.mod.home.ui.page.adapter

import android.content.Context
import android.view.View
import com.velrevex.common.adapter.quickadapter.QuickTvAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.Course
import com.velrevex.common.widget.CourseTagView
import com.velrevex.mod.home.R
import app.channel.ChannelConfig
import app.util.PrivacyFlow
import app.image.glide.GlideImageLoader

/**
 * 课程列表 Adapter
 */
class PageCourseAdapter(context: Context) :
    QuickTvAdapter<Course>(context, R.layout.home_item_page_course) {


    override fun convert(holder: QuickViewHolder?, item: Course?, position: Int) {
        holder?.apply {
            GlideImageLoader.getLazyInstance()
                .load2(bind(R.id.iv_cover).getView(), item?.verImg)
            bind(R.id.view_tag).getView<CourseTagView>().setCourseTagByPayable(item)

            //同步课显示同步教材
            bind(R.id.tv_publisher).apply {
                // The publisher is hidden for null items and for courses that are not synchronous,
                // but setText still runs and may receive null.
                setVisible(item != null && item.isSynchronousCourse)
                setText(item?.publisher)
            }
        }
    }

    override fun onItemClicked(v: View?, item: Course?, position: Int) {
        super.onItemClicked(v, item, position)
        // 未通过时先经 PrivacyFlow 确认，确认后再打开课程
        if (ChannelConfig.isPrivacyAgreed()) {
            item?.openCourseActivity()
        } else {
            val privacyFlow = PrivacyFlow(context, true) { agreed ->
                if (agreed) item?.openCourseActivity()
            }
            // If start throws, the exception is only printed, so the click ends without opening
            // anything.
            try {
                privacyFlow.checkUserPrivacy()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
}
