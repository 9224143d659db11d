/*
 * Holds one book record mapped by Gson; the purchase flag and linked course id come from
 * snake_case JSON keys. The isPurchased property turns the integer purchase flag into a boolean.
 */
package com.velrevex.common.bean.third

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class AliBook(
    val copyrightLevel: Int,
    val description: String,
    val gmtCreate: Long,
    val gmtModified: Long,
    val id: Int,
    val providerBizId: String,
    val providerId: Int,
    val providerName: String,
    val providerThumbnail: String,
    val resourceDetailUrl: String,
    val rootCatalogCode: String,
    val standardCodes: String,
    val standardMap: StandardMap,
    val state: Int,
    val stateName: String,
    val thumbnail: String,
    val title: String,
    val typeCode: String,
    val typeCodeName: String,
    val used: Int,
    @SerializedName("is_purchased")
    val purchased: Int, //是否购买
    @SerializedName("course_id")
    val courseId: String? = null //	教材关联课程id
) {
    /**
     * True only when purchased equals 1, so 0, 2 or any other value reads as not purchased.
     */
    val isPurchased: Boolean
        get() = purchased == 1
}
