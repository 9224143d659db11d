/*
 * Holds one page of a list reply: the items plus total, current page and page count. Paging stops
 * once curr reaches pages.
 */
package com.velrevex.common.network.base;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaseList<E> {
    public int total, curr, pages;
    public List<E> list;

    public boolean isEmptyList() {
        return list == null || list.size() == 0;
    }

    public boolean isNoMore() {
        return curr >= pages;
    }

    @SerializedName("use_time")
    public int useTime ;
}
