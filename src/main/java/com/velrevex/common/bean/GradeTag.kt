/*
 * Gson maps grade JSON keys onto these fields through SerializedName. The null defaults leave any
 * missing key as null.
 */
package com.velrevex.common.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class GradeTag(
    @SerializedName("nianji_id") val gradeId: String? = null,
    @SerializedName("xueke_id") val subjectId: String? = null,
    @SerializedName("nianji_name") val gradeName: String? = null,
    @SerializedName("xueke_list") val subjectList: List<SubjectTag>? = null,
) {
    /**
     * The id field is mapped by its own name, because it has no SerializedName.
     */
    @Keep
    data class SubjectTag(
        val id: String? = null,
        @SerializedName("xueke_name") val subjectName: String? = null
    )
}
