/*
 * Holds a nullable selected row for dialog list adapters; assigning it redraws the whole list so
 * every row can re-check isSelected.
 */
package com.velrevex.mod.course.ui.course.dialog.adapter

import android.content.Context
import androidx.annotation.LayoutRes
import com.velrevex.common.adapter.quickadapter.QuickTvAdapter

// 目录适配器基类（保存选中位置）
abstract class BaseDialogAdapter<T>(context: Context, @LayoutRes layoutId: Int) :
    QuickTvAdapter<T>(context, layoutId) {

    // 选中的目录位置，变更时刷新列表
    var selectedPosition: Int? = null
        set(value) {
            field = value
            // A full refresh is used so both the old and the new selected rows restyle.
            notifyDataSetChanged()
        }

    // 是否为选中位置
    open fun isSelected(position: Int) = selectedPosition?.let {
        it == position
    } ?: kotlin.run {
        false
    }
}
