package com.velrevex.common.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.velrevex.common.bean.qeustion.Question

/**
 * 答题记录详情数据
 */
@Keep
data class RecordDetail(
    val num: Int,
    val rate: String,
    @SerializedName("use_time")
    val useTime: Int,
    @SerializedName("y_count")
    val rightCount: Int,
    //答题详情列表
    @SerializedName("list")
    val questionList: MutableList<Question>? = null,

)
