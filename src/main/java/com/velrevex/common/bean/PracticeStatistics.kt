/*
 * Describes one slice of practice statistics, either a subject's count or a right or wrong total,
 * and derives its label and chart color from subjectName.
 */
package com.velrevex.common.bean

import com.google.gson.annotations.SerializedName

data class PracticeStatistics(
    val count: Int = 0,
    @SerializedName("yes_count") val rightNum: Int = 0,
    @SerializedName("xueke_id") val subjectId: Int? = null,
    @SerializedName("xueke_name") val subjectName: String
) {
    /**
     * True only for slices named 正确 or 错误, which the factories below create.
     */
    val isSingleStatistics get() = subjectName == "正确" || subjectName == "错误"

    /**
     * Right or wrong slices show their count, e.g. 正确 with count 5 gives "正确 5"; subject slices
     * show the name only.
     */
    val showSubject get() = if (isSingleStatistics) "$subjectName $count" else subjectName

    val bgColor
        get() = when (subjectName) {
            "语文" -> "#04AEFC"
            "数学" -> "#83B714"
            "英语" -> "#FF7D63"
            "物理" -> "#E59F71"
            "化学" -> "#B2675E"
            "地理" -> "#FFC533"
            "生物" -> "#726DA8"
            "政治" -> "#AA3E98"
            "历史" -> "#DB7F8E"
            "科学" -> "#525174"
            "正确" -> "#04AEFC"
            "错误" -> "#FF7D63"
            else -> "#ACAD94"
        }

    /**
     * Both factories treat a null count as zero.
     */
    companion object {
        fun newRightStatistics(count: Int?) =
            PracticeStatistics(count = count ?: 0, subjectName = "正确")

        fun newWrongStatistics(count: Int?) =
            PracticeStatistics(count = count ?: 0, subjectName = "错误")
    }
}
