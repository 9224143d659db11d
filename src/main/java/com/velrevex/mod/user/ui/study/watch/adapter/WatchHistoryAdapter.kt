/*
 * Shows play records in a grid where date header items get their own layout and a full row, while
 * ordinary records fill single cells. The layout choice, the span size and the binding all test
 * isDate on the same item. editMode swaps each record's play icon for its delete controls.
 */
package com.velrevex.mod.user.ui.study.watch.adapter

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.common.adapter.binding.callback.TypeDelegate
import app.ads.getDimenPixelSize
import app.image.glide.GlideImageLoader
import com.velrevex.common.adapter.quickadapter.QuickTvAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.PlayRecord
import com.velrevex.mod.user.R

class WatchHistoryAdapter(context: Context) : QuickTvAdapter<PlayRecord>(
    context,
    object : TypeDelegate<PlayRecord> {
        /**
         * Returns 0 for a null item. Otherwise it returns the date layout for header items and the
         * record layout for the rest.
         */
        override fun resolveLayout(item: PlayRecord?, position: Int, isSelected: Boolean): Int {
            return item?.run {
                if (this.isDate) R.layout.user_item_watch_history_date else R.layout.user_item_watch_history
            } ?: 0

        }
    }
) {

    var editMode = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun bindRecyclerView(
        recyclerView: RecyclerView,
        layoutManager: RecyclerView.LayoutManager?
    ) {
        super.bindRecyclerView(recyclerView, layoutManager)
        // Spans are set only for a GridLayoutManager. With spanCount 4, a header or null item
        // takes all 4 columns and a record takes 1.
        if (layoutManager is GridLayoutManager) {
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val item = getItem(position)
                    return if (item != null && !item.isDate) 1 else layoutManager.spanCount
                }
            }
        }
    }

    override fun convert(holder: QuickViewHolder?, item: PlayRecord?, position: Int) {
        holder?.run {
            item?.run {
                val x = getDimenPixelSize(R.dimen.qb_px_10ss)
                // Only headers get a top margin. Every item gets the same side margins and bottom
                // margin.
                val y = if (this.isDate) getDimenPixelSize(R.dimen.qb_px_10) else 0
                setMargins2(x, y, x, getDimenPixelSize(R.dimen.qb_px_15))
                if (this.isDate) {
                    bind(R.id.tv_date).setText(item.dateStr)
                } else {
                    bind(R.id.tv_name).setText(item.resourceName)
                    GlideImageLoader.getInstance().load(bind(R.id.iv_cover).getView(), item.getHorImg())
                    val iconView = bind(R.id.iv_icon)
                    // In edit mode the play icon hides and the delete group shows. Both are
                    // rebound on every editMode change through its setter.
                    iconView.setVisible(!editMode)
                    val ivIcon = iconView.getView() as ImageView
                    GlideImageLoader.getInstance().load(ivIcon, R.drawable.user_icon_play)
                    bind(R.id.iv_audio).setVisible(item.isAudio())
                    bind(R.id.g_delete).setVisible(editMode)
                }
            }
        }
    }


}
