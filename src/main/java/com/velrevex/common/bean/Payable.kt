/*
 * Describes one thing that can be bought: VIP membership, a course or a course package. It can be
 * passed between Android components as a Parcelable and turned into payment request parameters.
 * The factories pick the type code from what is bought and whether it is the VIP variant, and set
 * only the matching id field. generatePayParams then sends that type code as payType and the
 * caller's payment method as payMethod.
 */
package com.velrevex.common.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.velrevex.common.network.params.PayableParams

@Keep
data class Payable constructor(
    var type: Int,
    var name: String?,
    var remark: String?,
    var courseId: String? = null,
    var coursePackageId: String? = null,
    var orderType: String? = null,
    var price: Float
) : Parcelable {
    object Type {
        const val TYPE_VIP = 1
        const val TYPE_COURSE = 2
        const val TYPE_PACKAGE_COURSE = 3
        const val TYPE_VIP_COURSE = 4
        const val TYPE_VIP_PACKAGE_COURSE = 5
    }

    object TypeId {
        const val WECHAT = "1"
        const val ALIPAY = "2"
        const val THIRD = "3"
        const val APP = "4"
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: one int, five strings, then
     * a float. Changing one side without the other would shift every later field.
     */
    class Creator : Parcelable.Creator<Payable> {
        override fun createFromParcel(parcel: Parcel): Payable {
            return Payable(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<Payable?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Payable> = Creator()

        @JvmStatic
        fun newCoursePackageType(
            price: Float, coursePackageId: String?, name: String?, remark: String?, vip: Boolean
        ): Payable {

            // With vip true the type is 5, otherwise 3; courseId and orderType stay null.
            return Payable(
                if (vip) Type.TYPE_VIP_PACKAGE_COURSE else Type.TYPE_PACKAGE_COURSE,
                name,
                remark,
                coursePackageId = coursePackageId,
                price = price
            )
        }

        @JvmStatic
        fun newCourseType(
            price: Float, courseId: String?, name: String?, remark: String?, vip: Boolean
        ): Payable = Payable(
            if (vip) Type.TYPE_VIP_COURSE else Type.TYPE_COURSE,
            name,
            remark,
            courseId = courseId,
            price = price
        )

        @JvmStatic
        fun newVipType(
            price: Float, orderType: String?, name: String?, remark: String?
        ): Payable = Payable(
            Type.TYPE_VIP, name, remark, orderType = orderType, price = price
        )
    }

    /**
     * typeId is passed through unchanged as payMethod, and type becomes its decimal string; for
     * example, TYPE_VIP_COURSE gives payType "4".
     */
    fun generatePayParams(typeId: String) = PayableParams(
        course_id = courseId,
        coursePackageId = coursePackageId,
        orderType = orderType,
        type = type.toString(),
        type_id = typeId
    )

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here fixes the read order in Creator.createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(name)
        parcel.writeString(remark)
        parcel.writeString(courseId)
        parcel.writeString(coursePackageId)
        parcel.writeString(orderType)
        parcel.writeFloat(price)
    }
}
