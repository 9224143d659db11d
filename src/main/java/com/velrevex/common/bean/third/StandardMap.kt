/*
 * Groups the COURSE, STAGE, TEXTBOOK and TEXTBOOK_EDITION lists, each property named in uppercase
 * like the types it holds.
 */
package com.velrevex.common.bean.third

import androidx.annotation.Keep

@Keep
data class StandardMap(
    val COURSE: List<COURSE>,
    val STAGE: List<STAGE>,
    val TEXTBOOK: List<TEXTBOOK>,
    val TEXTBOOK_EDITION: List<TEXTBOOKEDITION>
)
