/*
 * Binds speed rows for the TV dialog: each name is selected when its index equals
 * selectedPosition, and margins pad both list ends and centre each row vertically.
 */
package com.velrevex.mod.course.ui.course.dialog.adapter.speed

import android.content.Context
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.PlaySpeed
import com.velrevex.mod.course.R
import app.ads.getDimenPixelSize

class TvDialogSpeedAdapter(context: Context)
    : BaseDialogSpeedAdapter(context, R.layout.course_item_dialog_tv) {

    val edgePadding by lazy { R.dimen.qb_px_35.getDimenPixelSize() }
    val itemPadding by lazy { R.dimen.qb_px_30.getDimenPixelSize() }

    override fun convert(holder: QuickViewHolder?, speed: PlaySpeed?, position: Int) {
        holder ?: return
        holder.getView(R.id.tv_name).run {
            setText(speed?.name)
            val isSelected = selectedPosition?.let {
                it == position
            } ?: false
            setSelected(isSelected)
        }
        // Edge padding goes left of the first row and right of the last; top is half the spare
        // height, e.g. a 200 list and a 120 row give (200 - 120) / 2 = 40.
        holder.setMargins2(
            if (position == 0) edgePadding else itemPadding,
            (recyclerView.height - holder.layoutParams.height) / 2,
            if (position == dataSize - 1) edgePadding else 0,
            0
        )
    }
}
