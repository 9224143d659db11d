/*
 * Shows teacher search results with portrait, name, label and intro, and a click opens the teacher
 * detail by id. setKeyword stores the search term and rebinds every row so each name is
 * highlighted against it in the CommonColorFocused color. The layout depends on
 * ChannelConfig.isDebug().
 */
package com.velrevex.mod.zxx.ui.search.adapter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.channel.ChannelConfig
import app.route.Router
import app.util.HighlightUtils
import app.glide.SmallHeadOptions
import app.image.glide.GlideImageLoader
import com.velrevex.common.adapter.quickadapter.QuickAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.Teacher
import com.velrevex.mod.zxx.R

class SearchTeacherAdapter(context: Context) : QuickAdapter<Teacher>(
    context,
    if (ChannelConfig.isDebug()) R.layout.zxx_item_search_result_tv_teacher else R.layout.zxx_item_search_result_hd_teacher
) {

    private var keyword: String = ""

    override fun convert(holder: QuickViewHolder?, teacher: Teacher?, i: Int) {
        // The portrait loads bigimg through SmallHeadOptions.
        GlideImageLoader.getInstance().loadWithOptions(
            holder!!.bind(R.id.iv_protrait).getView(),
            teacher?.bigimg, SmallHeadOptions()
        )
        // When the name is null, tv_name is not updated at all, while label and intro are always
        // set.
        teacher?.name?.let {
            val spannable = HighlightUtils.highlightKeyword(
                keyword, it,
                ContextCompat.getColor(context, R.color.CommonColorFocused)
            )
            holder.bind(R.id.tv_name).setText(spannable)
        }
        holder.bind(R.id.tv_label).setText(teacher?.personalityLabel)
        holder.bind(R.id.tv_intro).setText(teacher?.content)
    }

    override fun onItemClicked(view: View?, teacher: Teacher?, i: Int) {
        super.onItemClicked(view, teacher, i)
        // A null teacher passes a null id to openTeacherDetail.
        Router.create().openTeacherDetail(teacher?.id)
    }


    fun setKeyword(keyword: String?) {
        // A null keyword is ignored, so the previous keyword stays in use.
        if (keyword == null) return
        this.keyword = keyword
        notifyDataSetChanged()
    }

}
