/*
 * Maps each PageElement2 row's lineType to its item layout, covering the same four cases that
 * PageElementAdapter binds.
 */
package com.velrevex.mod.home.ui.page.adapter

import com.velrevex.common.bean.PageElement2
import com.velrevex.mod.home.R
import app.base.common.adapter.binding.callback.TypeDelegate as ItemLayoutProvider

object ItemLayoutResolver : ItemLayoutProvider<PageElement2> {
    override fun resolveLayout(item: PageElement2, position: Int, hasMultiItemType: Boolean): Int {
        // Any other lineType, such as a module or scroll block row, gets the blank spacer row,
        // which the adapter leaves as it is.
        return   when(item.lineType) {
            1 -> R.layout.home_item_page_area_title
            2 -> R.layout.home_item_page_area_padding
            3 -> R.layout.home_item_page_area_element
            4 -> R.layout.home_item_page_area_course_list
            else -> R.layout.home_item_page_area_padding
        }
    }
}
