/*
 * One page of course resources, with helpers that convert between flat indices and page/position
 * pairs for pages of eight.
 */
package paging.model

import com.velrevex.common.bean.CourseDetail

data class ResourcePage2(
    val page: Int,
    val resourceList: List<CourseDetail.Resource?>?
) {
    companion object {
        fun pageOf(index: Int): Int = index / 8
        fun indexInPage(index: Int): Int = index % 8
        fun indexOf(page: Int, position: Int): Int = page * 8 + position
        /**
         * Gives the page and position after the given ones, or null past the end. Example: page 1,
         * position 7 gives index 16, so (2, 0) when there are at least 17 resources.
         */
        fun nextPosition(page: Int, position: Int, resourcesCount: Int): Pair<Int, Int>? = indexOf(page, position).plus(1)
            .takeIf { it < resourcesCount }
            ?.let { pageOf(it) to indexInPage(it) }
    }
}
