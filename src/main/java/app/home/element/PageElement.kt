/*
 * Describes one row of a paged home layout, with lineType telling the row kind: the factory uses 1
 * for a title, 2 for a spacer and 3 for an element row. courseList and arg are mutable, so a row
 * can be filled in after it is created.
 */
package app.home.element

import com.velrevex.common.bean.Course
import com.velrevex.common.bean.PageArea

data class PageElement(
    val lineType: Int,
    val heightPx: Int,
    val spanSize: Int,
    val title: String? = null,
    val element: PageArea.Line.Element? = null,
    var courseList: List<Course>? = null,
    var arg: Any? = null,
) {

    /**
     * Title rows always get heightPx 0; only spacer and element rows carry a pixel height.
     */
    companion object Factory {
        // 创建标题行
        fun createTitleLine(spanSize: Int,title: String?) =
            PageElement(
                lineType = 1,
                heightPx = 0,
                spanSize = spanSize,
                title = title,
            )

        // 创建空白行
        fun createSpacerLine(heightPx: Int, spanSize: Int) =
            PageElement(
                lineType = 2,
                heightPx = heightPx,
                spanSize = spanSize
            )

        // 创建元素行
        fun createElementLine(heightPx: Int, spanSize: Int, element: PageArea.Line.Element?) =
            PageElement(
                lineType = 3,
                heightPx = heightPx,
                spanSize = spanSize,
                element = element
            )
    }
}
