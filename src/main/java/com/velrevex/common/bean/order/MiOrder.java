/*
 * Read-only order record with no setters, filled from data by field name; price and appId are
 * longs returned unchanged.
 */
package com.velrevex.common.bean.order;

import androidx.annotation.Keep;

/**
 * 小米渠道订单信息
 */
@Keep
public class MiOrder {
    private long appId;
    private String custOrderId;
    /**
     * No scaling happens on read, and callers get the stored integer as it is.
     */
    private long price;
    private String productName;
    private String orderDesc;

    public long getAppId() {
        return appId;
    }

    public String getCustOrderId() {
        return custOrderId;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public long getPrice() {
        return price;
    }

    public String getProductName() {
        return productName;
    }
}
