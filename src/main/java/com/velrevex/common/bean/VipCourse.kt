/*
 * Gson-mapped course id and name pair, renamed from snake_case JSON keys.
 */
package com.velrevex.common.bean

import com.google.gson.annotations.SerializedName

data class VipCourse(
    @SerializedName("course_id")
    val courseId: String,
    @SerializedName("course_name")
    val courseName: String
)
