/*
 * Gson-mapped result of a file upload, with snake_case JSON keys renamed to camelCase properties
 * and kept from shrinking.
 */
package com.velrevex.common.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Upload(
    val domain: String,
    val hash: String,
    @SerializedName("https_domain")
    val httpsDomain: String,
    @SerializedName("savename")
    val saveName: String,
    val size: Int
)
