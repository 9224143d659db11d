package com.velrevex.common.bean.order

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 *
 * 描述: 联通支付参数
 */
@Keep
data class UnicomOrder (
    val appId:String?,
    @SerializedName("ProductID")
    val productId: String?,
    @SerializedName("out_trade_no")
    val outTradeNo: String? = null,
    @SerializedName("out_pay_no")
    val outPayNo: String? = null
)
