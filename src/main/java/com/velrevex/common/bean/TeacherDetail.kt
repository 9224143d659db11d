/*
 * Gson model of a teacher's detail view, carrying the follow state, label list and course total
 * alongside the course list.
 */
package com.velrevex.common.bean

import com.google.gson.annotations.SerializedName

data class TeacherDetail(
    val id: String?,
    var name: String?,
    var bigimg: String?,
    val content: String?,
    @SerializedName("course_list")
    val courseList: List<Course>?,
    @SerializedName("is_follow")
    private val isFollow: Int,
    @SerializedName("personality_label")
    val labels: List<String>?,
    @SerializedName("course_total")
    val courseTotal: Int,
    val zhicheng: String?
) {
    /**
     * Only the value 1 counts as followed.
     */
    fun isFollow(): Boolean = isFollow == 1
}
