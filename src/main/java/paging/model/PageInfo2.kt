/*
 * Holds a list length and its page count, computed at eight items per page unless given.
 */
package paging.model

import com.velrevex.common.utils.PagingUtils

data class PageInfo2(
    /**
     * 列表长度
     */
    val size: Int,
    /**
     * 响应页数
     */
    val pages: Int = PagingUtils.pageCount(size, 8),
)
