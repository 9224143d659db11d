/*
 * One result page of photo questions with a total count; the JSON "id" key fills the mutable
 * searchId.
 */
package com.velrevex.common.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PhotoQnsList(
    @SerializedName("id")
    var searchId: String? = null,
    val list: List<PhotoQnsContent>,
    val total: Int
)
