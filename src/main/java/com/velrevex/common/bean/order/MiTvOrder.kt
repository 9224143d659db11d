package com.velrevex.common.bean.order

import androidx.annotation.Keep

/**
 *
 * 描述:  用于带到app进行支付的 类
 *
 * 例如： 小米
 */
@Keep
data class MiTvOrder(
    val appId:Long, //支持方 appId (支持方 applicationId)
    val customerOrderId:String,//支持方自定义订单号 out_trade_no
    val productName:String,  //商品名称
    val trxAmount:Long,     //价格
    val orderDesc:String, //商品描述
    val returnUrl:String  //支付结果
)
