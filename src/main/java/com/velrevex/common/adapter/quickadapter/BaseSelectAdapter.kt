/*
 * Adds selection state to a QuickTvAdapter. Single-select mode uses selectedPosition, and
 * multi-select mode uses the selectedItems list of data indexes. isSelected reads whichever one
 * multipleMode picks. Changes to either state trigger notifyDataSetChanged or notifyItemChanged so
 * bound views can redraw. The two listeners let callers react without polling.
 */
package com.velrevex.common.adapter.quickadapter

import android.content.Context
import app.base.common.adapter.binding.callback.TypeDelegate

abstract class BaseSelectAdapter<T> : QuickTvAdapter<T> {
    // 多选状态改变时回调
    var selectionListener: (() -> Unit)? = null
    // 单选位置改变时回调，多选不触发
    var positionListener: ((Int) -> Unit)? = null

    // 排除计数过的数量
    var excludedCount: Int = 0
    /**
     * Holds data indexes rather than items. Callers have to clear or adjust the list when the data
     * changes.
     */
    val selectedItems by lazy { mutableListOf<Int>() }

    // true多选，false单选
    var multipleMode: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    // 单选模式下选中的索引
    var selectedPosition: Int = -1
        set(value) {
            // Setting the same index again does nothing, so no redraw happens.
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    constructor(context: Context, layoutResId: Int) : super(context, layoutResId)

    constructor(context: Context, multiTypeSupport: TypeDelegate<T>) : super(context, multiTypeSupport)

    fun clearSelection() {
        selectedItems.clear()
        notifyDataSetChanged()
    }

    val selectedCount: Int
        get() = selectedItems.size

    val isAllSelected: Boolean
        get() = selectedCount == (data.size - excludedCount)

    fun isSelected(position: Int): Boolean {
        return if (multipleMode) selectedItems.contains(position)
        else selectedPosition == position
    }

    // 切换单个项的选中状态-多选
    fun toggleSelection(position: Int, notify: Boolean = true) {
        // The index is removed by value, because the Int element matches the remove(element)
        // overload.
        if (selectedItems.contains(position)) {
            selectedItems.remove(position)
        } else {
            selectedItems.add(position)
        }

        // selectionListener fires even when notify is false.
        if (notify) notifyItemChanged(position)
        selectionListener?.invoke()
    }

    // 设置选中项-单选
    fun selectPosition(position: Int) {
        selectedPosition = position
        positionListener?.invoke(position)
    }

    // 全选/取消全选
    fun toggleSelectAll(): Boolean {
        // Selects every index when fewer than data.size are selected, and otherwise clears the
        // selection. The return value reports which of the two happened.
        val select = selectedItems.size < data.size
        selectedItems.clear()
        if (select) {
            for (i in data.indices) {
                selectedItems.add(i)
            }
        }
        notifyDataSetChanged()
        return select
    }


}
