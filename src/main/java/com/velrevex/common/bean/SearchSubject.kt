/*
 * Search subject whose cover uses the layer image unless layer is empty.
 */
package com.velrevex.common.bean

import androidx.annotation.Keep

@Keep
data class SearchSubject(
    val id: Int,
    val layer: String,
    val poster: String,
    val name: String
) {
    //优先图层图片，为空时使用海报图片
    fun getCover() = if (layer.isNullOrEmpty()) poster else layer
}
