/*
 * Read-only order record filled by Gson, where snake_case JSON keys such as order_name and
 * out_trade_no map onto camelCase fields.
 */
package com.velrevex.common.bean.order;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * OPPO渠道订单信息
 */
@Keep
public class OPPOOrder {
    /**
     * This field has no SerializedName, so the JSON key must be spelled exactly callbackurl.
     */
    private String callbackurl;
    @SerializedName("order_name")
    private String orderName;
    @SerializedName("out_trade_no")
    private String outTradeNo;
    private int price;
    @SerializedName("product_name")
    private String productName;

    public String getCallbackurl() {
        return callbackurl;
    }

    public String getOrderName() {
        return orderName;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public int getPrice() {
        return price;
    }

    public String getProductName() {
        return productName;
    }
}
