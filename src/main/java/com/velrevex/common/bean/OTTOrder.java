/*
 * Read-only order details. @SerializedName ties the camelCase fields to snake_case keys for the
 * callback URL, product and order number.
 */
package com.velrevex.common.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class OTTOrder {
    /**
     * 回调地址
     */
    @SerializedName("callback_url")
    private String callbackUrl;
    /**
     * 商品名称
     */
    @SerializedName("product_name")
    private String productName;
    /**
     * 产品ID
     */
    @SerializedName("product_id")
    private String productId;
    /**
     * 订单号
     */
    @SerializedName("order_no")
    private String orderNo;
    /**
     * 价格
     */
    private int price;

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * price is a plain int with no unit conversion here, and it stays 0 if it is never populated.
     */
    public int getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }
}
