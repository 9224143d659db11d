/*
 * Describes a navigation tab read from JSON by Gson that can also be passed between Android
 * components as a Parcelable. The numeric codeType is turned into the local Type enum only when
 * covertLocalType runs. Parcel writing and reading must keep the same field order, with a flag
 * before the optional type.
 */
package com.velrevex.common.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Nav(
    val name: String,
    @SerializedName("page_code")
    val pageCode: String?,
    var type: Type?,
    @SerializedName("code_attr") val codeType: Int = 0,
    @SerializedName("tab_img") val tagImg: String? = null,
) : Parcelable {

    fun covertLocalType(){
        // Codes 2 to 5 map to a Type. Any other code, including the default 0, sets type to null,
        // so MINE is never produced here.
        type = when (codeType) {
            2 -> Type.RECOMMEND
            3 -> Type.BOUTIQUE
            4 -> Type.AUDIO
            5 -> Type.PARENT
            else -> null
        }
    }

    /**
     * True only when tagImg is non-null and has at least one character.
     */
    fun isImgTab(): Boolean = tagImg?.isNotEmpty() == true

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(pageCode)
        // A null type is written as a lone 0. Otherwise a 1 is written followed by the enum name,
        // which createFromParcel reads back with valueOf.
        type?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        parcel.writeInt(codeType)
        parcel.writeString(tagImg)
    }

    enum class Type { MINE, RECOMMEND, BOUTIQUE, AUDIO, PARENT }

    companion object CREATOR : Parcelable.Creator<Nav> {
        override fun createFromParcel(parcel: Parcel): Nav {
            // Reads fields in exactly the order writeToParcel wrote them. The non-null assertion
            // on name throws if a null name was written.
            return Nav(
                parcel.readString()!!,//name
                parcel.readString(),//pageCode
                parcel.takeIf { it.readInt() != 0 }?.let { Type.valueOf(it.readString()!!) },//type
                parcel.readInt(),//codeType
                parcel.readString()//tagImg
            )
        }

        override fun newArray(size: Int): Array<Nav?> {
            return arrayOfNulls(size)
        }
    }
}
