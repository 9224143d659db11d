/*
 * Page arithmetic for lists shown a page at a time.
 */
package com.velrevex.common.utils

object PagingUtils {

    /** The number of pages that hold total items at perPage a page: 25 items at 12 give 3. */
    @JvmStatic
    fun pageCount(total: Int, perPage: Int): Int {
        return (total + perPage - 1) / perPage
    }
}
