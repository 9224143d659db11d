/*
 * Holds one practice result, with Gson mapping use_time and y_count onto properties, and passes it
 * between Android components as a Parcelable.
 */
package com.velrevex.common.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PracticeInfo(
    val num: Int,
    val rate: String,
    @SerializedName("use_time") val useTime: Int,
    @SerializedName("y_count") val rightCount: Int,
) : Parcelable {

    /**
     * Writes int, string, int, int; createFromParcel must read them back in exactly this order, or
     * values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(num)
        parcel.writeString(rate)
        parcel.writeInt(useTime)
        parcel.writeInt(rightCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework finds it as the Parcelable creator.
     */
    companion object CREATOR : Parcelable.Creator<PracticeInfo> {
        override fun createFromParcel(parcel: Parcel): PracticeInfo {
            return PracticeInfo(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PracticeInfo?> {
            return arrayOfNulls(size)
        }
    }

}
