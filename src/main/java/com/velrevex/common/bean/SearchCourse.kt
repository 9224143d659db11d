/*
 * Holds one course hit from search, mapped from JSON by Gson through the snake_case names. It
 * exposes the hit through the BaseCourse members so callers can treat it like other courses.
 */
package com.velrevex.common.bean

import com.google.gson.annotations.SerializedName
import com.velrevex.common.bean.base.BaseCourse

data class SearchCourse(
    val id: Int,
    val icon: String,
    override val name: String,
    private val bigimg: String,
    private val bgimg: String,
    private val type: Int,
    @SerializedName("is_pay")
    val isPay: Int,
    @SerializedName("format_id")
    override val formatId: Int,
    @SerializedName("bj_id")
    val bjId: Long,
    @SerializedName("wh_id")
    val whId: Long
) : BaseCourse() {

    override val isYgResource: Boolean get() {
        return whId > 0
    }

    override val isZclResource: Boolean get() {
        return bjId > 0
    }

    override val courseId: String
        get() = id.toString()

    override val courseType: Int?
        get() = type

    val courseName: String
        get() = name

    override val horImg: String
        get() = bigimg

    override val verImg: String
        get() = bgimg

    override val isPaid get() = isPay == 1

    /**
     * The type code picks the access tier: 1 free, 2 VIP, 3 payable. isPaid instead reads is_pay,
     * so it does not depend on type.
     */
    override fun isFree() = type == 1

    override fun isVip() = type == 2

    override fun isPayable() = type == 3

    override val moduleId: String?
        get() = null
}
