/*
 * Base for dialog adapters listing clarity strings: the chosen string is stored and mapped to
 * selectedPosition, and subclasses style each row through isSelected.
 */
package com.velrevex.mod.course.ui.course.dialog.adapter.clarity

import android.content.Context
import com.velrevex.mod.course.ui.course.dialog.adapter.BaseDialogAdapter

abstract class BaseDialogClarityAdapter(context: Context, layoutId: Int)
    : BaseDialogAdapter<String>(context, layoutId) {

    /**
     * 将对应的清晰度设置为选中状态，只会设置数据集中已存在的清晰度
     */
    var selected: String? = null
        set(value) {
            field = value
            data?.forEachIndexed { index, q ->
                if (q == value) {
                    selectedPosition = index
                    // Leaves the setter at the first match, so duplicates resolve to the earliest
                    // index; a value not in the data keeps the previous selectedPosition.
                    return
                }
            }
        }

    override fun isSelected(position: Int): Boolean {
        return getItem(position) == selected
    }
}
