/*
 * Represents a course the user has bought and adapts it to BaseCourse, so shared course code reads
 * its id, name, images and resource kind through the overrides.
 */
package com.velrevex.common.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.velrevex.common.bean.base.BaseCourse
import app.util.DataUtils

@Keep
data class PurchasedCourse(
    private val id: String,
    private val name: String,
    @SerializedName("start_time") private val startTime: Long,
    @SerializedName("end_time") private val endTime: Long,
    @SerializedName("course_icon") private val courseIcon: String,
    private val status: Int,
    @SerializedName("resource_id") private val resourceId: String,
    @SerializedName("course_package_name") val coursePackageName: String,
    @SerializedName("format_id") private val formatId: Int,
    @SerializedName("bj_id") val bjId: Long,
    @SerializedName("wh_id") val whId: Long
) : BaseCourse() {

    val endTimeStr: String get() = DataUtils.formatDate(endTime)

    fun hasCoursePackage() = coursePackageName.isNotEmpty()

    /**
     * Status 2 counts as expired and 3 as overdue; other values are neither.
     */
    fun isExpire() = status == 2

    fun isOverDue() = status == 3

    override fun getCourseId(): String = id

    override fun getFormatId(): Int? = formatId

    /**
     * Both the horizontal and vertical images return the same course_icon.
     */
    override fun getHorImg(): String = courseIcon

    override fun getName(): String = name

    override fun getVerImg(): String = courseIcon

    override fun getCourseType(): Int? = null

    override fun getModuleId(): String? = null

    /**
     * A positive wh_id marks a Yg resource and a positive bj_id a Zcl resource; both can hold at
     * once.
     */
    override fun isYgResource(): Boolean = whId > 0

    override fun isZclResource(): Boolean = bjId > 0

    override fun isPaid(): Boolean = false

}
