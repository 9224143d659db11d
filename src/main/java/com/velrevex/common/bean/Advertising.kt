/*
 * One splash advertisement of api/product/get_loading_list; the splash screen shows its big image.
 */
package com.velrevex.common.bean

import androidx.annotation.Keep

@Keep
data class Advertising(
    val bigimg: String?
)
