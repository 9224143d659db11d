/*
 * Share response holding one image value; @Keep stops shrinking from renaming it.
 */
package com.velrevex.common.bean

import androidx.annotation.Keep

@Keep
data class ShareRes(
    val image: String
)
