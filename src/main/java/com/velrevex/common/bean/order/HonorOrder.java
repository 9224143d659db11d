/*
 * Order record for one purchase that holds the product, account, amount and two order numbers, and
 * that Gson maps to and from JSON. Each getter has a matching setter, so an instance can be filled
 * by deserialization or by hand before use. Nothing checks the values, and unset fields stay null
 * or 0.
 */
package com.velrevex.common.bean.order;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * 荣耀渠道订单信息
 */
@Keep
public class HonorOrder {
    private String id;
    private int productType;
    private String productId;
    private String accountID;
    /**
     * Stored and returned as a whole long; no unit conversion happens in this class.
     */
    private long payMoney;
    /**
     * The JSON keys out_trade_no and out_pay_no go into tradeNo and payNo, so the Java names can
     * change without changing the keys.
     */
    @SerializedName("out_trade_no")
    private String tradeNo;
    @SerializedName("out_pay_no")
    private String payNo;
    private int orderType;
    private int productCount;
    private String productName;

    public String getAccountID() {
        return accountID;
    }

    public String getId() {
        return id;
    }

    public int getOrderType() {
        return orderType;
    }

    public long getPayMoney() {
        return payMoney;
    }

    public String getPayNo() {
        return payNo;
    }

    public int getProductCount() {
        return productCount;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getProductType() {
        return productType;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPayMoney(long payMoney) {
        this.payMoney = payMoney;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
