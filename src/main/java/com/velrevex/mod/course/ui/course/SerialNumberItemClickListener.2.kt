/*
 * Moves both the selection and the focus of SerialNumberAdapter2 to the tapped position; the item
 * text is ignored.
 */
package com.velrevex.mod.course.ui.course

import app.core.common.adapter.quick.listener.ItemClickListener
import com.velrevex.mod.course.ui.course.adapter.SerialNumberAdapter2

class SerialNumberItemClickListener(
    private val adapter: SerialNumberAdapter2
) : ItemClickListener<@ParameterName(name = "item") String?> {
    override fun onItemClick(item: String?, position: Int) {
        adapter.setSelectedPosition(position)
        adapter.focusPosition(position)
    }
}
