/*
 * Drives the two payment flows for a PayView. The Alipay flow creates an order, hands its order
 * info to the located Alipay service, and reports that service's success or failure to the view.
 * The WeChat flow registers a broadcast receiver once, creates an order and launches the WeChat
 * SDK; the final outcome arrives later through the receiver's callbacks. Both flows are bound to
 * the presenter lifecycle, and each retries by rerunning its own method. detachView unregisters
 * the receiver.
 */
package app.pay.presenter;

import android.content.BroadcastReceiver;

import com.velrevex.common.arouter.service.AliPayService;
import com.velrevex.common.bean.AliPayOrderInfo;
import com.velrevex.common.bean.Payable;
import com.velrevex.common.bean.WXOrderInfo;
import com.velrevex.common.network.base.BaseEntity;
import com.velrevex.common.network.base.Entity;
import com.velrevex.common.network.base.EntityObserver;
import com.velrevex.common.network.base.ExpObserver;
import com.velrevex.common.ui.base.BaseActivity;
import com.velrevex.lib.wechat.ErrCodeReciver;

import app.net.error.ApiException2;
import app.rx.util.RxSchedulers;
import app.service.ServiceLocator;
import app.ui.mvp.BasePresenter;
import app.util.Logger;
import wechat.login.support.WxApiHelper;

import io.reactivex.disposables.Disposable;

public class PayPresenter extends BasePresenter<PayView> {

    /**
     * Set only by the first WeChat payment and reused afterwards; stays null if only Alipay is
     * used, which detachView checks.
     */
    public BroadcastReceiver receiver;
    public PayRepository payRepository = new PayRepository();

    /**
     * Handles the WeChat payment result broadcast; a cancellation produces no view update.
     */
    public ErrCodeReciver.AuthCallback errCodeListener = new ErrCodeReciver.AuthCallback() {
        @Override
        public void onSuccess(int errCode, String message) {
            view.onPaySuccess();

        }

        @Override
        public void onError() {
            view.onMessage("支付失败");
        }

        @Override
        public void onCancel() {

        }
    };

    @Override
    public void detachView() {
        // Only a WeChat payment ever registered a receiver, so there is nothing to unregister
        // otherwise.
        if (receiver != null){
            getContext().unregisterReceiver(receiver);
        }
        super.detachView();
    }

    public void payWithAliPay(Payable payable){
        // Passes the pay-type code "2" here, while the WeChat flow passes "4".
        payRepository.aliPay(payable.generatePayParams("2"))
                .compose(RxSchedulers.<AliPayOrderInfo>ioToMainTransformer())
                .as(this.<AliPayOrderInfo>bindToLifecycle())
                .subscribe(new ExpObserver<AliPayOrderInfo>(){

                    @Override
                    public void onServerError(ApiException2 e) {
                        // Any exception raised while reporting the error is caught and printed, so
                        // it does not escape the observer.
                        try {
                            Logger.logDebug("afa","onServerError"+e.getMessage());
                            // Messages not built from a throwable are shown directly; otherwise a
                            // retry dialog appears only when the context is a BaseActivity, and
                            // nothing is shown for other contexts.
                            if (!e.isFromThrowable()){
                                view.onMessage(e.getMessage());
                            }else{
                                if (getContext() instanceof BaseActivity){
                                    ((BaseActivity)getContext()).showFailureDialog(e
                                            .getMessage(), () -> retryAliPay(payable));
                                }
                            }
                        }catch (Exception e1){
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onSubscribe(final Disposable d) {
                        super.onSubscribe(d);
                        // Loading is shown on subscribe and hidden in onComplete.
                        view.showLoading();
                    }

                    @Override
                    public void onNext(AliPayOrderInfo aliPayOrderInfo) {
                        // The Alipay service is looked up on every call; if it is absent, the
                        // order has been created but no payment is launched.
                        if (ServiceLocator.getAliPayService() == null){
                            view.onMessage("支付异常，请重试");
                            return;
                        }
                        Logger.logDebug("afa","onNext aliPayOrderInfo" + aliPayOrderInfo.getOrderInfo());
                        ServiceLocator.getAliPayService().pay(getContext(), aliPayOrderInfo
                                .getOrderInfo(), new AliPayService.PayCallback() {
                            @Override
                            public void onFailure(String msg) {
                                Logger.logDebug("afa","onPayFail="+msg);
                                // SDK failures go through the same error path, so they get the
                                // same message or retry-dialog handling.
                                onServerError(new ApiException2(msg));
                            }

                            @Override
                            public void onSuccess() {
                                view.onPaySuccess();
                            }
                        });
                    }


                    @Override
                    public void onComplete() {
                        super.onComplete();
                        view.hideLoading();
                    }

                    // Calls payWithAliPay again with the same payable, which starts a fresh
                    // request and subscription.
                    private void retryAliPay(Payable payable) {
                        payWithAliPay(payable);
                    }

                });
    }

    public void payWithWxPay(Payable payable){
        // Registering only once keeps repeated payments from stacking receivers; every later
        // WeChat payment reuses this receiver and errCodeListener.
        if (receiver == null){
            receiver = ErrCodeReciver.register(getContext(), "com.velrevex.wx.app.pay",
                    errCodeListener);
        }
        // Unlike Alipay, success here only launches the WeChat app; the payment result arrives
        // later through errCodeListener.
        payRepository.wxPay(payable.generatePayParams("4"))
                .compose(RxSchedulers.<Entity<WXOrderInfo>>ioToMainTransformer())
                .as(this.<Entity<WXOrderInfo>>bindToLifecycle())
                .subscribe(new EntityObserver<BaseEntity<WXOrderInfo>>(getContext(),true,() -> retryWxPay(payable)) {

                    @Override
                    public void onServerError(ApiException2 exp) {
                        super.onServerError(exp);
                        view.onMessage(exp.getMessage());

                    }

                    @Override
                    public void onSuccess(BaseEntity<WXOrderInfo> wxOrderInfoEntity) {
                        // A null entity or null data is ignored silently: no payment is launched
                        // and no message is shown.
                        if (wxOrderInfoEntity != null && wxOrderInfoEntity.data != null) {
                            WXOrderInfo wx = wxOrderInfoEntity.data;
                            WXOrderInfo.Parameters pay = wx.getParameters();
                            WxApiHelper.getInstance().pay(pay.partnerid,pay.prepayid,pay.noncestr,pay.timestamp,pay.sign);
                        }
                    }

                });

    }

    /**
     * Reruns the full WeChat flow; the existing receiver is kept because it is already non-null.
     */
    private void retryWxPay(Payable payable) {
        payWithWxPay(payable);
    }
}
