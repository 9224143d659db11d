/*
 * A photo question result with its image, subject and creation time; the wrong-book state stays
 * private behind two methods.
 */
package com.velrevex.common.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PhotoQnsContent(
    val id: String,
    val content: PhotoQns,
    val img: String,
    @SerializedName("is_wrong")
    private var wrongState: Int,
    @SerializedName("xueke_name")
    val subjectName: String,
    @SerializedName("create_time")
    val createTime: String
) {
    /**
     * Only the value 2 counts as added, so any other is_wrong value reads false.
     */
    fun isAddedWrong() = wrongState == 2

    fun setIsWrong() {
        wrongState = 2
    }
}
