/*
 * Holds a product, terminal and channel with their ad entries, each an id, channel and adId.
 */
package com.velrevex.common.bean

import androidx.annotation.Keep

@Keep
data class AdJson(
    val product: String,
    val teminal: String,
    val channel: String,
    val data: List<Ad>
) {
    @Keep
    data class Ad(
        val id: String,
        val channel: String,
        val adId: String
    )
}
