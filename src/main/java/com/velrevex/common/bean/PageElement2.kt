/*
 * Describes one row of a page list: each factory fixes lineType to one of the TYPE_ constants and
 * fills only the fields that kind of row uses, leaving the rest null. Title rows carry only text
 * and a zero height. Element and padding rows carry a pixel height. Course list rows carry a
 * title, optional courses and an id in arg. Module and scroll-block rows carry element lists. Code
 * that reads a row has to branch on lineType to know which fields are set.
 */
package com.velrevex.common.bean

data class PageElement2 constructor(
    val lineType: Int,
    val heightPx: Int,
    val spanSize: Int,
    val title: String? = null,
    val element: PageArea2.Line.Element? = null,
    var courseList: List<Course>? = null,
    var elementList: List<PageArea2.Line.Element>? = null,
    val module: Module? = null,
    //自定义属性
    var arg: Any? = null,
) {
    /**
     * These are the row kinds and every value is distinct; the lineType 0 that newModule can
     * return matches none of them.
     */
    companion object {
        const val TYPE_TITLE = 1
        const val TYPE_PADDING = 2
        const val TYPE_ELEMENT = 3
        const val TYPE_COURSE_LIST = 4
        const val TYPE_MODULE_STYLE_1 = 5
        const val TYPE_MODULE_STYLE_2 = 6
        const val TYPE_MODULE_STYLE_3 = 7
        const val TYPE_MODULE_STYLE_4 = 8
        const val TYPE_SCROLL_BLOCK = 9

        fun newTitle(spanSize: Int, title: String?): PageElement2 {
            return PageElement2(
                TYPE_TITLE, spanSize = spanSize, heightPx = 0, title = title
            )
        }

        fun newElement(
            heightPx: Int, spanSize: Int, element: PageArea2.Line.Element?
        ): PageElement2 {
            return PageElement2(
                TYPE_ELEMENT, spanSize = spanSize, heightPx = heightPx, element = element
            )
        }

        fun newPadding(heightPx: Int, spanSize: Int): PageElement2 {
            return PageElement2(
                TYPE_PADDING, spanSize = spanSize, heightPx = heightPx
            )
        }

        fun newCourseList(
            spanSize: Int,
            title: String?,
            xuekeId: String,
            heightPx: Int,
            courseList: List<Course>? = null
        ): PageElement2 {
            // The xuekeId is kept in the untyped arg field, so code that reads a TYPE_COURSE_LIST
            // row has to cast arg back to String.
            return PageElement2(
                TYPE_COURSE_LIST,
                spanSize = spanSize,
                heightPx = heightPx,
                title = title,
                arg = xuekeId,
                courseList = courseList
            )
        }

        fun newModule(
            type: Int, spanSize: Int, heightPx: Int, elements: List<PageArea2.Line.Element>?
        ): PageElement2 {
            // Style numbers 1 to 4 map to lineTypes 5 to 8; for example, type 3 gives lineType 7
            // while the Module keeps the raw 3. Any other type gives lineType 0.
            return PageElement2(
                when (type) {
                    1 -> TYPE_MODULE_STYLE_1
                    2 -> TYPE_MODULE_STYLE_2
                    3 -> TYPE_MODULE_STYLE_3
                    4 -> TYPE_MODULE_STYLE_4
                    else -> 0
                }, spanSize = spanSize, heightPx = heightPx, module = Module(type, heightPx, elements)
            )
        }

        fun newScrollBlock(
            spanSize: Int, heightPx: Int, elements: List<PageArea2.Line.Element>? = null
        ): PageElement2 {
            // The given list is stored as elementList itself, so later changes to that MutableList
            // show up in this row.
            return PageElement2(
                TYPE_SCROLL_BLOCK,
                spanSize = spanSize,
                heightPx = heightPx,
                elementList = elements
            )
        }
    }
}
