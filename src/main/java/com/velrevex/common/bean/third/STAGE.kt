/*
 * Immutable record for one entry in StandardMap.STAGE.
 */
package com.velrevex.common.bean.third

import androidx.annotation.Keep

@Keep
data class STAGE(
    val code: String,
    val depth: Int,
    val id: Int,
    val modelCode: String,
    val name: String,
    val ordinal: Int,
    val path: List<String>,
    val targetCode: String,
    val type: Int
)
