/*
 * Shows a fixed list of six feedback category labels as a single-choice list. A click selects a
 * row through the base adapter, convert copies that selected state onto the row and its label, and
 * selectedNumber turns the chosen index into a one-based number.
 */
package com.velrevex.mod_practice.practice.feedback

import android.content.Context
import android.view.View
import com.velrevex.common.adapter.quickadapter.BaseSelectAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.mod_practice.R

/**
 * @desc : 类型选择adpter
 */
class FeedbackTypeAdapter(
    context: Context
) : BaseSelectAdapter<String>(context, R.layout.practice_feedback_type_item) {

    private val types: List<String> by lazy {
        listOf(
            "题干有误", "题干歧义", "展示错乱", "答案错误", "解析错误", "题干不全"
        )
    }

    init {
        replaceData(types)
    }

    override fun convert(holder: QuickViewHolder?, item: String, position: Int) {
        holder?.let {
            val selected = isSelected(position)
            holder.itemView.isSelected = selected
            holder.getView(R.id.tv_name)?.setText(item)?.setSelected(selected)
        }
    }

    /**
     * 选中的类型
     */
    val selectedNumber: Int
        get() = selectedPosition + 1

    override fun onItemClicked(view: View?, item: String?, i: Int) {
        super.onItemClicked(view, item, i)
        // selectPosition takes the clicked index, and selectedNumber adds one to selectedPosition,
        // so selecting the third label (index 2) reads as 3.
        selectPosition(i)
    }

}
