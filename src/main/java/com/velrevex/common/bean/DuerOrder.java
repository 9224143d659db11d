/*
 * Read-only order details. @SerializedName binds the camelCase fields to snake_case keys, while
 * remark and price keep their own names.
 */
package com.velrevex.common.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class DuerOrder {
    /**
     * 商品名称
     */
    @SerializedName("product_name")
    private String productName;
    /**
     * 商品描述
     */
    private String remark;
    /**
     * 商品ID
     */
    @SerializedName("goods_id")
    private String goodsId;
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
    private String price;

    public String getProductName() {
        return productName;
    }

    public String getRemark() {
        return remark;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getProductId() {
        return productId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * price is a String here, not a number, so any arithmetic on it needs parsing first, and a
     * malformed value would fail at that point.
     */
    public String getPrice() {
        return price;
    }
}
