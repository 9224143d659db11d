/*
 * Fits a grid of cards designed for a screen of designWidth into the width at hand: the columns
 * that fit the design width, and the item size scaled to the available width.
 */
package base.lib.core.util

class GridColumnConfig(
    availableWidth: Float,
    designWidth: Int,
    itemSpace: Float,
    itemDesignWidth: Int,
    itemDesignHeight: Int,
    spaceDesign: Int
) {
    val columnCount: Int =
        if (availableWidth <= 0) 0 else (designWidth + spaceDesign) / (itemDesignWidth + spaceDesign)
    val itemWidth: Float =
        if (columnCount <= 0) 0f else (availableWidth - itemSpace * (columnCount - 1)) / columnCount
    val itemHeight: Float = itemWidth * itemDesignHeight / itemDesignWidth
    // px per design px, from the fitted item width.
    private val unit: Float = if (itemDesignWidth > 0) itemWidth / itemDesignWidth else 0f
    val spacingPx: Float = spaceDesign * unit
    fun scale(designPx: Int): Float = designPx * unit
}
