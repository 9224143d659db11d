/*
 * Wraps a Gson-parsed subject as a BaseCourse, mapping its JSON fields onto the course getters and
 * building a publisher label from the press and term names.
 */
package com.velrevex.common.bean

import android.text.TextUtils

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.velrevex.common.bean.base.BaseCourse

/**
 * Keep protects the field names from shrinking, since Gson matches JSON keys to them or to the
 * SerializedName values.
 */
@Keep
data class Subject(
    private val id: String?,
    override val name: String?,
    val icon: String?,
    val bigimg: String?,
    val remark: String?,
    private val bgimg: String?,
    @SerializedName("format_id")
    override val formatId: Int,
    @SerializedName("module_id")
    override var moduleId: String?,
    @SerializedName("press_name")
    val pressName: String?,
    @SerializedName("xueqi_name")
    val xueqiName: String?,
    @SerializedName("is_free")
    private val isFree: Int,
    @SerializedName("is_pay")
    private val isPay: Int,
) : BaseCourse() {

    override val courseId: String? get() {
        return id
    }

    /**
     * The course type is the raw is_free value.
     */
    override val courseType: Int? get() {
        return isFree
    }

    /**
     * Both image getters return bgimg.
     */
    override val horImg: String? get() {
        return bgimg
    }

    /**
     * Null or empty parts are dropped, and the term gets a leading space, so "P" and "T" give "P
     * T", while only "T" gives " T".
     */
    fun getPublisher(): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append(if (TextUtils.isEmpty(pressName)) "" else pressName)
        stringBuilder.append(if (TextUtils.isEmpty(xueqiName)) "" else " $xueqiName")
        return stringBuilder.toString()
    }

    override val verImg: String? get() {
        return bgimg
    }

    /**
     * Only an is_pay of 1 means paid.
     */
    override val isPaid: Boolean get() {
        return isPay == 1
    }

    override val isYgResource: Boolean get() {
        return false
    }

    override val isZclResource: Boolean get() {
        return false
    }
}
