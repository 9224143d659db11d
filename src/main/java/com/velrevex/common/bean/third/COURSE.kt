/*
 * Holds one course entry: its code, parent code, depth, ordinal and path of strings, with @Keep so
 * shrinking leaves it intact.
 */
package com.velrevex.common.bean.third

import androidx.annotation.Keep

@Keep
data class COURSE(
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
