/*
 * Gson model of an app group keyed by keyId, whose optional Apply wrapper holds the AppInfo list.
 */
package com.velrevex.common.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AppGroup(
    val id: Int? = null,
    @SerializedName("key_id")
    val keyId: String,
    val name: String? = null,
    val apply: Apply? = null
) {
    data class Apply(
        val list: List<AppInfo>? = null
    )
}
