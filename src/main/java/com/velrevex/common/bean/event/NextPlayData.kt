/*
 * Next-play event data; by default there is no path and both flags are false.
 */
package com.velrevex.common.bean.event

import androidx.annotation.Keep

@Keep
data class NextPlayData(
    val playPath: String? = null,
    val noMore: Boolean = false,
    val needVip: Boolean = false
)
