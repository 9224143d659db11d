/*
 * Marks the clicked page tab as selected in its SerialNumberAdapter; it does not load pages
 * itself.
 */
package com.velrevex.mod.course.ui.course

import app.core.common.adapter.quick.listener.ItemClickListener
import com.velrevex.mod.course.ui.course.adapter.SerialNumberAdapter

class SerialItemClickListener(private val adapter: SerialNumberAdapter) : ItemClickListener<String> {
    override fun onItemClick(item: String?, position: Int) {
        adapter.selectedPosition = position
    }
}
