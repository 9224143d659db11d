/*
 * Read-only payment request parameters for one order. There are no setters, so Gson fills every
 * field from the JSON key of the same name, and @Keep stops shrinking from renaming the fields,
 * which would break that matching. Getters return the raw values unchecked, so a key absent from
 * the JSON yields null, or 0 for sdkChannel.
 */
package com.velrevex.common.bean.order;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * 华为渠道订单信息
 */
@Keep
public class HMSOrder {
    private String country;
    private String currency;
    private String merchantId;
    private String applicationID;
    /**
     * The JSON key public_key fills pubKey, so renaming this field does not change the wire
     * format.
     */
    @SerializedName("public_key")
    private String pubKey;
    private String requestId;
    private int sdkChannel;
    private String urlVer;
    private String sign;
    private String amount;
    private String productName;
    private String serviceCatalog;
    private String merchantName;
    private String productDesc;

    public String getAmount() {
        return amount;
    }

    public String getApplicationID() {
        return applicationID;
    }

    public String getCountry() {
        return country;
    }

    public String getCurrency() {
        return currency;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getProductName() {
        return productName;
    }

    public String getPubKey() {
        return pubKey;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getSdkChannel() {
        return sdkChannel;
    }

    public String getServiceCatalog() {
        return serviceCatalog;
    }

    public String getSign() {
        return sign;
    }

    public String getUrlVer() {
        return urlVer;
    }
}
