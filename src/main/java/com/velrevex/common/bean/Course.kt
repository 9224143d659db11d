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
    private val name: String,
    val bigimg: String,
    val remark: String,
    private val bgimg: String,
    @SerializedName("module_id")
    private val moduleId: String,
    @SerializedName("press_name")
    private val pressName: String,
    @SerializedName("xueqi_name")
    private val xueqiName: String,
    @SerializedName("resources_count")
    val resourcesCount: Int,
    private val type: Int,
    @SerializedName("is_pay")
    private val isPaid: Int,

    @SerializedName("format_id")
    val formatId: Int,
    @SerializedName("bj_id")
    val bjId: Long,
    @SerializedName("wh_id")
    val whId: Long
) : BaseCourse(), Parcelable {

    override fun getCourseId(): String = id

    override fun getName(): String = name

    override fun getModuleId(): String = moduleId

    override fun getCourseType(): Int? = type

    override fun getFormatId(): Int? = formatId

    override fun getHorImg(): String = bigimg

    override fun getVerImg(): String = bgimg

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
    override fun isPaid(): Boolean = isPaid == 1

    /**
     * A positive whId marks a Yg resource, and zero or a negative value does not.
     */
    override fun isYgResource(): Boolean = whId > 0

    /**
     * A positive bjId marks a Zcl resource independently of whId, so both checks can be true for
     * the same course.
     */
    override fun isZclResource(): Boolean = bjId > 0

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
        parcel.writeInt(isPaid)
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
