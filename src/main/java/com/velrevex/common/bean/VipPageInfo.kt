/*
 * Models the VIP purchase page payload that Gson parses: a list of price packages plus optional
 * promotion data. SetMeal turns its raw fields into display values. Image properties fall back to
 * defaults when empty, and promotion tags choose a discount first, then a price cut, else nothing.
 * A GiveGift from the promotion can be stored in a SetMeal's mutable giveGift field, which then
 * decides the gift image it shows.
 */
package com.velrevex.common.bean

import androidx.annotation.Keep
import app.util.PriceFormatter
import com.google.gson.annotations.SerializedName

/**
 * Both properties are nullable, so a payload missing price_list or activity_access still parses
 * and callers must handle null.
 */
@Keep
data class VipPageInfo(
    @SerializedName("price_list")
    val setMeals: List<SetMeal>?,
    @SerializedName("activity_access")
    val promotionAccess: PromotionAccess?
) {

    /**
     * One purchasable package, where price is the list price and realPrice the charged amount that
     * hasConcessional compares against it.
     */
    @Keep
    data class SetMeal(
        val id: String?,
        val name: String?,
        val price: Float,
        @SerializedName("cost_price")
        val costPrice: Float,
        @SerializedName("real_price")
        val realPrice: Float,
        val validity: Int,
        val remark: String?,
        @SerializedName("now_remark")
        val nowRemark: String?,
        @SerializedName("replenish_remark")
        val replenishRemark: String?,
        val discount: Float,
        @SerializedName("selected_img")
        val selectedImg: String?,
        val layer: String?,
        var giveGift: PromotionAccess.GiveGift?,
        @SerializedName("default_gift_img")
        private val defaultGiftImg: String?,
        @SerializedName("is_activity")
        val isActive: Boolean
    ) {

        /**
         * Prefers the attached gift's bgimg and falls back to defaultGiftImg when no gift is
         * attached or its bgimg is null or empty.
         */
        val giftImg: String?
            get() {
                return if (giveGift == null || giveGift!!.bgimg.isNullOrEmpty()) defaultGiftImg else giveGift!!.bgimg
            }

        // Falls back to a default background image when no layer is set
        val bgImg: String?
            get() {
                return if (layer.isNullOrEmpty()) "http://cdn.example/pic/20210114/5fffd6037506d.png" else layer
            }

        // Falls back to a default selected background image when none is set
        val selectedBgImg: String?
            get() {
            return if (selectedImg.isNullOrEmpty()) "http://cdn.example/pic/20210114/5fffd6066d132.png" else selectedImg

        }

        /**
         * A non-zero discount takes priority over a price cut, even when both apply; with neither,
         * the tag is an empty string.
         */
        val promotionTag: String
            get() {
                if (hasDiscount()) {
                    // The discount is scaled by ten before formatting, so a discount of 0.8 is
                    // formatted from 8.0.
                    return PriceFormatter.format((discount * 10)) + " 折"
                }
                if (hasConcessional()) {
                    // Shows the amount saved, so a price of 99 and a realPrice of 69 format 30
                    // after the currency sign.
                    return "限时直降￥" + PriceFormatter.format(price - realPrice)
                }
                return ""
            }

        /**
         * Uses the same selection order as promotionTag, with different wording around the same
         * numbers.
         */
        val promotionTagV2: String
            get() {
                if (hasDiscount()) {
                    return "限时" + PriceFormatter.format((discount * 10)) + "折优惠"
                }
                if (hasConcessional()) {
                    return "限时立减￥" + PriceFormatter.format(price - realPrice)
                }
                return ""
            }

        /**
         * Any non-zero value counts, so only exactly zero means no discount.
         */
        fun hasDiscount(): Boolean {
            return discount != 0f
        }

        /**
         * Needs both the activity flag and a realPrice strictly below price, so equal prices give
         * false.
         */
        fun hasConcessional(): Boolean {
            return isActive && ((realPrice) < price)
        }


    }

    /**
     * Promotion data for the page, and the owner of the GiveGift type that SetMeal.giveGift holds.
     */
    @Keep
    data class PromotionAccess(
        val id: String?,
        val name: String?,
        @SerializedName("give_gift")
        val giveGift: List<GiveGift>?,
        @SerializedName("activity_img")
        val activityImg: String?,
        @SerializedName("bgimg")
        val detailImg: String?,
        @SerializedName("popup_img")
        val popupImg: String?,
        @SerializedName("floating_img")
        val floatingImg: String?
    ) {

        @Keep
        data class GiveGift(
            val bgimg: String?,
            @SerializedName("gift_type")
            val giftType: Int,
            val img: List<String>?,
            val video: String?,
            @SerializedName("vip_id")
            val vipId: String?,
            @SerializedName("activity_remark")
            val activityRemark: String?
        ) {
            /**
             * A giftType of 2 marks a banner and 1 marks a video, so any other value makes both
             * checks false.
             */
            fun isBannerType(): Boolean {
                return giftType == 2
            }

            fun isVideoType(): Boolean {
                return giftType == 1

            }

        }
    }


}
