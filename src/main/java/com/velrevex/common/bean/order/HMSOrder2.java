/*
 * Order payload that pairs a trade number with product ids and an int type; Gson maps it, and the
 * setters also let it be built by hand.
 */
package com.velrevex.common.bean.order;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 华为支付
 */
@Keep
public class HMSOrder2 {

    private int type;

    @SerializedName("out_trade_no")
    private String tradeNo;
    /**
     * The JSON key good_id carries a list of ids; a missing key leaves productIds null rather than
     * empty.
     */
    @SerializedName("good_id")
    private List<String> productIds;

    public List<String> getProductIds() {
        return productIds;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public int getType() {
        return type;
    }

    public void setProductIds(List<String> productIds) {
        this.productIds = productIds;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setType(int type) {
        this.type = type;
    }
}
