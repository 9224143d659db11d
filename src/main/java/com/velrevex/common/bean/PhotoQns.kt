/*
 * Gson-mapped question holding its answer, optional explanation and knowledge points; the JSON
 * "id" key fills questionId.
 */
package com.velrevex.common.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PhotoQns(
    val answer: String,
    val explanation: String? = null,
    @SerializedName("id")
    val questionId: String,
    val kpoints: List<Kpoint>? = null,
    val stem: String
) {
    data class Kpoint(
        val id: Int,
        val name: String
    )
}
