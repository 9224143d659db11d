/*
 * Selects the default resource at the clicked position through selectResourceDefault. The label
 * text is not used.
 */
package com.velrevex.mod.course.ui.course

import com.core.common.adapter.quick.listener.ItemClickListener

class SerialNumberItemClickListener(private val initializer: SerialNumberAdapterInitializer): ItemClickListener<String> {
    override fun onItemClick(item: String?, position: Int) {
        selectResourceDefault(initializer.activity, position)
    }
}
