/*
 * Builds a variant of the page-range strip with eight entries per page, whose look depends on the
 * TV channel and on focus. convert paints the background, the selection and the playing marker. It
 * also stores each item's position in the tv_nav tag, so focusListener can recolor that label and
 * report it. onSelectPosition is reached both from the selectedPosition setter, on a real change,
 * and directly whenever an item gains focus. The callback can therefore run again for a page that
 * is already selected.
 */
package com.velrevex.mod.course.ui.course.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.channel.ChannelConfig
import app.ads.getDimenPixelSize
import app.ui.flags.ViewFlags
import com.velrevex.common.adapter.quickadapter.QuickTvAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.mod.course.R
import paging.model.PageInfo2

class SerialNumberAdapter2(context: Context, private val onSelectPosition: (Int) -> Unit) : QuickTvAdapter<String>(context, R.layout.course_item_serial_number_new) {
    var pageInfo: PageInfo2? = null
    var selectedPosition: Int = -1
        set(value) {
            if (field != value) onSelectPosition.invoke(value)
            field = value
            notifyDataSetChanged()
        }
    var playingPosition: Int? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    fun setPlaying(b: Boolean?) {
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return pageInfo?.pages ?: 0
    }

    // Each page groups 8 numbers; the label is "start-end", or a single number when the page holds one
    override fun getItem(i: Int): String {
        if (pageInfo != null) {
            val start = 8 * i + 1
            // With pages 3 and size 20 the labels are 1-8, 9-16 and 17-20; with size 17 the last
            // label reads just 17.
            val end = if (i == pageInfo?.pages?.minus(1)) pageInfo?.size ?: 0 else (i + 1) * 8
            return if (start == end) {
                "$start"
            } else {
                "$start-$end"
            }
        }
        return ""
    }


    override fun convert(holder: QuickViewHolder?, item: String?, position: Int) {
        holder?.also {
            it.itemView.isSelected = selectedPosition == position
            // The background drawable is looked up and set again on every bind, using the TV
            // selector when ChannelConfig.isTv() is true.
            val bgId = if (ChannelConfig.isDebug())  R.drawable.course_selector_tag_new_tv else R.drawable.course_selector_tag_new
            it.itemView.background = ContextCompat.getDrawable(context, bgId)
            val playingPos =  playingPosition
            // The playing color applies only on TV and only while the playing item lacks focus;
            // every other label is white, matching what focusListener sets on focus changes.
            val textColorId =  if (ChannelConfig.isDebug() && playingPos != null && position == playingPos && !holder.itemView.hasFocus()){
                R.color.common_color1FE9FF
            }else R.color.colorWhite
            val tvNav = it.getView(R.id.tv_nav)
            tvNav.setText(item)
            // focusListener reads this tag back, so it is reset on every bind to keep recycled
            // views reporting their current position.
            tvNav.getView<View>().tag = position
            tvNav.setTextColorRes(textColorId)
            it.getView(R.id.iv_playing).getView<View>().visibility = (if (playingPosition != null && playingPosition == position) View.VISIBLE else View.GONE)
            it.setLeftMargin((if (position == 0) R.dimen.qb_px_40 else R.dimen.qb_px_10).getDimenPixelSize())
            it.setRightMargin(if (position == itemCount - 1) R.dimen.qb_px_40.getDimenPixelSize() else 0)
        }
    }

    // The label is highlighted only while the playing item has no focus; gaining focus selects the page
    val focusListener by lazy {
        View.OnFocusChangeListener { v, hasFocus ->
            val tvNav = v.findViewById<View>(R.id.tv_nav) as TextView
            // The cast relies on the Int position stored in convert.
            val pos = tvNav.tag as Int
            var colorId = R.color.colorWhite
            if (!hasFocus && playingPosition != null && playingPosition == pos) {
                colorId = R.color.common_color1FE9FF
            }
            tvNav.setTextColor(ContextCompat.getColor(context, colorId))
            if (hasFocus) onSelectPosition.invoke(pos)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickViewHolder {
        return super.onCreateViewHolder(parent, viewType).also {
            ViewFlags.setFlagged(it.itemView)
            // One lazily created listener is shared by all items; it still tells them apart
            // because it reads each view's own tag.
            it.itemView.onFocusChangeListener = focusListener
        }
    }
}
