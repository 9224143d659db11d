/*
 * Gson-parsed page of results; list is null when the response has no "data" field.
 */
package com.velrevex.common.network.base

import com.google.gson.annotations.SerializedName

data class DataList<T>(
    val total: Int,
    @SerializedName("per_page")
    val perPage: Int,
    @SerializedName("current_page")
    val currentPage: Int,
    @SerializedName("data")
    val list: List<T>?,
)
