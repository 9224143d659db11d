/*
 * Immutable record for one entry in StandardMap.TEXTBOOK_EDITION, with the same fields as TEXTBOOK
 * but declared as its own type.
 */
package com.velrevex.common.bean.third

import androidx.annotation.Keep

@Keep
data class TEXTBOOKEDITION(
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
