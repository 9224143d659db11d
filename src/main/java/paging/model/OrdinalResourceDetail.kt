/*
 * Pairs a resource detail with its page number and its index within that page.
 */
package paging.model

import com.velrevex.common.bean.ResourceDetail

data class OrdinalResourceDetail(
    /**
     * 页码
     */
    val page: Int,
    /**
     * 子项索引
     */
    val child: Int,
    val resourceDetail: ResourceDetail
)
