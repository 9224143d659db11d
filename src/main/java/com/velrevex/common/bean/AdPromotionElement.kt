/*
 * Describes what an ad promotion shows or opens. Gson fills it from snake_case JSON keys, and
 * elementType is compared with the companion codes, which run from course to share. Only contentId
 * is declared non-null, so callers must handle missing media, links and images.
 */
package com.velrevex.common.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AdPromotionElement(
    @SerializedName("element_type")
    val elementType: Int?,
    @SerializedName("element_name")
    val elementName: String?,
    @SerializedName("content_id")
    val contentId: String,
    @SerializedName("img_url")
    val imgUrl: String?,
    @SerializedName("video_url")
    val videoUrl: String?,
    @SerializedName("link_url")
    val linkUrl: String?,
    @SerializedName("buy_link")
    val buyLink: String?,
    val poster: String?,
    @SerializedName("big_img")
    val bigImg: String?,
    @SerializedName("rule_img")
    val ruleImg: String?,
    @SerializedName("share_img")
    val shareImg: String?
) {
    /**
     * These are the codes for elementType; a null value or one outside 1 to 7 matches none of
     * them.
     */
    companion object {
        /**
         * 广告元素为课程
         */
        const val COURSE = 1

        /**
         * 广告元素为主题
         */
        const val SUBJECT = 2

        /**
         * 广告元素为图片
         */
        const val IMAGE = 3

        /**
         * 广告元素为图片url
         */
        const val LINK = 4

        /**
         * 广告元素为视频
         */
        const val VIDEO = 5

        /**
         * 广告元素为支付
         */
        const val PAY = 6

        /**
         * 广告元素为分享
         */
        const val SHARE = 7
    }
}
