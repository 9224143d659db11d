package com.velrevex.common.bean.order

import androidx.annotation.Keep

/**
 *
 * 描述:  小爱 支付 参数
 *
 */
@Keep
data class XiaoAiOrder (
        val appId:Long, //支持方 appId (支持方 applicationId)
        val custOrderId:String,//自定义订单编号 out_trade_no
        val productName:String,  //商品名称
        val price:Double,     //价格
        val orderDesc:String
)
