/*
 * Read-only order record: it has no setters, so its snake_case fields are filled by reflective
 * deserialization that matches their names.
 */
package com.velrevex.common.bean.order;

import androidx.annotation.Keep;

@Keep
public class DangbeiOrder {
    private String channel_name;
    private String out_trade_no;
    private String out_pay_no;
    private Double real_pay;

    public String getChannelName() {
        return channel_name;
    }

    public String getOutPayNo() {
        return out_pay_no;
    }

    public String getOutTradeNo() {
        return out_trade_no;
    }

    /**
     * Returns the stored amount divided by 100, so 1999 gives 19.99; a missing real_pay fails when
     * it is unboxed.
     */
    public Double getRealPay() {
        return real_pay / 100;
    }

}
