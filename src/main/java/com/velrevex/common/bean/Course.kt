/*
 * Holds one course record that Gson fills from the JSON keys named in SerializedName. It exposes
 * that record through the BaseCourse accessors and can travel between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must list the fields in the same order
 * and with the same types, because a Parcel is read back by position, not by name.
 */
package com.velrevex.common.bean

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.velrevex.common.bean.base.BaseCourse

@Keep
data class Course(
    private val id: String,
    override val name: String,
    val bigimg: String,
    val remark: String,
    private val bgimg: String,
    @SerializedName("module_id")
    override val moduleId: String,
    @SerializedName("press_name")
    private val pressName: String,
    @SerializedName("xueqi_name")
    private val xueqiName: String,
    @SerializedName("resources_count")
    val resourcesCount: Int,
    private val type: Int,
    @SerializedName("is_pay")
    private val isPay: Int,

    @SerializedName("format_id")
    override val formatId: Int,
    @SerializedName("bj_id")
    val bjId: Long,
    @SerializedName("wh_id")
    val whId: Long
) : BaseCourse(), Parcelable {

    override val courseId: String get() = id

    override val courseType: Int? get() = type

    override val horImg: String get() = bigimg

    override val verImg: String get() = bgimg

    /**
     * Appends xueqiName after pressName, adding a space only before xueqiName. For example, "A"
     * and "B" give "A B", "" and "B" give " B", and "A" and "" give "A".
     */
    val publisher: String
        get() = StringBuilder(if (TextUtils.isEmpty(pressName)) "" else pressName)
            .append(if (TextUtils.isEmpty(xueqiName)) "" else " $xueqiName")
            .toString()

    /**
     *  是否购买(1 已购买)
     */
    override val isPaid: Boolean get() = isPay == 1

    /**
     * A positive whId marks a Yg resource, and zero or a negative value does not.
     */
    override val isYgResource: Boolean get() = whId > 0

    /**
     * A positive bjId marks a Zcl resource independently of whId, so both checks can be true for
     * the same course.
     */
    override val isZclResource: Boolean get() = bjId > 0

    override fun describeContents(): Int = 0

    /**
     * Adding, removing or reordering a field here needs the same change in createFromParcel, or
     * every later value is read into the wrong slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(bigimg)
        parcel.writeString(remark)
        parcel.writeString(bgimg)
        parcel.writeString(moduleId)
        parcel.writeString(pressName)
        parcel.writeString(xueqiName)
        parcel.writeInt(resourcesCount)
        parcel.writeInt(type)
        parcel.writeInt(isPay)
        parcel.writeInt(formatId)
        parcel.writeLong(bjId)
        parcel.writeLong(whId)
    }

    companion object CREATOR : Parcelable.Creator<Course> {
        /**
         * The positional constructor arguments follow the write order exactly. The !! on each
         * readString throws if a string slot in the parcel holds null.
         */
        override fun createFromParcel(parcel: Parcel) = Course(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readLong(),
            parcel.readLong()
        )

        /**
         * Creator hook that lets the framework build arrays of this type; every element starts as
         * null.
         */
        override fun newArray(size: Int) = arrayOfNulls<Course?>(size)

    }
}
