/*
 * Draws the row of page dots under the answer pager, one item per question. The selected item is
 * drawn wider than the others, so the current page stands out.
 */
package com.velrevex.mod_practice.practice.complete

import android.content.Context
import com.velrevex.common.adapter.quickadapter.BaseSelectAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.qeustion.Question
import com.velrevex.mod_practice.R
import app.ads.getDimenPixelSize

class IndicatorAdapter(context: Context) :
     BaseSelectAdapter<Question>(context, R.layout.practice_item_page_indicator) {

    init {
        selectedPosition = 0
    }

    override fun convert(holder: QuickViewHolder?, question: Question?, i: Int) {
        holder?.itemView?.apply {
            // Selection is checked per position, and the view's layout params are resized in place
            // to the larger or smaller dimension resource.
            isSelected = isSelected(i)
            layoutParams.width =
                getDimenPixelSize(if (isSelected) R.dimen.qb_px_24 else R.dimen.qb_px_16)
        }
    }
}
