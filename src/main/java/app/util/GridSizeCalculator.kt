/*
 * Works out grid columns and item height for a given width by scaling design-pixel spacing.
 */
package app.util

//网格尺寸运算逻辑
class GridSizeCalculator(
    private val totalWidth: Float,
    private val designWidth: Int,
    private val itemWidth: Float,
    private val ratioWidth: Int,
    private val ratioHeight: Int,
    private val spacing: Int
) {
    //缩放系数
    private val scale: Float by lazy { totalWidth / designWidth }

    //列数
    val spanCount: Int by lazy { ((totalWidth + scaledSpacing) / (itemWidth + scaledSpacing)).toInt() }

    //按宽高比得出的条目高度
    val itemHeight: Float by lazy {
        (totalWidth - scaledSpacing * (spanCount - 1)) / spanCount * ratioHeight / ratioWidth
    }

    /**
     * Example: width 1080, design 1920 gives scale 0.5625, spacing 20 becomes 11.25; item 300
     * gives (1091.25/311.25)=3.5, so 3 columns, and a 16:9 ratio gives item height
     * (1080-22.5)/3*9/16 ≈ 198.3.
     */
    val scaledSpacing: Float by lazy { scale * spacing }

    /**
     * Converts another design value with the same width scale.
     */
    fun scaled(value: Int): Float {
        return scale * value
    }
}
