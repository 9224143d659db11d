/*
 * Holds one ad promotion parsed by Gson, with snake_case JSON keys mapped through SerializedName,
 * and derives display rules from the raw fields. showType selects launch, dialog or float.
 * location is a string that is searched for the digit of each float location, so one ad can match
 * several pages.
 */
package com.velrevex.common.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AdPromotion(
    val id: Int?,
    val name: String?,
    @SerializedName("start_time")
    val startTime: String?,
    @SerializedName("end_time")
    val endTime: String?,
    @SerializedName("show_type")
    val showType: Int,
    private val location: String,
    @SerializedName("is_close")
    private val allowClose: Int?,
    val duration: Int?,
    val element: AdPromotionElement? = null
) {

    /**
     * Only the exact value 1 allows closing; null or any other value gives false.
     */
    val isAllowClose get() = allowClose == 1

    val isDialogAd get() = showType == SHOW_TYPE_DIALOG

    val isFloatAd get() = showType == SHOW_TYPE_FLOAT

    /**
     * This is a substring match, so a location of "1,2" makes both this check and the home check
     * true; a non-float ad is always false.
     */
    val isFloatLocationMine get() = isFloatAd && location.contains("2")

    val isFloatLocationPay get() = isFloatAd && location.contains("3")

    val isFloatLocationHome get() = isFloatAd && location.contains("1")

    /**
     * A duration of -1 means the ad is always shown; null gives false.
     */
    val isShowAlways get() = duration == -1

    companion object {
        /**
         * 开屏广告
         */
        const val SHOW_TYPE_LAUNCH = 1
        /**
         * 弹窗广告
         */
        const val SHOW_TYPE_DIALOG = 2
        /**
         * 悬浮广告
         */
        const val SHOW_TYPE_FLOAT = 3

        /**
         * 悬浮广告位置 1首页
         */
        const val LOCATION_HOME = 1

        /**
         * 悬浮广告位置 2个人中心
         */
        const val LOCATION_MINE = 2

        /**
         * 悬浮广告位置 3支付页面
         */
        const val LOCATION_PAY = 3
    }
}
