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
    override val name: String,
    @SerializedName("start_time") private val startTime: Long,
    @SerializedName("end_time") private val endTime: Long,
    @SerializedName("course_icon") private val courseIcon: String,
    private val status: Int,
    @SerializedName("resource_id") private val resourceId: String,
    @SerializedName("course_package_name") val coursePackageName: String,
    @SerializedName("format_id") override val formatId: Int,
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

    override val courseId: String get() = id

    /**
     * Both the horizontal and vertical images return the same course_icon.
     */
    override val horImg: String get() = courseIcon

    override val verImg: String get() = courseIcon

    override val courseType: Int? get() = null

    override val moduleId: String? get() = null

    /**
     * A positive wh_id marks a Yg resource and a positive bj_id a Zcl resource; both can hold at
     * once.
     */
    override val isYgResource: Boolean get() = whId > 0

    override val isZclResource: Boolean get() = bjId > 0

    override val isPaid: Boolean get() = false

}
