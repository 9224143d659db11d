/*
 * Checks a phone number and then either the image code or the password, and drops the call
 * silently if a check fails. It then sends one request through the main service with the phone,
 * device details, channel codes and the user's codes. RxSchedulers and bindToLifecycle decide the
 * threads the request runs on and how long it stays subscribed. A success gives the Uid to the
 * view and clears the stored SMS code id. A server error is shown as a message. The observer gets
 * a lambda that repeats the whole send, validation included, with the same arguments.
 */
package app.login.sms.contract;

import com.velrevex.common.bean.Uid;
import com.velrevex.common.network.base.BaseEntity;
import com.velrevex.common.network.base.EntityObserver;

import app.channel.ChannelConfig;
import app.login.presenter.SmsCodePresenter;
import app.net.error.ApiException2;
import app.network.ApiFactory;
import app.rx.util.RxSchedulers;
import app.util.AppUtil;
import app.util.DeviceIdUtil;
import app.util.MacAddressUtil;
import app.util.NetworkUtil;
import app.util.PrefsUtil;
import com.uber.autodispose.ObservableSubscribeProxy;

public class SmsSendPresenter<V extends SmsSendView> extends SmsCodePresenter<V> {

    public SmsSendPresenter() {
    }

    /**
     * A null imageCode means the password must pass isValidPassword. Otherwise only the image code
     * is checked and the password is not validated. The device serial is sent only on the
     * OPPO_GAME channel and is an empty string on other channels. The version is prefixed, so
     * versionName "2.1" is sent as "v2.1".
     */
    public void login(String phone, String imageCode, String password, String smsCode) {
        if (!isValidPhone(phone)) {
            return;
        }
        // Without an image code the password is validated instead
        if (imageCode == null) {
            if (!isValidPassword(password)) {
                return;
            }
        } else if (!isValidImageCode(imageCode)) {
            return;
        }
        ((ObservableSubscribeProxy) ApiFactory.getMainService().registerUser(
                phone,
                NetworkUtil.getConnectionType(getContext()),
                MacAddressUtil.getDeviceId(getContext()),
                ChannelConfig.matchesChannel(ChannelConfig.Channel.OPPO_GAME) ? DeviceIdUtil.getSerialNumber() : "",
                AppUtil.getDeviceModel(),
                "v" + AppUtil.getVersionName(getContext()),
                imageCode,
                password,
                smsCode,
                ChannelConfig.getProductCode(),
                ChannelConfig.getChannelId2(),
                ChannelConfig.getPlatformCode(),
                AppUtil.getVersionCode(getContext())).compose(RxSchedulers.ioToMainTransformer())
                .as(bindToLifecycle()))
                .subscribe(new EntityObserver<BaseEntity<Uid>>(getContext(), true, () -> retryLogin(phone, imageCode, password, smsCode)) {

                    @Override
                    public void onSuccess(BaseEntity<Uid> entity) {
                        SmsSendPresenter.this.view.onSmsSent(entity.data);
                        // The stored SMS code id is cleared only after a successful send, so a
                        // failed attempt leaves it in place.
                        PrefsUtil.put("tempSmsCodeId", null);
                    }

                    @Override
                    public void onServerError(ApiException2 e) {
                        // super runs first so the observer's shared handling happens before the
                        // view shows the server's message.
                        super.onServerError(e);
                        SmsSendPresenter.this.view.onMessage(e.getMessage());
                    }

                });
    }

    /**
     * Calls login again rather than resending directly, so the phone and code checks run
     * again on each retry.
     */
    private void retryLogin(String phone, String imageCode, String password, String smsCode) {
        login(phone, imageCode, password, smsCode);
    }
}
