/*
 * Shows course items with a fixed height, a cover image, a name and a tag, and opens the course on
 * click. The constructor flags choose single-line names and whether vertical covers are used.
 */
package com.velrevex.mod.course.ui.subject.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.channel.ChannelConfig
import app.glide.Argb8888Options
import app.image.glide.GlideImageLoader
import com.velrevex.common.adapter.quickadapter.QuickTvAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.SubjectList
import com.velrevex.common.widget.CourseTagView
import com.velrevex.mod.course.R

class SubjectAdapter(context: Context, val singleLine: Boolean, val verticalCover: Boolean, val itemHeight: Float): QuickTvAdapter<SubjectList.CourseList.Subject>(context, R.layout.course_item_subject) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickViewHolder {
        // itemHeight is truncated toward zero, so 180.7 becomes 180.
        return super.onCreateViewHolder(parent, viewType).apply { setHeight(itemHeight.toInt()) }
    }

    override fun convert(holder: QuickViewHolder?, t: SubjectList.CourseList.Subject?, position: Int) {
        holder?.apply {
            // The horizontal image is used only when vertical covers are off and the course is not
            // audio, so audio courses always get the vertical image.
            GlideImageLoader.getLazyInstance().loadWithOptions(
                bind(R.id.iv_cover).getView<ImageView>(),
                if (!verticalCover && t?.isAudioType != true) t?.horImg else t?.verImg,
                Argb8888Options()
            )
            bind(R.id.tv_name)?.apply {
                setText(t?.formatName)
                setSelected(singleLine)
            }
            // 该定制渠道不展示课程标签
            if (ChannelConfig.matchesChannel(ChannelConfig.Channel.CUSTOM_LANMEI)) return@apply
            // The return above leaves only this apply block, so the cover and name are bound on
            // every channel and only this step is skipped.
            bind(R.id.view_tag)?.getView<CourseTagView>()?.setCourseTagByPayable(t)
        }
    }

    override fun onItemClicked(view: View?, t: SubjectList.CourseList.Subject?, position: Int) {
        super.onItemClicked(view, t, position)

        t?.openCourseActivity()
    }
}
