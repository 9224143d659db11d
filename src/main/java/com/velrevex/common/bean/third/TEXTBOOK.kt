/*
 * Immutable record for one entry in StandardMap.TEXTBOOK, with the same fields as STAGE plus
 * parentCode.
 */
package com.velrevex.common.bean.third

import androidx.annotation.Keep

@Keep
data class TEXTBOOK(
    val code: String,
    val depth: Int,
    val id: Int,
    val modelCode: String,
    val name: String,
    val ordinal: Int,
    val parentCode: String,
    val path: List<String>,
    val targetCode: String,
    val type: Int
)
