/*
 * Gson model for one wrong-question record: its id, resources_id, the parsed QuestionContent under
 * content, and create_time as date; every field may be absent.
 */
package com.velrevex.common.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.velrevex.common.bean.qeustion.QuestionContent

@Keep
data class WrongQuestion(
        val id: String? = null,
        @SerializedName("resources_id")
        val resourcesId: String? = null,
        @SerializedName("content")
        val questionContent: QuestionContent? = null,
        @SerializedName("create_time")
        val date: String? = null,
        val isDate: Boolean = false
)
