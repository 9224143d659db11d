/*
 * Holds a tag node parsed from JSON that may nest child tags and is ordered by its sort value.
 */
package com.velrevex.common.bean

import android.text.TextUtils
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChainTag(
    val id: String? = null,
    private val name: String?,
    @SerializedName("short_name") private val shortName: String? = null,
    val content: List<ChainTag>? = null,
    val sort: Int = 0
) : Comparable<ChainTag> {
    init {
        (content as? MutableList<ChainTag>)?.sortWith(Comparator { tag, tag1 -> (tag?.sort ?: 0) - (tag1?.sort ?: 0) })
    }

    fun getName(): String? = name

    /**
     * Falls back to name when shortName is null or empty.
     */
    val autoName: String?
        get() = if (TextUtils.isEmpty(shortName)) name else shortName

    /**
     * Equality uses only id, so two tags with the same id but different names are equal, and so
     * are two tags whose ids are both null.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other)
            true
        else {
            other is ChainTag && id == other.id
        }
    }

    override fun hashCode(): Int {
        val result = id.hashCode()
        return result
    }

    /**
     * Orders by ascending sort: sort 3 against 5 gives -2, so the first tag comes earlier.
     */
    override fun compareTo(other: ChainTag): Int {
        return sort - other.sort
    }
}
