/*
 * Event carrying an integer tag, which is zero unless given.
 */
package com.velrevex.common.bean.event

import androidx.annotation.Keep

@Keep
data class ClearData(val tag: Int = 0)
