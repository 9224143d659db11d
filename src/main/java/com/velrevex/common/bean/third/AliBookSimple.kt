/*
 * Carries a book's thumbnail, title, optional course id and read URL, so they can be mapped by
 * Gson and passed between Android components as a Parcelable. The parcel holds only these four
 * strings in sequence, so writeToParcel and Creator must keep the same field order.
 */
package com.velrevex.common.bean.third

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class AliBookSimple(
    val thumbnail: String,
    val title: String,
    @SerializedName("course_id")
    val courseId: String? = null, //	对应课程id
    val readUrl: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(thumbnail)
        writeString(title)
        writeString(courseId)
        writeString(readUrl)
    }

    /**
     * Reads the strings back in the order they were written. Only courseId may be null; a null in
     * any other slot throws on the !! check.
     */
    class Creator : Parcelable.Creator<AliBookSimple> {
        override fun createFromParcel(source: Parcel): AliBookSimple =
            AliBookSimple(source.readString()!!, source.readString()!!, source.readString(), source.readString()!!)

        override fun newArray(size: Int): Array<AliBookSimple?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AliBookSimple> = Creator()

        fun newInstance(thumbnail: String, title: String, courseId: String?, readUrl: String): AliBookSimple {
            return AliBookSimple(thumbnail, title, courseId, readUrl)
        }
    }
}
