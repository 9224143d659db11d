/*
 * Click-driven tag list: clicking an item makes it the selected position, and each bound name view
 * is marked selected when its position matches.
 */
package com.velrevex.mod.course.ui.subject.adapter

import android.content.Context
import android.view.View
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.Tag
import com.velrevex.mod.course.R

class HdTagAdapter(context: Context) : BaseTagAdapter(context, R.layout.course_item_tag_hd) {

    override fun convert(holder: QuickViewHolder?, t: Tag?, position: Int) {
        holder ?: return
        holder.bind(R.id.tv_name)?.apply {
            setText(t?.name)

            setSelected(selectedPosition == position)
        }
    }

    override fun onItemClicked(view: View?, t: Tag?, position: Int) {
        super.onItemClicked(view, t, position)
        // Goes through the base setter, which redraws all items so the previous selection clears.
        selectedPosition = position
    }

}
