/*
 * CoursePay carries the price and promotion data that a payment page shows for a single course or
 * a package, and is sent between Android components as a Parcelable. The newInstance overloads
 * build it from a CourseDetail or a CoursePackage, and the helper methods turn the promotion
 * fields into display text and pre-discount prices. writeToParcel writes every field in
 * declaration order, putting a 0/1 int flag before each nullable number. Creator must read the
 * fields back in exactly that order and pass them in constructor position, so a new field has to
 * be added to the constructor, the writer and the reader together.
 */
package com.velrevex.common.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.util.PriceFormatter

/**
 * 支付页面使用的课程或套餐价格信息
 */
@Keep
data class CoursePay(
    val id: String?,
    val isCoursePay: Boolean,           // 是否是单买课程
    val isActive: Boolean,
    val promotionStartTime: Long?,    // 促销开始时间
    val promotionEndTime: Long?,      // 促销结束时间
    val discount: Float?,             // 折扣
    val verticalImg: String?,
    val horizontalImg: String?,
    val title: String?,
    val priceByVip: Float,
    val price: Float,
    val yearPrice: Float,
    val itemCount: Int,                 // 资源数量
    val validity: String?,            // 有效期
    val remark: String?,
    val originalPrice: Float,         // non-vip-price
    val originalVipPrice: Float,      // vip-price
    val isDiscountPromotion: Boolean,
    val isConcessionalPromotion: Boolean,
    val useHorCover: Boolean,
) : Parcelable {

    /**
     * A discount promotion takes precedence over a concessional one. Because of the else-if, a
     * discount promotion whose discount is null returns "" without checking the concessional case.
     * Example of a concessional VIP price: originalVipPrice 50 and priceByVip 30 give the
     * reduction 20, which is passed to PriceFormatter.format.
     */
    fun getPromotionTitle(isVip: Boolean): String {
        if (isDiscountPromotion) {
            if (discount != null) {
                return " 限时${PriceFormatter.format(discount)}折优惠"
            }
        } else if (isConcessionalPromotion) {
            val reduction = if (isVip) originalVipPrice - priceByVip else originalPrice - price
            return " 限时立减￥${PriceFormatter.format(reduction)}"
        }
        return ""
    }

    fun hasDiscount(): Boolean {
        // A null discount is treated as 0, so the result is true only for a discount promotion
        // with a positive discount.
        return isDiscountPromotion && (discount ?: 0f) > 0
    }

    // 折扣以"几折"表示，还原折前价格
    fun getPrice(original: Boolean): Float {
        // The discount is on a scale of 10, so price 80 with discount 8 gives 80 * 10 / 8 = 100.
        // The guard against a null or zero discount avoids dividing by zero and returns the stored
        // price unchanged.
        if (original && discount != null && discount > 0) {
            return price * 10 / discount
        }
        return price
    }

    fun getPriceByVip(original: Boolean): Float {
        // Uses the same reversal as getPrice, applied to priceByVip.
        if (original && discount != null && discount > 0) {
            return priceByVip * 10 / discount
        }
        return priceByVip
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(if (isCoursePay) 1 else 0)
        parcel.writeInt(if (isActive) 1 else 0)
        // A flag of 1 is followed by the value and a flag of 0 by nothing. Creator reads the flag
        // first to decide whether to read a long or to use null.
        if (promotionStartTime != null) {
            parcel.writeInt(1)
            parcel.writeLong(promotionStartTime)
        } else {
            parcel.writeInt(0)
        }
        if (promotionEndTime != null) {
            parcel.writeInt(1)
            parcel.writeLong(promotionEndTime)
        } else {
            parcel.writeInt(0)
        }
        if (discount != null) {
            parcel.writeInt(1)
            parcel.writeFloat(discount)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(verticalImg)
        parcel.writeString(horizontalImg)
        parcel.writeString(title)
        parcel.writeFloat(priceByVip)
        parcel.writeFloat(price)
        parcel.writeFloat(yearPrice)
        parcel.writeInt(itemCount)
        parcel.writeString(validity)
        parcel.writeString(remark)
        parcel.writeFloat(originalPrice)
        parcel.writeFloat(originalVipPrice)
        parcel.writeInt(if (isDiscountPromotion) 1 else 0)
        parcel.writeInt(if (isConcessionalPromotion) 1 else 0)
        parcel.writeInt(if (useHorCover) 1 else 0)
    }


    class Creator : Parcelable.Creator<CoursePay> {
        override fun createFromParcel(source: Parcel): CoursePay {
            // Each read here matches one write in writeToParcel, and the arguments follow
            // constructor order. A mismatch would shift every later read onto the wrong bytes.
            return CoursePay(
                source.readString(),
                source.readInt() != 0,
                source.readInt() != 0,
                if (source.readInt() != 0) source.readLong() else null,
                if (source.readInt() != 0) source.readLong() else null,
                if (source.readInt() != 0) source.readFloat() else null,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readFloat(),
                source.readFloat(),
                source.readFloat(),
                source.readInt(),
                source.readString(),
                source.readString(),
                source.readFloat(),
                source.readFloat(),
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CoursePay?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoursePay> = Creator()

        /**
         * itemCount falls back to 0 when resourceList is null. useHorCover is true only for zcl or
         * yg resources that are not audio.
         */
        fun newInstance(courseDetail: CourseDetail): CoursePay {
            return CoursePay(
                courseDetail.courseId,
                true, // 课程
                courseDetail.isActive,
                courseDetail.promotionData?.startTime,
                courseDetail.promotionData?.endTime,
                courseDetail.discount,
                courseDetail.verImg,
                courseDetail.horImg,
                courseDetail.formatName,
                courseDetail.vipPrice,
                courseDetail.price,
                courseDetail.yearPrice,
                courseDetail.resourceList?.total ?: 0,
                courseDetail.validity,
                courseDetail.remark,
                courseDetail.originalPrice,
                courseDetail.originalVipPrice,
                courseDetail.hasDiscountPromotion(),
                courseDetail.hasConcessionalPromotion(),
                (courseDetail.isZclResource || courseDetail.isYgResource) && !courseDetail.isAudioType
            )
        }

        /**
         * Both original prices are set to the package price, and both promotion flags are false,
         * so getPromotionTitle always returns "" for packages.
         */
        fun newInstance(coursePackage: CoursePackage): CoursePay {
            return CoursePay(
                coursePackage.id,
                false, // 套餐
                coursePackage.isActive,
                coursePackage.promotionData?.startTime,
                coursePackage.promotionData?.endTime,
                coursePackage.discount,
                coursePackage.layer,
                coursePackage.poster,
                coursePackage.name,
                coursePackage.vipPrice,
                coursePackage.price,
                coursePackage.yearPrice,
                coursePackage.list?.total ?: 0,
                coursePackage.validity,
                coursePackage.remark,
                coursePackage.price,
                coursePackage.price,
                false,
                false,
                false
            )
        }
    }
}
