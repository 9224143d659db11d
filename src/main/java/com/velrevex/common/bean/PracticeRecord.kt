/*
 * Holds one past practice entry parsed by Gson, renaming time, course_name, resources_id and
 * resources_name onto Kotlin properties.
 */
package com.velrevex.common.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PracticeRecord(
    val id: Int,
    val num: Int,
    val rate: String,
    @SerializedName("time") val useTime: Int,
    @SerializedName("course_name") val courseName: String,
    @SerializedName("resources_id") val resourcesId: Int,
    @SerializedName("resources_name") val resourcesName: String
)
