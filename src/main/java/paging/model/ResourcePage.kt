/*
 * One page of course resources, with helpers that convert between flat indices and page/position
 * pairs for pages of twelve.
 */
package paging.model

import com.velrevex.common.bean.CourseDetail

data class ResourcePage(
    val page: Int,
    val resourceList: List<CourseDetail.Resource?>?
) {
    companion object {
        fun pageOf(index: Int): Int = index / 12
        fun indexInPage(index: Int): Int = index % 12
        fun indexOf(page: Int, position: Int): Int = page * 12 + position
        /**
         * Gives the page and position after the given ones, or null past the end. Example: page 1,
         * position 11 gives index 24, so (2, 0) when there are at least 25 resources.
         */
        fun nextPosition(page: Int, position: Int, resourcesCount: Int): Pair<Int, Int>? = indexOf(page, position).plus(1)
            .takeIf { it < resourcesCount }
            ?.let { pageOf(it) to indexInPage(it) }
    }
}
