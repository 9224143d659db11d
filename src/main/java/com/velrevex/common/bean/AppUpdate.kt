/*
 * Describes an app update and passes it between Android components as a Parcelable. writeToParcel
 * and Creator.createFromParcel must keep the same order: nine strings, then each nullable field as
 * a presence int followed by its value.
 */
package com.velrevex.common.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AppUpdate(
    val id: String? = null,
    val name: String? = null,
    val remark: String? = null,
    val fileurl: String? = null,
    val version: String? = null,
    val vcode: String? = null,
    val icon: String? = null,
    val bigimg: String? = null,
    val pinyin: String? = null,
    val forceUpdate: Boolean? = false,
    val force_update: Int? = 0
) : Parcelable {
    /**
     * Only the integer force_update decides this and the Boolean forceUpdate is not read, so a
     * force_update of 2 or null gives false.
     */
    fun isForceUpdate2(): Boolean {
        return force_update == 1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(remark)
        parcel.writeString(fileurl)
        parcel.writeString(version)
        parcel.writeString(vcode)
        parcel.writeString(icon)
        parcel.writeString(bigimg)
        parcel.writeString(pinyin)
        // A leading 1 or 0 marks whether a value follows, so null survives the round trip; the
        // reader checks this marker before reading the value.
        if (forceUpdate != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (forceUpdate) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (force_update != null) {
            parcel.writeInt(1)
            parcel.writeInt(force_update)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AppUpdate> {
        override fun createFromParcel(parcel: Parcel): AppUpdate {
            // Arguments are read in constructor order, matching the write order, so reordering
            // either side shifts every later field.
            return AppUpdate(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<AppUpdate?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Parcelable framework
         * looks it up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AppUpdate> = Creator()
    }
}
