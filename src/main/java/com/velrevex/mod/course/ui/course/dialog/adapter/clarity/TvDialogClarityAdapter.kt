/*
 * Binds clarity rows for the TV dialog, setting each name's selected state and giving every row
 * margins that pad both list ends and centre the row vertically.
 */
package com.velrevex.mod.course.ui.course.dialog.adapter.clarity

import android.content.Context
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.mod.course.R
import app.ads.getDimenPixelSize

class TvDialogClarityAdapter(context: Context)
    : BaseDialogClarityAdapter(context, R.layout.course_item_dialog_tv) {

    val edgePadding by lazy { R.dimen.qb_px_35.getDimenPixelSize() }
    val itemPadding by lazy { R.dimen.qb_px_30.getDimenPixelSize() }

    override fun convert(holder: QuickViewHolder?, item: String?, position: Int) {
        holder ?: return
        holder.getView(R.id.tv_name)?.run {
            setText(item)
            setSelected(this@TvDialogClarityAdapter.isSelected(position))
        }
        // Edge padding goes left of the first row and right of the last, others get item padding
        // on the left; top is half the spare height, e.g. (200 - 120) / 2 = 40.
        holder.setMargins2(
                if (position == 0) edgePadding else itemPadding,
                (recyclerView.height - holder.layoutParams.height) / 2,
                if (position == dataSize - 1) edgePadding else 0,
                0
        )
    }
}
