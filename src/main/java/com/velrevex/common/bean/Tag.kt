/*
 * A filter tag (a teacher's subject, a subject page's grade) as the server lists it: the id sent
 * back when filtering and the name shown. Callers also build one with a null id for "all".
 * Open, for RankTags.SubjectTag extends it.
 */
package com.velrevex.common.bean

import androidx.annotation.Keep

@Keep
open class Tag(
    val id: String?,
    val name: String?
)
