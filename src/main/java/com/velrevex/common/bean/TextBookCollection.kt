/*
 * Textbook collection entry from Gson that adapts to BaseCourse, so it can be handled wherever a
 * course is expected.
 */
package com.velrevex.common.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.velrevex.common.bean.base.BaseCourse

@Keep
data class TextBookCollection(
    val id: String,
    @SerializedName("course_id")
    val textbookId: String,
    @SerializedName("name")
    val textbookName: String,
    val bgimg: String
) : BaseCourse() {

    /**
     * The JSON course_id field serves as the course id.
     */
    override fun getCourseId(): String? {
        return textbookId
    }

    /**
     * The Nothing? return types mean these overrides can only return null.
     */
    override fun getFormatId(): Nothing? {
        return null
    }

    override fun getName(): String? {
        return textbookName
    }

    override fun getVerImg(): String? {
        return bgimg
    }

    override fun getHorImg(): Nothing? {
        return null
    }

    override fun getCourseType(): Nothing? {
        return null
    }

    override fun getModuleId(): Nothing? {
        return null
    }

    /**
     * All resource and payment flags report false for textbook collections.
     */
    override fun isYgResource(): Boolean {
        return false
    }

    override fun isPaid(): Boolean {
        return false
    }

    override fun isZclResource(): Boolean {
        return false
    }
}
