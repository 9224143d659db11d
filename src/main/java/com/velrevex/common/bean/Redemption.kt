/*
 * One used redemption card of api/price.product/get_user_cards, as the exchange record list shows
 * it: the card type's name and the date it was used. Gson fills the fields from the JSON keys.
 */
package com.velrevex.common.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Redemption(
    @SerializedName("use_date")
    val useDate: String?,
    val typename: String?
)
