/*
 * Read-only holder for an order string and two trade numbers; with no setters, fields stay null
 * unless filled reflectively.
 */
package com.velrevex.common.bean;

import androidx.annotation.Keep;

@Keep
public class AliPayOrderInfo {
    private String order_info;
    private String out_trade_no;
    private String out_pay_no;

    public String getOrderInfo() {
        return order_info;
    }

    public String getOutPayNo() {
        return out_pay_no;
    }

    public String getOutTradeNo() {
        return out_trade_no;
    }
}
