/*
 * Adapts AliPayHelper to the AliPayService contract: pay keeps the caller's callback in a field
 * and relays the helper's outcome, reducing an error to its message string.
 */
package app.pay.alipay;

import android.app.Activity;
import android.content.Context;

import com.velrevex.common.arouter.service.AliPayService;

public class AliPayServiceImpl implements AliPayService {

    public AliPayHelper payHelper;
    public PayCallback callback;

    public AliPayServiceImpl() {
        this.payHelper = new AliPayHelper();
    }

    @Override
    public void pay(Context context, String orderPayInfo, final PayCallback payCallback) {
        // The relay reads this field when the result arrives, so a newer pay call redirects an
        // earlier payment's outcome to the newer callback.
        this.callback = payCallback;

        // A context that is not an Activity fails this cast with ClassCastException before any
        // payment starts.
        payHelper.payOrder((Activity) context,
                orderPayInfo,
                new AliPayHelper.PayCallback() {
                    @Override
                    public void onSuccess() {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onFailure(e == null ? null : e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void init() {
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void release(Context context) {

    }
}
