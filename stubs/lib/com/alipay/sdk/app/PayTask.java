/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app, not served by any registry). There is
 * no Alipay app or payment service here, so every payment ends unpaid: payV2 answers
 * resultStatus 6001 (the SDK's "cancelled by user") with an empty result.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "Alipay is not available");
        return result;
    }
}
