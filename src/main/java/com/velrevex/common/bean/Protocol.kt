/*
 * Holds one configuration entry parsed from JSON; every field may be null.
 */
package com.velrevex.common.bean

import androidx.annotation.Keep

@Keep
data class Protocol(
    val id: String?,
    val name: String?,
    val remark: String?,
    val value: String?,
    val download: String?,
    val switch: Int?
)
