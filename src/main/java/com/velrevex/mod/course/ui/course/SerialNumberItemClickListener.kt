/*
 * A click on a page number. Through SerialNumberAdapterInitializer (CourseActivity2) it selects the
 * default resource at the clicked position through selectResourceDefault; on a SerialNumberAdapter2
 * (CourseTestActivity) it moves both the selection and the focus to the tapped position. The label
 * text is not used.
 */
package com.velrevex.mod.course.ui.course

import app.base.common.adapter.binding.callback.ItemClickListener
import com.velrevex.mod.course.ui.course.adapter.SerialNumberAdapter2

class SerialNumberItemClickListener private constructor(
    private val select: (Int) -> Unit
) : ItemClickListener<String> {

    constructor(initializer: SerialNumberAdapterInitializer) :
            this({ position -> initializer.activity.selectSection(position) })

    constructor(adapter: SerialNumberAdapter2) : this({ position ->
        adapter.selectedPosition = position
        adapter.focusPosition(position)
    })

    override fun onItemClick(item: String?, position: Int) {
        select(position)
    }
}
