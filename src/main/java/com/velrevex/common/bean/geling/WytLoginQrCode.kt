/*
 * Gson maps login_url into loginUrl; both fields may be null.
 */
package com.velrevex.common.bean.geling

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class WytLoginQrCode(
    @SerializedName("login_url")
    val loginUrl: String?,
    val key: String?
)
