/*
 * Login result holding the uid, tokens and VIP grant details. Gson maps it from JSON, and it is
 * written to a Parcel in declaration order, which createFromParcel reads back in the same
 * sequence.
 */
package com.velrevex.common.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Uid(
    val uid: String?,
    val token: String?,
    @SerializedName("old_token")
    val oldToken: String?,
    @SerializedName("is_give_vip")
    private val isGiveVip: Int,
    @SerializedName("give_vip_day")
    val giveVipDay: Int,
    @SerializedName("vip_img")
    var vipImg: String
) : Parcelable {

    /**
     * The VIP grant flag arrives as an Int, and only 1 means granted.
     */
    fun isGiveVip(): Boolean = isGiveVip == 1

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uid)
        dest.writeString(token)
        dest.writeString(oldToken)
        // Written as the raw Int so the exact value survives the round trip.
        dest.writeInt(isGiveVip)
        dest.writeInt(giveVipDay)
        dest.writeString(vipImg)
    }

    companion object CREATOR : Parcelable.Creator<Uid> {
        override fun createFromParcel(dest: Parcel): Uid {
            return Uid(
                dest.readString(),
                dest.readString(),
                dest.readString(),
                dest.readInt(),
                dest.readInt(),
                dest.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Uid?> {
            return arrayOfNulls(size)
        }
    }
}
