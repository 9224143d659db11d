/*
 * Lists subject tags as a single-choice row. A click, or an outside call to selectPosition,
 * reports the chosen Tag to the listener, records its position and redraws every row, so only the
 * matching row is marked selected.
 */
package com.velrevex.mod.teacher.ui.list.adapter

import android.content.Context
import android.view.View
import com.velrevex.common.adapter.quickadapter.QuickTvAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.Tag
import com.velrevex.mod.teacher.R

class TeacherSubjectAdapter(
    context: Context,
    private val onSelectListener: (Tag?) -> Unit,
) : QuickTvAdapter<Tag>(context, R.layout.teacher_item_subject) {

    /**
     * Null until something is selected; only selectPosition can change it.
     */
    var selectedPosition: Int? = null
        private set

    override fun convert(holder: QuickViewHolder?, item: Tag?, pos: Int) {
        holder?.getView(R.id.tv_name)?.run {
            setText(item?.name)
            setSelected(pos == selectedPosition)
        }
    }

    override fun onItemClicked(v: View?, data: Tag?, position: Int) {
        super.onItemClicked(v, data, position)
        selectPosition(position)
    }

    /**
     * The listener is called before the stored position changes, so during the callback
     * selectedPosition still holds the previous choice.
     */
    fun selectPosition(position: Int?) {
        onSelectListener(getItem(position ?: -1))
        selectedPosition = position
        notifyDataSetChanged()
    }
}
