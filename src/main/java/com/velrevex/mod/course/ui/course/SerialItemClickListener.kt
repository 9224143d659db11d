/*
 * Marks the clicked page tab as selected in its SerialNumberAdapter; it does not load pages
 * itself.
 */
package com.velrevex.mod.course.ui.course

import app.base.common.adapter.binding.callback.ItemClickListener
import com.velrevex.mod.course.ui.course.adapter.SerialNumberAdapter

class SerialItemClickListener(private val adapter: SerialNumberAdapter) : ItemClickListener<String> {
    override fun onItemClick(item: String?, position: Int) {
        adapter.selectedPosition = position
    }
}
