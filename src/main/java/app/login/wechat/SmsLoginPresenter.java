/*
 * Logs in by combining an SMS check with WeChat authorization. onSmsVerified stores the verified
 * code and starts authorization. The receiver registered in attachView delivers the result to
 * wechatCallback, which then sends the login request. smsCode is shared between these steps, so
 * onSmsVerified must run before the callback fires for the code to reach LoginApi.
 */
package app.login.wechat;

import android.content.BroadcastReceiver;

import com.velrevex.common.bean.SMSCode;
import com.velrevex.common.bean.Uid;
import com.velrevex.common.network.base.BaseEntity;
import com.velrevex.common.network.base.EntityObserver;
import com.velrevex.lib.wechat.ErrCodeReciver;

import app.channel.ChannelConfig;
import app.login.sms.LoginApi;
import app.net.error.ApiException2;
import app.rx.util.RxSchedulers;
import app.ui.mvp.BasePresenter;
import app.util.AppUtil;
import app.util.DeviceIdUtil;
import app.util.MacAddressUtil;
import app.util.NetworkUtil;
import wechat.login.support.WxApiHelper;

public class SmsLoginPresenter<V extends SmsNeedLoginView> extends BasePresenter<V> {
    public LoginApi loginApi;
    public SMSCode smsCode;
    public BroadcastReceiver loginReceiver;

    public SmsLoginPresenter() {
        loginApi = new LoginApi();
    }

    @Override
    public void detachView() {
        // The receiver is unregistered before the base detach runs. The null check covers a detach
        // when no receiver was registered.
        if(loginReceiver != null) getContext().unregisterReceiver(loginReceiver);
        super.detachView();
    }

    @Override
    public void attachView(V v) {
        super.attachView(v);
        // The receiver is registered after the base attach, listens for the login action and hands
        // results to wechatCallback.
        loginReceiver = ErrCodeReciver.register(getContext(), "com.velrevex.wx.app.login", wechatCallback);
    }

    public void onSmsVerified(SMSCode code) {
        this.smsCode = code;
        // If authorization cannot start, the view gets onNeedLogin instead.
        if (!WxApiHelper.getInstance().authorize()) {
            view.onNeedLogin();
        }
    }

    public final ErrCodeReciver.AuthCallback wechatCallback = new ErrCodeReciver.AuthCallback() {
        @Override
        public void onSuccess(int code, String account) {
            // A result that arrives after the view has detached is dropped without a request.
            if(isViewAttached()){
                String phone = NetworkUtil.getNetworkInfo(getContext());
                String imsi = MacAddressUtil.getDeviceId(getContext());
                // A serial number is read only on the OPPO_GAME channel. Other channels send an
                // empty string.
                String serial = ChannelConfig.matchesChannel(ChannelConfig.Channel.OPPO_GAME) ? DeviceIdUtil.getSerialNumber() : "";
                loginApi.login(account, phone, imsi, serial, AppUtil.getDeviceModel(),
                        "v" + AppUtil.getVersionName(getContext()), true,
                        smsCode, AppUtil.getVersionCode(getContext()))
                        .compose(RxSchedulers.<BaseEntity<Uid>>ioToMainTransformer())
                        .as(SmsLoginPresenter.this.<BaseEntity<Uid>>bindToLifecycle())
                        .subscribe(new EntityObserver<BaseEntity<Uid>>(getContext(), true, () -> retrySuccess(code, account)) {
                            @Override
                            public void onServerError(ApiException2 error) {
                                super.onServerError(error);
                                if(!isViewAttached()) return;
                                // Error code 10026 is shown as a warning and every other server
                                // error as an error. Nothing is shown once the view has detached.
                                if(error.getCode() == 10026)
                                    view.showWarning(error.getMessage());
                                else
                                    view.showError(error.getMessage());
                            }

                            @Override
                            public void onSuccess(BaseEntity<Uid> entity) {
                                view.onLoginSuccess(entity.data);
                            }
                        });
            }
        }

        // Retry replays the whole callback, so device details are read again and the current
        // smsCode is used.
        private void retrySuccess(int code, String account) {
            onSuccess(code, account);
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onError() {
            view.showError("登录失败");
        }
    };
}
