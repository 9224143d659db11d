/*
 * Page arithmetic for paged lists: how many pages of a given size hold a number of items.
 */
package com.velrevex.common.utils;

public class PagingUtils {
    /** Pages needed for total items, pageSize a page: 25 items of 12 give 3, 0 items give 0. */
    public static int pageCount(int total, int pageSize) {
        return (total + pageSize - 1) / pageSize;
    }
}
