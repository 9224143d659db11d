/*
 * A grid layout manager that works out vertical scroll offset and range from recorded row sizes
 * rather than item counts, so rows of different sizes give a consistent scroll position. Whenever
 * a child's decorations are calculated, it posts a task. That task records the child's main-axis
 * size (size, margins and decoration insets) as the maximum for its span group in groupHeights.
 * The offset sums the recorded groups above the first visible one plus how far that row has
 * scrolled off. The range sums all recorded groups, so both grow as new rows are first laid out.
 */
package com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager

import android.content.Context
import android.graphics.Rect
import android.util.SparseArray
import android.view.View
import androidx.core.util.valueIterator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 支持多类型偏移的网格布局管理器
 */
open class MultiTypeOffsetGridLayoutManager(
    context: Context, spanCount: Int,
) : FocusGridLayoutManager(context, spanCount) {
    // 存储每组的高度
    private val groupHeights: SparseArray<Int?> by lazy { SparseArray() }

    override fun calculateItemDecorationsForChild(child: View, outRect: Rect) {
        super.calculateItemDecorationsForChild(child, outRect)
        // Deferred with post, so sizes and the binding position are read after the current layout
        // pass rather than during it.
        val insets = Rect(outRect)
        child.post {
            (child.layoutParams as GridLayoutManager.LayoutParams).also {
                val position = it.bindingAdapterPosition
                //获取组索引
                val spanGroupIndex = spanSizeLookup.getSpanGroupIndex(position, spanCount)
                val mainAxisOffset = when (orientation) {
                    HORIZONTAL -> (child.width + it.leftMargin + it.rightMargin) + insets.left + insets.right
                    VERTICAL -> (child.height + it.topMargin + it.bottomMargin) + insets.top + insets.bottom
                    else -> null
                } ?: 0
                // 更新组高度（取组内最大值）
                if (mainAxisOffset > (groupHeights[spanGroupIndex] ?: 0)) {
                    groupHeights.put(spanGroupIndex, mainAxisOffset)
                }
            }
        }
    }

    // 计算滚动偏移量
    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        if (childCount == 0) return 0
        val firstVisibleItemPosition = findFirstVisibleItemPosition()
        val firstView = findViewByPosition(firstVisibleItemPosition) ?: return 0
        val params = firstView.layoutParams as GridLayoutManager.LayoutParams
        // 偏移量 = -(当前视图顶部坐标 - 上边距 - 内边距)
        var totalOffset = 0 - (firstView.top - params.topMargin - paddingTop)
        val firstSpanGroupIndex = spanSizeLookup.getSpanGroupIndex(firstVisibleItemPosition, spanCount)
        // 累加之前所有组的高度
        for (i in 0 until firstSpanGroupIndex) {
            totalOffset += groupHeights[i] ?: 0
        }
        return totalOffset
    }

    // 计算滚动范围
    override fun computeVerticalScrollRange(state: RecyclerView.State): Int {
        val iterator = groupHeights.valueIterator()
        var totalRange = 0
        while (iterator.hasNext()) {
            totalRange += iterator.next() ?: 0
        }
        return totalRange
    }

    fun getCurrentScrollOffset(): Int {
        return computeVerticalScrollOffset(RecyclerView.State())
    }
}
