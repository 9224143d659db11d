/*
 * Photo search history entry with every field nullable; subject and date come from the xueke_name
 * and create_time keys.
 */
package com.velrevex.common.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PhotoQnsRecord(
    val id: Int? = null,
    val img: String? = null,
    @SerializedName("xueke_name")
    val subject: String? = null,
    @SerializedName("create_time")
    val date: String? = null,
    val isDate: Boolean = false
)
