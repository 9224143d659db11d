/*
 * Holds an order created for WeChat payment: the trade and pay numbers, plus a nested Parameters
 * object carrying the fields of the payment request.
 */
package com.velrevex.common.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat order model.
 */
@Keep
public class WXOrderInfo {

    private String out_trade_no;
    private String out_pay_no;
    private Parameters parameters;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getOut_pay_no() {
        return out_pay_no;
    }

    public void setOut_pay_no(String out_pay_no) {
        this.out_pay_no = out_pay_no;
    }

    public Parameters getParameters() {
        return parameters;
    }

    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
    }

    /**
     * Public fields are accessed directly with no getters; each holds its value as a string,
     * timestamp included.
     */
    public class Parameters {
        public String appid;
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public String timestamp;
        public String sign;
        /**
         * The JSON key is package, a Java keyword, hence the mapping to packageName.
         */
        @SerializedName("package")
        public String packageName;
    }
}
