/*
 * Binds one numbered cell per question in the answer sheet, with background and text colour chosen
 * by the question's answer state and white text for the selected cell.
 */
package com.velrevex.mod_practice.practice.complete

import android.content.Context
import android.view.View
import com.velrevex.common.adapter.quickadapter.BaseSelectAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.qeustion.Question
import com.velrevex.mod_practice.R

class SheetPositionAdapter(context: Context, position: Int = 0) :
    BaseSelectAdapter<Question>(context, R.layout.practice_item_answer_sheet_position) {

    /**
     * Applies the initial selection given by the caller; the activity passes -1 in the debug
     * channel.
     */
    init {
        selectedPosition = position
    }

    override fun convert(helper: QuickViewHolder?, item: Question?, position: Int) {
        helper?.let {
            var bgRes = 0
            var textColor = 0
            // Flags 0–3 pick the unanswered, right, wrong and partly-right styles. Any other flag
            // or a null item leaves bgRes at 0, which removes the background, and leaves textColor
            // at 0.
            when (item?.answerStateFlag) {
                0 -> {
                    bgRes = R.drawable.practice_selector_answer_sheet_none
                    textColor = R.color.common_color_base_gray3
                }
                1 -> {
                    bgRes = R.drawable.practice_selector_answer_sheet_right
                    textColor = R.color.practice_color_green
                }
                2 -> {
                    bgRes = R.drawable.practice_selector_answer_sheet_wrong
                    textColor = R.color.practice_color_base_red2
                }
                3 -> {
                    bgRes = R.drawable.practice_selector_answer_sheet_part_right
                    textColor = R.color.practice_color_orange
                }
            }
            it.itemView.setBackgroundResource(bgRes)
            // The selected state drives the selector drawable, and the selected cell's text
            // switches to white.
            it.itemView.isSelected = isSelected(position)
            it.getView(R.id.tv_position)?.apply {
                setTextColorRes(if (isSelected(position)) {
                    R.color.practice_color_base_white
                } else {
                    textColor
                })
                // Cells are numbered from 1, so position 0 shows 1.
                setText((position + 1).toString())
            }
        }
    }

    /**
     * Clicking a cell makes its position the selected one.
     */
    override fun onItemClicked(v: View?, item: Question?, position: Int) {
        super.onItemClicked(v, item, position)
        selectPosition(position)
    }
}
