/*
 * Carries the parameters of a Huan payment order, and Gson maps outTradeNo and outPayNo to the
 * out_trade_no and out_pay_no JSON keys. The order can also cross Android component boundaries as
 * a Parcel. writeToParcel and the CREATOR companion must handle the fields in the same order.
 */
package com.velrevex.common.bean.order

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Description : 环信支付参数
 */
@Keep
data class HuanPayOrder(
    val id: Int,
    @SerializedName("out_trade_no")
    val outTradeNo: String?,
    @SerializedName("out_pay_no")
    val outPayNo: String?,
    val productPrice: Int,
    val productCount: Int,
    val productName: String?,
    val orderType: String?,
    val appPayKey :String?,
    val accountID: String?,
    val noticeUrl: String?
) : Parcelable {
    /**
     * The flags stay 0 because only ints and strings are written, never file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in declaration order. If a field is added or reordered here but not in
     * createFromParcel, later values shift into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(outTradeNo)
        parcel.writeString(outPayNo)
        parcel.writeInt(productPrice)
        parcel.writeInt(productCount)
        parcel.writeString(productName)
        parcel.writeString(orderType)
        parcel.writeString(appPayKey)
        parcel.writeString(accountID)
        parcel.writeString(noticeUrl)
    }

    /**
     * The companion is named CREATOR so that Android's Parcelable lookup finds it.
     */
    companion object CREATOR : Parcelable.Creator<HuanPayOrder> {
        override fun createFromParcel(parcel: Parcel): HuanPayOrder {
            return HuanPayOrder(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * The slots start as null for the caller to fill.
         */
        override fun newArray(size: Int): Array<HuanPayOrder?> {
            return arrayOfNulls(size)
        }
    }
}
