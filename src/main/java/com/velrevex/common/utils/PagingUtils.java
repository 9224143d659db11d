/*
 * Page arithmetic for lists shown in fixed-size blocks: how many pages a total fills.
 */
package com.velrevex.common.utils;

public final class PagingUtils {
    private PagingUtils() {
    }

    /**
     * Pages needed for total items at pageSize per page, the last one partial: 25 at 12 gives 3.
     */
    public static int pageCount(int total, int pageSize) {
        if (total <= 0 || pageSize <= 0) return 0;
        return (total + pageSize - 1) / pageSize;
    }
}
