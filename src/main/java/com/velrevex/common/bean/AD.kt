/*
 * Gson-mapped ad record, kept from shrinking, whose type selects image, video, app or text content
 * and whose list of time windows decides, through isNeedShow, whether it is shown now.
 */
package com.velrevex.common.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AD(
    val type: Int,
    @SerializedName("background_img") val img: String?,
    val video: String?,
    val link: String?,
    val id: String?,
    @SerializedName("ad_space_id") val adSpaceId: String?,
    @SerializedName("self_product_id") val selfProductId: String?,
    @SerializedName("robot_product_id") val robotProductId: String?,
    @SerializedName("channel_id") val channelId: String?,
    @SerializedName("terminal_id") val terminalId: String?,
    @SerializedName("exh_id") val exhId: String?,
    @SerializedName("customer_id") val customerId: String?,
    @SerializedName("other_id") val otherId: String?,
    @SerializedName("ad_hour_id") private val adHours: List<AdHour>?,
) {

    /**
     * True when any window contains the current time, with inclusive bounds; false for a null or
     * empty list or when no window matches.
     */
    val isNeedShow: Boolean
        get() {
            // This is seconds since the epoch, so start_hour and end_hour are compared as epoch
            // seconds; null entries are skipped. For example, now 1000 with window 900–1100
            // returns true, while 1200 skips that window.
            val currentTime: Long = System.currentTimeMillis() / 1000
            adHours?.let {
                for (data in it) {
                    data?.let {
                        val startHour = data.startHour
                        val endHour = data.endHour
                        if (startHour > currentTime || endHour < currentTime) {
                            return@let
                        }
                        return true
                    }

                }
            }
            return false
        }

    companion object {
        const val TYPE_IMG = 1 //图片
        const val TYPE_VIDEO: Int = 2
        const val TYPE_APP: Int = 3
        const val TYPE_TEXT: Int = 4
    }

    data class AdHour(
        @SerializedName("start_hour") val startHour: Long,
        @SerializedName("end_hour") val endHour: Long
    )
}
