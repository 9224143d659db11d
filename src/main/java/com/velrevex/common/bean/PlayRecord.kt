/*
 * Play history entry parsed by Gson from course and resource keys; the secondary constructor
 * builds date-only rows, and getHorImg picks the landscape image from format and class id.
 */
package com.velrevex.common.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PlayRecord(
    @SerializedName("course_id")
    val courseId: String,//课程ID
    @SerializedName("is_free")
    private val isFree: Int,//课程的收费类型
    @SerializedName("is_pay")
    private val isPay: Int,//是否已购买
    @SerializedName("resource_id")
    val resourceId: String,//资源ID
    @SerializedName("resources_name")
    val resourceName: String,//资源名
    @SerializedName("format_id")
    val formatId: Int,//资源格式
    val time: Long,//播放时间
    val length: Float,//播放时长
    @SerializedName("resources_bigimg")
    val resourceBigimg: String,//资源大图
    @SerializedName("course_bgimg")
    private val courseBgimg: String,//课程背景图
    @SerializedName("course_bigimg")
    private val courseBigimg: String,//课程大图
    @SerializedName("bj_id")
    val bjId: Long,//班级id
    var isDate: Boolean,//简单判断是不是显示日期
    var dateStr: String?,//日期字符串
) {

    /**
     * For a date row every data field is empty or zero, so bjId 0 and formatId 0 make getHorImg
     * return the empty resourceBigimg.
     */
    constructor(isDate: Boolean, dateStr: String?) : this(
        "", 0, 0, "", "", 0, 0, 0f, "", "", "", 0L, isDate, dateStr
    )

    /**
     * For a class resource, audio uses the course background and other formats use the course big
     * image; otherwise audio uses the course big image and other formats use the resource image.
     */
    fun getHorImg(): String {
        return if (isZclResource()) {
            if (isAudio()) courseBgimg else courseBigimg
        } else {
            if (isAudio()) courseBigimg else resourceBigimg
        }
    }

    fun isAudio(): Boolean = formatId == 2

    /**
     * bjId 大于 0 时视为班级资源
     */
    fun isZclResource(): Boolean = bjId > 0
}
