/*
 * Runs an Alipay app payment and reports the outcome through PayCallback. payOrder wraps the SDK's
 * payV2 call in an Observable, parses the returned map into PayResult, and counts a payment as
 * successful only when resultStatus is 9000 and the JSON result carries a non-empty out_trade_no.
 * The Observable passes through RxSchedulers.ioToMainTransformer before it is subscribed, and each
 * path emits once, so one callback method is called per payment.
 */
package app.pay.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.rx.util.RxSchedulers;
import app.util.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 支付宝 APP 支付
 */
public class AliPayHelper {
    /**
     * Receives the outcome; onError gets 支付失败 for any status other than 9000, 支付结果信息不全 when the
     * order number can't be read, and any exception thrown by the SDK call, which
     * Observable.create routes to onError.
     */
    public interface PayCallback {
        void onSuccess();

        void onError(Throwable e);
    }

    /**
     * 开始调用支付宝支付
     *
     * @param orderPayInfo 订单支付信息字符串
     */
    @SuppressLint("CheckResult")
    public void payOrder(final Activity activity, final String orderPayInfo, final PayCallback callback) {
        // 发起支付请求
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) {
                PayTask alipay = new PayTask(activity);
                // 调用第三方支付SDK
                Map<String, String> result = alipay.payV2(orderPayInfo, true);
                // 封装支付结果
                PayResult payResult = new PayResult(result);
                // A null map or one without resultStatus leaves this null, which TextUtils.equals
                // treats as unequal to 9000, so the payment reports 支付失败.
                String resultStatus = payResult.getResultStatus();

                Logger.logDebug("AliPayUtils", "memo=" + payResult.getMemo() + " resultStatus=" + payResult.getResultStatus());

                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 取出订单号 out_trade_no
                    String returnId = null;
                    try {
                        JsonParser parser = new JsonParser();
                        // Any gap in the expected shape throws here and is caught below: for
                        // example a result without alipay_trade_app_pay_response makes get return
                        // null and getAsJsonObject throw NullPointerException; a null result
                        // string throws as well.
                        JsonObject element = parser.parse(payResult.getResult()).getAsJsonObject();
                        JsonObject responseElement = element.get("alipay_trade_app_pay_response").getAsJsonObject();
                        returnId = responseElement.get("out_trade_no").getAsString();
                    } catch (Exception e) {
                        emitter.onError(new Throwable("支付结果信息不全"));
                        // Without this return, the still-null returnId would lead to a second
                        // onError after the first.
                        return;
                    }

                    // An out_trade_no that is present but empty is also treated as incomplete.
                    if (!TextUtils.isEmpty(returnId)) {
                        emitter.onNext(returnId);
                    } else {
                        emitter.onError(new Throwable("支付结果信息不全"));
                    }
                } else {
                    emitter.onError(new Throwable("支付失败"));
                }
            }
        })
                .compose(RxSchedulers.ioToMainTransformer())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String s) {
                        callback.onSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) {
                        callback.onError(throwable);
                    }
                });
    }

    /**
     * 支付结果解析
     */
    public class PayResult {
        public String resultStatus;
        public String result;
        public String memo;

        /**
         * Copies only the resultStatus, result and memo entries; other keys are ignored, and a
         * missing key or a null map leaves that field null.
         */
        public PayResult(Map<String, String> rawResult) {
            if (rawResult == null) {
                return;
            }

            for (String key : rawResult.keySet()) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = rawResult.get(key);
                } else if (TextUtils.equals(key, "result")) {
                    result = rawResult.get(key);
                } else if (TextUtils.equals(key, "memo")) {
                    memo = rawResult.get(key);
                }
            }
        }

        public String getMemo() {
            return memo;
        }

        public String getResult() {
            return result;
        }

        public String getResultStatus() {
            return resultStatus;
        }

        @Override
        public String toString() {
            return "resultStatus={" + resultStatus + "};memo={"
                    + memo + "};result={" + result + "}";
        }
    }
}
