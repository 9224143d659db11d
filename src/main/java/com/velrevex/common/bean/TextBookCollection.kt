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
    override val courseId: String? get() {
        return textbookId
    }

    /**
     * The Nothing? return types mean these overrides can only return null.
     */
    override val formatId: Nothing? get() {
        return null
    }

    override val name: String? get() {
        return textbookName
    }

    override val verImg: String? get() {
        return bgimg
    }

    override val horImg: Nothing? get() {
        return null
    }

    override val courseType: Nothing? get() {
        return null
    }

    override val moduleId: Nothing? get() {
        return null
    }

    /**
     * All resource and payment flags report false for textbook collections.
     */
    override val isYgResource: Boolean get() {
        return false
    }

    override val isPaid: Boolean get() {
        return false
    }

    override val isZclResource: Boolean get() {
        return false
    }
}
