/*
 * Wraps the token from the JSON key access_token, which may be null.
 */
package com.velrevex.common.bean.third

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class AliToken(
    @SerializedName("access_token")
    val accessToken: String?,
)
