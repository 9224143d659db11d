/*
 * Sends one login request through LoginApi for a phone number and an SMSCode, along with network
 * type, device id, model, version and channel details. The request runs through RxSchedulers and
 * bindToLifecycle. A success gives the returned Uid to onLoginSuccess. A server error is shown as
 * a warning when its code is 10026 and as an error otherwise.
 */
package app.login.sms.presenter;

import com.velrevex.common.bean.SMSCode;
import com.velrevex.common.bean.Uid;
import com.velrevex.common.network.base.BaseEntity;
import com.velrevex.common.network.base.EntityObserver;

import app.channel.ChannelConfig;
import app.login.sms.LoginApi;
import app.login.sms.SmsLoginView;
import app.net.error.ApiException2;
import app.rx.util.RxSchedulers;
import app.ui.mvp.BasePresenter;
import app.util.AppUtil;
import app.util.DeviceIdUtil;
import app.util.MacAddressUtil;
import app.util.NetworkUtil;
import com.uber.autodispose.ObservableSubscribeProxy;

public class SmsLoginPresenter<V extends SmsLoginView> extends BasePresenter<V> {

    /**
     * One LoginApi is created per presenter and used for every request it makes.
     */
    public final LoginApi api;

    public SmsLoginPresenter() {
        api = new LoginApi();
    }

    /**
     * The false argument and the SMSCode object are passed to LoginApi.login unchanged. The serial
     * is sent only on the OPPO_GAME channel and is an empty string on other channels.
     */
    public void checkWechatLogin(String phone, SMSCode smsCode) {
        ((ObservableSubscribeProxy) this.api.login(
                phone,
                NetworkUtil.getConnectionType(getContext()),
                MacAddressUtil.getDeviceId(getContext()),
                ChannelConfig.matchesChannel(ChannelConfig.Channel.OPPO_GAME) ? DeviceIdUtil.getSerialNumber() : "",
                AppUtil.getDeviceModel(),
                "v" + AppUtil.getVersionName(getContext()),
                false,
                smsCode, AppUtil.getVersionCode(getContext())).compose(RxSchedulers.ioToMainTransformer())
                .as(bindToLifecycle()))
                .subscribe(new EntityObserver<BaseEntity<Uid>>(getContext(), true) {

                    @Override
                    public void onSuccess(BaseEntity<Uid> entity) {
                        SmsLoginPresenter.this.view.onLoginSuccess(entity.data);
                    }

                    @Override
                    public void onServerError(ApiException2 e) {
                        super.onServerError(e);
                        // The error may arrive after the view has been detached, so nothing is
                        // shown unless isViewAttached is true.
                        if (SmsLoginPresenter.this.isViewAttached()) {
                            // Code 10026 is the one case that goes to showWarning. Every other
                            // server code goes to showError with the server's message.
                            if (e.getCode() == 10026) {
                                SmsLoginPresenter.this.view.showWarning(e.getMessage());
                            } else {
                                SmsLoginPresenter.this.view.showError(e.getMessage());
                            }
                        }
                    }
                });
    }

}
