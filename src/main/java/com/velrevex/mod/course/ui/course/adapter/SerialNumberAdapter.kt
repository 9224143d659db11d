/*
 * Builds the strip of page-range labels for a list that holds twelve entries per page, such as
 * 1-12 and 13-24. pageInfo drives both the item count and the label text. selectedPosition,
 * playingPosition and playing only mark which label is highlighted and whether the playing
 * animation runs, and each setter redraws the whole strip. Setting selectedPosition to a new value
 * also reports it through onSelectPosition before the redraw.
 */
package com.velrevex.mod.course.ui.course.adapter

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.ViewGroup
import android.widget.ImageView
import app.ads.getDimenPixelSize
import app.ui.flags.ViewFlags
import com.velrevex.common.adapter.quickadapter.QuickTvAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.mod.course.R
import paging.model.PageInfo

class SerialNumberAdapter(context: Context, private val onSelectPosition: (Int) -> Unit) : QuickTvAdapter<String>(context, R.layout.course_item_serial_number) {
    var pageInfo: PageInfo? = null
    var selectedPosition: Int = -1
        set(value) {
            // The callback fires only when the value changes, but the redraw runs on every
            // assignment, including the same value.
            if (field != value) onSelectPosition.invoke(value)
            field = value
            notifyDataSetChanged()
        }
    var playingPosition: Int? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var playing: Boolean? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return pageInfo?.pages ?: 0
    }

    // Each page groups 12 numbers; the label is "start-end", or a single number when the page holds one
    override fun getItem(i: Int): String {
        if (pageInfo != null) {
            val start = 12 * i + 1
            // The last page ends at size, or 0 when size is null. With pages 3 and size 30 the
            // labels are 1-12, 13-24 and 25-30; with size 25 the last one reads just 25.
            val end = if (i == pageInfo?.pages?.minus(1)) pageInfo?.size ?: 0 else (i + 1) * 12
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
            val ivPlaying = it.getView(R.id.iv_playing)
            ivPlaying.setVisible(playingPosition != null && playingPosition == position)
            // The cast requires iv_playing to hold an AnimationDrawable, which is started or
            // stopped on every bind, even where the icon is hidden.
            val animationDrawable = ivPlaying.getView<ImageView>().drawable as AnimationDrawable
            if (playing == true) animationDrawable.start() else animationDrawable.stop()
            it.itemView.isSelected = selectedPosition == position
            it.getView(R.id.tv).setText(item)
            // Only the first item gets the wide left margin and only the last gets a right margin,
            // so both ends of the strip are inset by qb_px_40.
            it.setLeftMargin((if (position == 0) R.dimen.qb_px_40 else R.dimen.qb_px_10).getDimenPixelSize())
            it.setRightMargin(if (position == itemCount - 1) R.dimen.qb_px_40.getDimenPixelSize() else 0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickViewHolder {
        return super.onCreateViewHolder(parent, viewType).also {
            ViewFlags.setFlagged(it.itemView)
        }
    }
}
