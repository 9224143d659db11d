/*
 * Sets spacing between GridLayoutManager cells, one span group (row) at a time. On the first item
 * seen in a group, it counts the items in that row and finds this item's place in it. It then asks
 * SpanOffsetProvider for the gap sizes and splits the cross-axis gap into start/end paddings for
 * each item. The result is cached in groupCache under the group index. groupCache and
 * providerInternal must be set before the first layout pass. Cached groups stay until the caller
 * replaces groupCache, so later items in the row reuse the earlier computation.
 */
package com.velrevex.common.adapter.quickadapter.itemdecoration

import android.graphics.Rect
import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpanSizeItemDecoration : RecyclerView.ItemDecoration() {
    /**
     * Wrapped in Lazy so the caller decides when the SparseArray is created. getSpanGroups shares
     * the same instance.
     */
    lateinit var groupCache: Lazy<SparseArray<SpanGroup>>
    lateinit var providerInternal: SpanOffsetProvider

    /**
     * 获取当前项在本行中的序号
     */
    fun getRowStartOffset(
        layoutManager: GridLayoutManager,
        itemPosition: Int,
        totalCount: Int
    ): Int {
        val spanIndex = layoutManager.spanSizeLookup.getSpanIndex(
            itemPosition, layoutManager.spanCount
        )
        if (spanIndex == 0) return 0 // 行首，距离为0

        // This is the span just past this item. With spanCount 4 and span size 1, the item at
        // spanIndex 3 gives 4 and counts as the last in its row.
        val rowStartSpanIndex = spanIndex + layoutManager.spanSizeLookup.getSpanSize(itemPosition)
        if (rowStartSpanIndex == layoutManager.spanCount) return totalCount - 1 // 行尾

        var front = 0
        // In the left half of the row, the code walks back until the spans before it are used up.
        // In the right half, it walks forward from the row end. With spanCount 4 and all spans 1,
        // spanIndex 1 gives 1 and spanIndex 2 gives 3 - 1 = 2.
        if (spanIndex < layoutManager.spanCount / 2) {
            var currentPosition = itemPosition
            var remainingWidth = spanIndex
            while (remainingWidth > 0) {
                currentPosition--
                val size = layoutManager.spanSizeLookup.getSpanSize(currentPosition)
                remainingWidth -= size
                front++
            }
        } else {
            front = totalCount - 1
            var currentPosition = itemPosition
            var currentSpanIndex = rowStartSpanIndex
            while (currentSpanIndex < layoutManager.spanCount) {
                currentPosition++
                val size = layoutManager.spanSizeLookup.getSpanSize(currentPosition)
                currentSpanIndex += size
                front--
            }
        }
        return front
    }


    fun buildGroupItems(
        view: RecyclerView,
        layoutManager: GridLayoutManager,
        rowStartOffset: Int,
        totalItemCount: Int,
        itemPosition: Int,
        targetSize: Float
    ): List<SpanGroupItem> {
        val items = ArrayList<SpanGroupItem>(totalItemCount)
        // The current item is the anchor. Earlier positions are inserted at the front with
        // decreasing index, and later positions are appended until index reaches totalItemCount -
        // 1.
        items.add(SpanGroupItem(rowStartOffset, itemPosition))

        // 添加前面的项目
        if (rowStartOffset != 0) {
            var index = rowStartOffset
            var position = itemPosition
            while (index > 0) {
                index -= 1
                position -= 1
                items.add(0, SpanGroupItem(index, position))
            }
        }

        // 添加后面的项目
        if (rowStartOffset != (totalItemCount - 1)) {
            var index = rowStartOffset
            var position = itemPosition
            while (index < (totalItemCount - 1)) {
                index += 1
                position += 1
                items.add(SpanGroupItem(index, position))
            }
        }

        val isVertical = layoutManager.orientation == RecyclerView.VERTICAL
        // Gaps sit only between neighbours, so there are n - 1 gaps of targetSize, shared evenly
        // as averageOffset for each item.
        val totalOffset = targetSize * (totalItemCount - 1)
        val averageOffset = totalOffset / totalItemCount
        val lastIndex = totalItemCount - 1

        var preItem: SpanGroupItem? = null

        // 计算每个项的paddingStart/End
        items.forEachIndexed { index, item ->
            val paddingStart = if (index == 0) {
                0f
            } else preItem!!.let { targetSize - it.paddingEnd }
            item.paddingStart = paddingStart

            val paddingEnd = when (index) {
                // This works out to totalOffset / spanCount × spanSize. With width 1000, spanCount
                // 4, targetSize 20 and 4 single-span items, totalOffset is 60 and average is 15.
                // The end paddings come out as 15, 10, 5, 0 and the start paddings as 0, 5, 10,
                // 15. Each neighbouring pair then adds up to a 20px gap, and every item gives up
                // 15px.
                0 -> {
                    (if (isVertical) view.width.toFloat() else view.height.toFloat()).run {
                        (this / layoutManager.spanCount - minus(totalOffset) / layoutManager.spanCount) * layoutManager.spanSizeLookup.getSpanSize(item.position)
                    }
                }

                lastIndex -> 0f
                else -> averageOffset - item.paddingStart
            }
            item.paddingEnd = paddingEnd

            preItem = item
        }
        return items
    }


    // 计算当前行中当前项及之后的项数
    fun countRemainingInRow(
        itemPosition: Int,
        layoutManager: GridLayoutManager
    ): Int {
        val span = layoutManager.spanSizeLookup.getSpanIndex(itemPosition, layoutManager.spanCount)
        val size = layoutManager.spanSizeLookup.getSpanSize(itemPosition)
        // Recurses forward until an item fills the last span. With spanCount 3 and single spans,
        // the item at span 1 gives 2.
        return if (span + size >= layoutManager.spanCount)
            1
        else
            1 + countRemainingInRow(itemPosition + 1, layoutManager)
    }

    // 计算当前行中当前项及之前的项数
    fun countItemsBeforeInRow(itemPosition: Int, layoutManager: GridLayoutManager): Int {
        val span = layoutManager.spanSizeLookup.getSpanIndex(itemPosition, layoutManager.spanCount)
        // Recurses back to the item at span 0, counting the item itself.
        return if (span == 0)
            1
        else
            1 + countItemsBeforeInRow(itemPosition - 1, layoutManager)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        val layoutManager = parent.layoutManager as? GridLayoutManager
            ?: run {
                // 兼容性处理：调用父类方法
                super.getItemOffsets(outRect, view, parent, state)
                return
            }
        val itemPosition = parent.getChildAdapterPosition(view)
        val groupIndex = layoutManager.spanSizeLookup.getSpanGroupIndex(
            itemPosition,
            layoutManager.spanCount
        )
        val isVertical = layoutManager.orientation == RecyclerView.VERTICAL

        // 获取缓存的SpanGroup，如果不存在则创建新的
        val spanGroup = groupCache.value.get(groupIndex) ?: run {
            // The current item is counted by both helpers, so one is subtracted. With spanCount 3
            // and the item in the middle, 2 + 2 - 1 = 3.
            val itemsInRow = countRemainingInRow(itemPosition, layoutManager) +
                    countItemsBeforeInRow(itemPosition, layoutManager) - 1
            val rowStartOffset = getRowStartOffset(
                layoutManager,
                itemPosition,
                itemsInRow
            )

            // itemPosition - rowStartOffset is the adapter position of the row's first item.
            val dpx: Float = providerInternal.getXOffset(
                groupIndex,
                itemPosition - rowStartOffset,
                itemsInRow
            )
            val dpy: Float = providerInternal.getYOffset(
                groupIndex,
                itemPosition - rowStartOffset,
                itemsInRow
            )

            val groupItems = buildGroupItems(
                parent,
                layoutManager,
                rowStartOffset,
                itemsInRow,
                itemPosition,
                targetSize = if (isVertical) dpx else dpy
            )
            // Caching here means every later item in the same group skips this whole computation.
            SpanGroup(itemsInRow, dpx, dpy, groupItems).also {
                groupCache.value.put(groupIndex, it)
            }
        }

        // 设置当前项的偏移量
        spanGroup.items?.forEach { groupItem ->
            if (itemPosition == groupItem.position) {
                // The first group gets no leading offset, and later groups are pushed down
                // (vertical) or right (horizontal) by the provider's gap. The cross-axis sides
                // take the item's computed paddings.
                if (isVertical) {
                    outRect.left = groupItem.paddingStart.toInt()
                    outRect.top = if (groupIndex == 0) 0 else spanGroup.yOffset.toInt()
                    outRect.right = groupItem.paddingEnd.toInt()
                    outRect.bottom = 0
                } else {
                    outRect.left = if (groupIndex == 0) 0 else spanGroup.xOffset.toInt()
                    outRect.top = groupItem.paddingStart.toInt()
                    outRect.right = 0
                    outRect.bottom = groupItem.paddingEnd.toInt()
                }
            }
        }

    }

    /**
     * Returns the live cache, so edits made by the caller change what getItemOffsets reuses.
     */
    fun getSpanGroups(): SparseArray<SpanGroup> = groupCache.value


    interface SpanOffsetProvider {
        /**
         * 获取两项之间的水平偏移，以左的边距为基础
         * @param spanGroupIndex 行索引
         * @param itemsIndexInGroup 本行首项的位置
         * @param itemsCountInGroup 本行总项目数量
         */
        fun getXOffset(spanGroupIndex: Int, itemsIndexInGroup: Int, itemsCountInGroup: Int): Float

        /**
         * 获取两项之间的垂直偏移，以上的边距为基准
         * @param spanGroupIndex 行索引
         * @param itemsIndexInGroup 本行首项的位置
         * @param itemsCountInGroup 本行总项目数量
         */
        fun getYOffset(spanGroupIndex: Int, itemsIndexInGroup: Int, itemsCountInGroup: Int): Float
    }

    data class SpanGroup(
        val groupItemCount: Int,
        val xOffset: Float,
        val yOffset: Float,
        val items: List<SpanGroupItem>?,
    ) {
        override fun toString(): String =
            "Group(groupItemCount=$groupItemCount, xOffset=$xOffset, yOffset=$yOffset, items=$items)"
    }

    data class SpanGroupItem(
        val index: Int,
        val position: Int,
        var paddingStart: Float = 0f,
        var paddingEnd: Float = 0f,
    ) {
        override fun toString(): String =
            "GroupItem(index=$index, position=$position, paddingStart=$paddingStart, paddingEnd=$paddingEnd)"
    }

}
