/*
 * Binds the search result list, where each Item is a section title (type 1), a course card (type
 * 2) or an empty-result row (type 3). ItemLayoutResolver picks the layout from the type. convert
 * fills only types 1 and 2, so the type 3 layout shows as inflated. The keyword stored by
 * setKeyword is shared by every course row and is highlighted in each course name.
 */
package com.velrevex.mod.zxx.ui.search.adapter

import android.content.Context
import android.text.SpannableString
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.base.common.adapter.binding.callback.TypeDelegate
import app.channel.ChannelConfig
import app.ads.getDimenPixelSize
import app.util.HighlightUtils
import app.image.glide.GlideImageLoader
import com.velrevex.common.adapter.quickadapter.QuickAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.SearchCourse
import com.velrevex.common.bean.base.BaseCourse
import com.velrevex.common.widget.CourseTagView
import com.velrevex.mod.zxx.R

class SearchCourseAdapter(context: Context) : QuickAdapter<SearchCourseAdapter.Item>(
    context,
    ItemLayoutResolver
) {

    /**
     * type selects both the layout and the binding; title is read only for type 1 and course only
     * for type 2.
     */
    data class Item(
        val type: Int,
        val title: String? = null,
        val course: BaseCourse? = null
    )

    private var keyword: String = ""

    override fun convert(holder: QuickViewHolder?, item: Item?, i: Int) {
        holder ?: return
        when (item?.type) {
            1 -> {
                val v = holder.bind(R.id.tv_title).getView() as TextView
                // When ChannelConfig.isDebug() is true, the title gets a start margin of the
                // qb_px_20 dimension in pixels; the cast requires the title's parent to be a
                // ConstraintLayout.
                if (ChannelConfig.isDebug()) {
                    val lp = v.layoutParams as ConstraintLayout.LayoutParams
                    lp.marginStart = R.dimen.qb_px_20.getDimenPixelSize()
                }
                v.text = item.title
            }
            2 -> {
                // Type 2 items must carry a non-null SearchCourse, because this cast is unchecked.
                val course: SearchCourse = item.course as SearchCourse
                val cSrc = if (course.isZclResource || course.isYgResource) true else false
                // Example: a non-audio Zcl or Yg resource shows horImg center-cropped, an audio
                // one shows verImg still center-cropped, and any other course shows verImg
                // stretched with FIT_XY.
                val src = if (cSrc && !course.isAudioType) course.horImg else course.verImg
                (holder.bind(R.id.iv_cover).getView() as ImageView).run {
                    scaleType = if (cSrc) {
                        ImageView.ScaleType.CENTER_CROP
                    } else {
                        ImageView.ScaleType.FIT_XY
                    }
                    GlideImageLoader.getInstance().load2(this, src)
                }
                val txt: SpannableString = HighlightUtils.highlightKeyword(
                    keyword,
                    course.formatName,
                    ContextCompat.getColor(context, R.color.CommonColorFocused)
                )
                holder.bind(R.id.tv_name).setText(txt)
                (holder.bind(R.id.view_tag).getView() as CourseTagView).setCourseTagByPayable(course)
            }
        }
    }


    fun setKeyword(keyword: String?) {
        // A null keyword is ignored, so the previous keyword stays in use; a new one rebinds every
        // row so names are highlighted again.
        if (keyword == null) return
        this.keyword = keyword
        notifyDataSetChanged()
    }


    object ItemLayoutResolver : TypeDelegate<Item> {
        override fun resolveLayout(item: Item, position: Int, checked: Boolean): Int {
            return when (item.type) {
                1 -> R.layout.zxx_item_search_hd_title
                // Course rows use the tv-named layout only when ChannelConfig.isDebug() is true,
                // and the same flag sets the title margin in convert.
                2 -> if (ChannelConfig.isDebug()) R.layout.zxx_item_search_tv_course else R.layout.zxx_item_search_hd_course
                3 -> R.layout.zxx_item_search_hd_empty
                else -> 0
            }
        }
    }

}
