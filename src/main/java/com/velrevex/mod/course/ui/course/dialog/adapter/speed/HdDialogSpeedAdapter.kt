/*
 * Binds a speed row for the HD dialog layout, showing the speed's name and marking the text and
 * indicator selected when the row index equals selectedPosition.
 */
package com.velrevex.mod.course.ui.course.dialog.adapter.speed

import android.content.Context
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.PlaySpeed
import com.velrevex.mod.course.R

class HdDialogSpeedAdapter(context: Context)
    : BaseDialogSpeedAdapter(context, R.layout.course_item_dialog_fn_hd) {

    override fun convert(holder: QuickViewHolder?, speed: PlaySpeed?, position: Int) {
        // A null selectedPosition means no row is selected.
        val isSelected = selectedPosition?.let {
            it == position
        } ?: false
        holder?.getView(R.id.tv_name)?.run {
            setText(speed?.name)
            setSelected(isSelected)
        }
        holder?.getView(R.id.v_indicator)?.run {
            setSelected(isSelected)
        }
    }
}
