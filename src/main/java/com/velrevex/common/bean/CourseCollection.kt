/*
 * Adapts a course entry from a collection listing to BaseCourse, mapping its course_* JSON keys
 * onto the shared accessors. It also derives display values: an end date as text, a study progress
 * ratio and whether an earlier study record exists. Unlike Course, it reports no module id and is
 * not Parcelable.
 */
package com.velrevex.common.bean

import androidx.annotation.Keep
import app.util.DataUtils
import com.google.gson.annotations.SerializedName
import com.velrevex.common.bean.base.BaseCourse
import java.text.SimpleDateFormat
import java.util.Locale

@Keep
data class CourseCollection(
    @SerializedName("course_id") override val courseId: String,
    @SerializedName("course_name") private val courseName: String,
    @SerializedName("course_bigimg") private val courseBigimg: String,
    @SerializedName("course_bgimg") private val courseBgimg: String,
    @SerializedName("format_id") override val formatId: Int,
    @SerializedName("is_pay") private val isPay: Int,
    @SerializedName("is_free") private val isFree: Int,          //(0.收费,1.免费)
    @SerializedName("before_record") val beforeRecord: Long,
    @SerializedName("before_resource_name") val beforeResourceName: String,
    @SerializedName("before_resource_id") val beforeResourceId: String,
    @SerializedName("record_total") private val recordTotal: Int, // 已学
    @SerializedName("course_total") private val courseTotal: Int, // 总共
    @SerializedName("end_time") private val endTime: Long,
    @SerializedName("bj_id") val bjId: Long,
    @SerializedName("wh_id") val whId: Long
) : BaseCourse() {
    override val moduleId: String? get() = null

    override val name: String get() = courseName

    /**
     * Returns isFree as the course type, so per the field note 0 means charged and 1 means free.
     */
    override val courseType: Int? get() = isFree

    /**
     * Formats endTime through DataUtils with the yyyy.MM.dd pattern, fixed to Locale.CHINA so the
     * output does not change with the device locale.
     */
    val courseValidity: String
        get() = DataUtils.format(SimpleDateFormat("yyyy.MM.dd", Locale.CHINA), endTime)

    override val horImg: String get() = courseBigimg

    /**
     * Multiplying by 1f forces float division, so 3 of 4 gives 0.75 instead of integer 0. A
     * courseTotal of 0 yields Infinity, or NaN when recordTotal is also 0, rather than throwing.
     */
    val studyPercent: Float
        get() = recordTotal / (courseTotal * 1f)

    override val verImg: String get() = courseBgimg

    override val isPaid: Boolean get() = isPay == 1

    override val isYgResource: Boolean get() = whId > 0

    override val isZclResource: Boolean get() = bjId > 0

    /**
     * 有无学习记录
     */
    fun hasBeforeRecord(): Boolean = beforeRecord > 0
}
