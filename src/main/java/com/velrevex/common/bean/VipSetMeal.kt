/*
 * Describes one purchasable VIP package that Gson parses and Android components pass to each other
 * as a Parcelable. writeToParcel and the nested Creator must handle all twelve fields in the same
 * order as the constructor. The derived members pick the amount charged: renewing packages charge
 * firstPrice, others charge price, both divided by 100, and getFxPrice turns that amount into
 * display text.
 */
package com.velrevex.common.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.util.PriceFormatter

@Keep
data class VipSetMeal(
        var id: Int,
        var name: String?,
        @SerializedName("price_type")
        var priceType: Int,//套餐类型 1=月卡，2=季卡，3=年卡，6=体验，9=连续包月
        var price: Int,
        @SerializedName("is_renew")
        var isRenew: Int,//是否续费套餐
        @SerializedName("cost_price")
        var costPrice: String?,//续费价格
        @SerializedName("current_price")
        var currentPrice: String?,
        @SerializedName("first_price")
        var firstPrice: Int,
        var months: Int,
        var layer: String?,
        @SerializedName("price_name")
        var priceName: String?,
        @SerializedName("remark")
        var remark: String?
) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable mechanism looks up by
         * that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VipSetMeal> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(priceType)
        parcel.writeInt(price)
        parcel.writeInt(isRenew)
        parcel.writeString(costPrice)
        parcel.writeString(currentPrice)
        parcel.writeInt(firstPrice)
        parcel.writeInt(months)
        parcel.writeString(layer)
        parcel.writeString(priceName)
        parcel.writeString(remark)
    }

    override fun describeContents(): Int {
        return 0
    }

    object PriceType {
        const val MONTHS = 1//月卡
        const val SEASON = 2//季卡
        const val YEAR = 3//年卡
        const val YEAR2 = 4//两年卡
        const val YEAR3 = 5//三年卡
        const val EXP = 6//体验
        const val FOREVER = 7//永久卡
        const val CONTRACT = 9//连续包月
    }

    class Creator : Parcelable.Creator<VipSetMeal> {
        override fun createFromParcel(parcel: Parcel): VipSetMeal {
            return VipSetMeal(parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<VipSetMeal?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A package counts as a contract only when isRenew is exactly 1; any other value, such as 2,
     * does not.
     */
    val isContract: Boolean
        get() = isRenew == 1

    val isFirstMonth: Boolean
        get() = firstPrice > 0

    /**
     * 判断 实际金额
     *
     * @return 成单金额
     */
    fun getRealPrice(): Float {
        // Example: isRenew 1 and firstPrice 990 give 9.9, while a contract with firstPrice 0 gives
        // 0 even when price is set.
        return (if (isContract) {
            firstPrice
        } else {
            price
        }) / 100f
    }

    fun getFxPrice(): String {
        val p = getRealPrice()
        // Amounts of 1 or more are truncated, so 19.9 shows as "19"; amounts below 1 go through
        // PriceFormatter.
        return if (p < 1) {
            PriceFormatter.format(p)
        } else {
            p.toInt().toString()
        }
    }

    /**
     * True when layer is present at all, even if it is empty, or when firstPrice is positive.
     */
    val isSpecialTextStyle: Boolean
        get() = layer != null || isFirstMonth
}
