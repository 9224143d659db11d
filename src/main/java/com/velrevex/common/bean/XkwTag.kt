/*
 * Gson model for a tag read from xkw_tag_id and name; equality depends on the id alone.
 */
package com.velrevex.common.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class XkwTag(
        @SerializedName("xkw_tag_id")
        val id: String? = null,
        val name: String?
) : Comparable<XkwTag> {
    /**
     * Two tags match only when their ids are equal, so two tags with null ids are equal whatever
     * their names.
     */
    override fun equals(other: Any?): Boolean {
        return this === other ||
                other is XkwTag
                && (id != null || other.id == null)
                && id == other.id
    }


    override fun hashCode(): Int {
        val result = id?.hashCode() ?: 0
        return result
    }

    override fun compareTo(other: XkwTag): Int {
        return 0
    }
}
