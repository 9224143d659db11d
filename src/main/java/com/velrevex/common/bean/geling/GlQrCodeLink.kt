/*
 * Gson maps the url, wx_img and user_bind JSON keys onto differently named, non-null Kotlin
 * properties.
 */
package com.velrevex.common.bean.geling

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GlQrCodeLink(
    @SerializedName("url")
    val bindUrl: String,//绑定礼品卡页面相关的url
    @SerializedName("wx_img")
    val wxUrl: String,//关注微信页面相关的url
    @SerializedName("user_bind")
    val userBind: String,//用户绑定共享协议页面相关的url
)
