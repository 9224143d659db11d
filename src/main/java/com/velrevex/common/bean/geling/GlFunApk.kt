package com.velrevex.common.bean.geling

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 功能应用
 */
@Keep
data class GlFunApk(
    val id: String,//	应用ID
    @SerializedName("key_id")
    val keyId: String,//	应用快捷键ID
    val name: String,//	应用名称
)
