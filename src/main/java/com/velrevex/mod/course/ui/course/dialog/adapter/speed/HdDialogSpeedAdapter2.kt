/*
 * Binds a speed row for the single-text layout, showing the speed's name and selecting it when its
 * index equals selectedPosition.
 */
package com.velrevex.mod.course.ui.course.dialog.adapter.speed

import android.content.Context
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.PlaySpeed
import com.velrevex.mod.course.R

class HdDialogSpeedAdapter2(context: Context)
    : BaseDialogSpeedAdapter(context, R.layout.course_item_clarity_new) {

    override fun convert(holder: QuickViewHolder?, speed: PlaySpeed?, position: Int) {
        // A null selectedPosition leaves every row unselected.
        val isSelected = selectedPosition?.let {
            it == position
        } ?: false
        holder?.getView(R.id.tv_name)?.run {
            setText(speed?.name)
            setSelected(isSelected)
        }
    }
}
