/*
 * Keeps one selected tab position for a navigation row and adds a trailing margin after the last
 * tab. A click goes through updateSelection, which tells the listener the new and previous
 * positions, stores the new one and rebinds every row so subclasses redraw selection through
 * isPositionSelected.
 */
package com.velrevex.mod.home.ui.home.adapter

import android.content.Context
import android.view.View
import app.base.common.adapter.binding.callback.TypeDelegate as AppTarget
import com.velrevex.common.adapter.quickadapter.QuickTvAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.Nav
import com.velrevex.mod.home.R

@Suppress("LeakingThis")
open class BaseNavAdapter(context: Context, multiTypeSupport: AppTarget<Nav>) :
    QuickTvAdapter<Nav>(context, multiTypeSupport) {

    var selectedPosition: Int? = null
    var onSelectChangeListener: ((selection: Int?, previous: Int?, fromCallback: Boolean) -> Unit)? = null

    override fun convert(holder: QuickViewHolder?, nav: Nav?, position: Int) {
        holder?.let {
            // With 5 items only position 4 gets qb_px_20; the 0 branch clears a margin left on a
            // recycled holder.
            val lastMargin = if (position == itemCount - 1) {
                getDimen(R.dimen.qb_px_20)
            } else {
                0
            }
            it.setRightMargin(lastMargin)
        }
    }

    override fun onItemClicked(view: View?, nav: Nav?, position: Int) {
        super.onItemClicked(view, nav, position)
        updateSelection(position, false)
    }

    fun isPositionSelected(position: Int): Boolean {
        return position == selectedPosition
    }

    fun updateSelection(newPosition: Int?, fromCallback: Boolean) {
        // Called before the assignment so previous still holds the old value; it fires even when
        // the position does not change.
        onSelectChangeListener?.invoke(newPosition, selectedPosition, fromCallback)
        selectedPosition = newPosition
        notifyDataSetChanged()
    }
}
