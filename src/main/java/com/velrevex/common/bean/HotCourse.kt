/*
 * Maps a hot-course JSON record, using Gson field names, onto the BaseCourse contract so that
 * shared course code can read its id, type, images, payment state and resource origin the same
 * way.
 */
package com.velrevex.common.bean

import com.google.gson.annotations.SerializedName
import com.velrevex.common.bean.base.BaseCourse

data class HotCourse(
    val id: Int,
    override val name: String?,
    val icon: String?,
    private val bigimg: String?,
    private val bgimg: String?,
    val remark: String?,
    @SerializedName("is_free")
    private val isFree: Int,
    @SerializedName("is_pay")
    private val isPay: Int,
    @SerializedName("bj_id")
    val bjId: Long,
    @SerializedName("wh_id")
    val whId: Long
) : BaseCourse() {

    override val courseId: String
        get() = id.toString()

    /**
     * The raw is_free flag also serves as the course type.
     */
    override val courseType: Int?
        get() = isFree


    override val horImg: String?
        get() = bgimg

    override val verImg: String?
        get() = bgimg

    /**
     * 免费或已购买
     */
    override val isPaid: Boolean
        get() = isFree() || isPay == 1

    /**
     * Any bj_id above zero marks the course as this resource kind, and the same holds for wh_id
     * below.
     */
    override val isZclResource: Boolean
        get() = bjId > 0

    override val isYgResource: Boolean
        get() = whId > 0

    /**
     * Hot courses have no format or module, so both report null.
     */
    override val formatId: Int?
        get() = null

    override val moduleId: String?
        get() = null
}
