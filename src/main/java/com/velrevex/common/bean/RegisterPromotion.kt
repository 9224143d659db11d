package com.velrevex.common.bean

import androidx.annotation.Keep

/**
 * 推广信息
 */
@Keep
data class RegisterPromotion(
    val info: Info?
)
