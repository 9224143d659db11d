package com.velrevex.common.bean.order

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 *
 * 描述：风行Tv 支付参数
 */
@Keep
data class FunshionOrder (
    val accountID: String,
    @SerializedName("out_trade_no")
    val outTradeNo: String,
    val payMoney: String,
    val productCount: Int,
    val productType: Int,
    val productId: String,
    val productName: String,
    val orderType: Int
)
