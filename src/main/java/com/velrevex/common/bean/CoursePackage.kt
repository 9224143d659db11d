/*
 * Holds a course package that Gson builds from JSON through the SerializedName keys and that moves
 * between Android components as a hand-written Parcelable. The nested PromotionData and List
 * types, and the Course items inside List, write themselves into the same parcel stream as the
 * parent. Each Creator must read fields in exactly the order its writeToParcel wrote them.
 * Computed getters turn the raw month count, remark and pay flag into display values.
 */
package com.velrevex.common.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.velrevex.common.bean.base.BaseCourse
import java.util.ArrayList

@Keep
data class CoursePackage(
    val id: String,
    val name: String,
    val price: Float,
    @SerializedName("vip_price")
    val vipPrice: Float,
    @SerializedName("year_price")
    val yearPrice: Float,
    val validity: String,
    @SerializedName("month_num")
    private val months: Int,
    val remark: String?,
    val layer: String,
    val poster: String,
    val list: List?,
    @SerializedName("is_pay")
    private val isPay: Int,
    @SerializedName("is_activity")
    val isActive: Boolean,
    @SerializedName("activity_data")
    val promotionData: PromotionData?,
    val discount: Float?,
) : Parcelable {
    /**
     * Uses the server-supplied total, not the size of the course list, and gives 0 when list is
     * absent.
     */
    val courseCount get() = list?.total ?: 0

    val courseList: kotlin.collections.List<List.Course>? get() = list?.data

    /**
     * Maps the month count to a price suffix; the listed counts get fixed suffixes, and any other
     * count is formatted into the string, so months = 6 gives "/6月" and 0 gives an empty suffix.
     */
    val priceUnit
        get() = when (months) {
            0 -> ""
            1 -> "/月"
            12 -> "/年"
            24 -> "/2年"
            36 -> "/3年"
            120 -> "/永久"
            else -> "/${months}月"
        }

    /**
     * A remark longer than 63 characters is cut to its first 55 characters plus "...", so a
     * 70-character remark becomes 58 characters. Shorter or null remarks are returned unchanged.
     * The length check guarantees that substring(0, 55) stays in range.
     */
    val foldRemark get() = if (remark != null && isFoldRemark) remark.substring(0, 55) + "..." else remark

    /**
     * True only for a non-null remark longer than 63 characters; null, empty or shorter remarks
     * are not folded.
     */
    val isFoldRemark get() = remark != null && remark.isNotEmpty() && remark.length > 63

    /**
     * Only an is_pay value of exactly 1 counts as paid; every other integer counts as unpaid.
     */
    val isPaid get() = isPay == 1

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nullable objects and the nullable discount are written with a leading int flag (1 present, 0
     * absent) so the Creator knows whether a value follows. Strings, including the nullable
     * remark, go straight through writeString. Reordering any write here without changing
     * createFromParcel shifts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeFloat(price)
        dest.writeFloat(vipPrice)
        dest.writeFloat(yearPrice)
        dest.writeString(validity)
        dest.writeInt(months)
        dest.writeString(remark)
        dest.writeString(layer)
        dest.writeString(poster)
        // The nested list writes its own fields inline in this same parcel, so its bytes sit
        // between poster and isPay.
        if (list != null) {
            dest.writeInt(1)
            list.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeInt(isPay)
        dest.writeInt(if (isActive) 1 else 0)
        if (promotionData != null) {
            dest.writeInt(1)
            promotionData.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (discount != null) {
            dest.writeInt(1)
            dest.writeFloat(discount)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoursePackage> = Creator()
    }

    class Creator : Parcelable.Creator<CoursePackage> {
        override fun createFromParcel(source: Parcel): CoursePackage {
            // Arguments are read in the same order as writeToParcel, and each presence flag
            // decides whether a nested value or the discount is read. The non-null string fields
            // use !!, so reading a null string into one of them throws instead of building a
            // package.
            return CoursePackage(
                source.readString()!!,
                source.readString()!!,
                source.readFloat(),
                source.readFloat(),
                source.readFloat(),
                source.readString()!!,
                source.readInt(),
                source.readString(),
                source.readString()!!,
                source.readString()!!,
                if (source.readInt() != 0) List.CREATOR.createFromParcel(source) else null,
                source.readInt(),
                source.readInt() != 0,
                if (source.readInt() != 0) PromotionData.CREATOR.createFromParcel(source) else null,
                if (source.readInt() != 0) source.readFloat() else null
            )
        }

        override fun newArray(size: Int): Array<CoursePackage?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Holds an optional start and end timestamp. Each one is written behind its own presence flag,
     * so either can be null on its own.
     */
    @Keep
    data class PromotionData(
        @SerializedName("start_time")
        val startTime: Long?,
        @SerializedName("end_time")
        val endTime: Long?,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (startTime != null) {
                dest.writeInt(1)
                dest.writeLong(startTime)
            } else {
                dest.writeInt(0)
            }
            if (endTime != null) {
                dest.writeInt(1)
                dest.writeLong(endTime)
            } else {
                dest.writeInt(0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PromotionData> = Creator()
        }

        class Creator : Parcelable.Creator<PromotionData> {
            override fun createFromParcel(source: Parcel): PromotionData {
                return PromotionData(
                    if (source.readInt() != 0) source.readLong() else null,
                    if (source.readInt() != 0) source.readLong() else null
                )
            }

            override fun newArray(size: Int): Array<PromotionData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds the package's course page. total is kept apart from data because it can differ from
     * the number of courses carried. The parcel layout is total, then the item count, then each
     * course in order.
     */
    @Keep
    data class List(
        var total: Int,
        var data: ArrayList<Course>
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(total)
            dest.writeInt(data.size)
            data.forEach {
                it.writeToParcel(dest, 0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<List> = Creator()
        }

        class Creator : Parcelable.Creator<List> {
            override fun createFromParcel(source: Parcel): List {
                val total = source.readInt()
                // The loop reads exactly as many courses as the count written before them. The
                // list is presized to that count.
                var size = source.readInt()
                val data = ArrayList<Course>(size)
                while (size != 0) {
                    data.add(Course.CREATOR.createFromParcel(source))
                    size--
                }
                return List(total, data)
            }

            override fun newArray(size: Int): Array<List?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Adapts a package course to BaseCourse: verImg and horImg both return bgimg, and bigimg,
         * remark and type are only carried through the parcel. isPaid is always false, and the
         * format, type and module properties are always null or false.
         */
        @Keep
        data class Course(
            private var id: String?,
            override val name: String?,
            private var bigimg: String?,
            private var bgimg: String?,
            private var remark: String?,
            private var type: Int,
        ) : BaseCourse(), Parcelable {
            override val courseId: String? get() = id

            override val verImg: String? get() = bgimg

            override val horImg: String? get() = bgimg

            override val isPaid: Boolean get() = false

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Writes the six constructor fields in declaration order. The Creator below passes
             * them back positionally in that same order.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(id)
                dest.writeString(name)
                dest.writeString(bigimg)
                dest.writeString(bgimg)
                dest.writeString(remark)
                dest.writeInt(type)
            }

            override val formatId: Int? get() = null

            override val courseType: Int? get() = null

            override val moduleId: String? get() = null

            override val isYgResource: Boolean get() = false

            override val isZclResource: Boolean get() = false

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Course> = Creator()
            }

            class Creator : Parcelable.Creator<Course> {
                override fun createFromParcel(source: Parcel): Course {
                    return Course(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readInt()
                    )
                }

                override fun newArray(size: Int): Array<Course?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
