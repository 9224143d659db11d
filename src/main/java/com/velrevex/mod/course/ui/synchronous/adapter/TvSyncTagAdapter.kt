/*
 * TV variant of the tag adapter that also follows focus. The selected tag's text looks selected
 * only while its row lacks focus, and an indicator view marks the selected row either way. A focus
 * listener set on each new holder reapplies that state as focus moves.
 */
package com.velrevex.mod.course.ui.synchronous.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.base.common.adapter.binding.AppTarget
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.ChainTag
import com.velrevex.mod.course.R

/**
 * 课程同步 tv tag adapter
 */
internal class TvSyncTagAdapter(context: Context)
    : BaseSyncTagAdapter(context, R.layout.course_all_item_sync_tag_tv) {

    override fun convert(holder: QuickViewHolder?, tag: ChainTag?, position: Int) {
        super.convert(holder, tag, position)
        holder?.also {
            // Rebinding reads the current focus, so a refresh from setSelectedTagId keeps the focused
            // look.
            updateItemState(holder, position, holder.itemView.isFocused)
            holder.bind(R.id.v_indicator).setVisible(isSelected(position))
        }
    }

    override fun getTextView(holder: QuickViewHolder?): AppTarget? {
        return holder?.bind(R.id.tv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)

        holder.itemView.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            updateItemState(holder, holder.bindingAdapterPosition, hasFocus)
        }
        return holder
    }

    private fun updateItemState(holder: QuickViewHolder?, position: Int, hasFocus: Boolean) {
        // A focused selected row gets false, so the focus style replaces the selected style;
        // unselected rows are always false.
        holder?.bind(R.id.tv)?.setSelected(!hasFocus && isSelected(position))
    }
}
