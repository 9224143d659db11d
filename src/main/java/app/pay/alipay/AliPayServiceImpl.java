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
        // The relay uses the callback passed to this call, so each payment's outcome reaches
        // its own caller.
        this.callback = payCallback;

        // A context that is not an Activity fails this cast with ClassCastException before any
        // payment starts.
        payHelper.payOrder((Activity) context,
                orderPayInfo,
                new AliPayHelper.PayCallback() {
                    @Override
                    public void onSuccess() {
                        if (payCallback != null) {
                            payCallback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (payCallback != null) {
                            payCallback.onFailure(e == null ? null : e.getMessage());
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
