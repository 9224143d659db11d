/*
 * Base adapter for ChainTag lists that keeps one selected index. On bind it writes the tag's
 * autoName into the text target each subclass supplies and marks that target selected for the
 * chosen row; setSelectedTagId moves the selection and rebinds every row.
 */
package com.velrevex.mod.course.ui.synchronous.adapter

import android.content.Context
import app.base.common.adapter.binding.AppTarget
import com.velrevex.common.adapter.quickadapter.QuickTvAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.ChainTag

internal abstract class BaseSyncTagAdapter(context: Context, layoutId: Int)
    : QuickTvAdapter<ChainTag>(context, layoutId) {

    /**
     * Starts at 0, so the first tag counts as selected before any setSelectedTagId call.
     */
    var selectedPosition = 0
        private set

    protected abstract fun getTextView(holder: QuickViewHolder?): AppTarget?

    override fun convert(holder: QuickViewHolder?, tag: ChainTag?, position: Int) {
        getTextView(holder)?.also {
            it.setText(tag?.autoName)
            it.setSelected(position == selectedPosition)
        }
    }

    fun getSelectedTag() = getItem(selectedPosition)

    fun isSelected(position: Int) = selectedPosition == position

    fun setSelectedTagId(id: String?) {
        data?.forEachIndexed { index, tag ->
            if (tag.id == id) {
                selectedPosition = index
                notifyDataSetChanged()
                // The first matching tag wins; if no id matches or data is null, the selection and
                // display stay unchanged.
                return
            }
        }
    }
}
