/*
 * Binds a clarity row for the HD dialog layout, marking both the name text and the indicator view
 * selected when the row's string equals the chosen clarity.
 */
package com.velrevex.mod.course.ui.course.dialog.adapter.clarity

import android.content.Context
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import app.util.Logger
import com.velrevex.mod.course.R

class HdDialogClarityAdapter(context: Context)
    : BaseDialogClarityAdapter(context, R.layout.course_item_dialog_fn_hd) {

    override fun convert(holder: QuickViewHolder?, item: String?, position: Int) {
        holder ?: return
        // Computed once so the text and the indicator always show the same state.
        val isSelected = isSelected(position)
        holder.getView(R.id.tv_name)?.run {
            setText(item)
            setSelected(isSelected)
        }
        holder.getView(R.id.v_indicator)?.run {
            setSelected(isSelected)
        }
        Logger.logDebug("阿萨萨达萨达", "$isSelected  $selected")
    }
}
