/*
 * Runs two account requests through AccountApi and sends every result to AccountView. checkAccount
 * sends the short request. A success gives the Uid to the view, server code 10026 passes the
 * account back through onVerifyRequired, and any other server error becomes a message. loginBySms
 * sends the full request with the image code, password and SMS code. A success gives the same Uid
 * callback, and every server error becomes a message. Both calls run through RxSchedulers and
 * bindToLifecycle. Each one passes the observer a callback that shows a network error toast.
 */
package app.login.account;

import com.velrevex.common.bean.Uid;
import com.velrevex.common.network.base.BaseEntity;
import com.velrevex.common.network.base.EntityObserver;

import app.net.error.ApiException2;
import app.rx.util.RxSchedulers;
import app.ui.mvp.BasePresenter;
import app.util.AppUtil;
import app.util.MacAddress;
import app.util.NetworkUtil;
import app.util.ToastUtils;
import com.uber.autodispose.ObservableSubscribeProxy;

public class AccountPresenter extends BasePresenter<AccountView> {

    /**
     * This field is public and not final, so other code can replace it after the constructor has
     * assigned it.
     */
    public AccountApi api;

    public AccountPresenter() {
        api = new AccountApi();
    }

    /**
     * The device value here comes from MacAddress.getMacAddress, not from
     * MacAddressUtil.getDeviceId as in the SMS presenters.
     */
    public void checkAccount(String account) {
        ((ObservableSubscribeProxy) this.api.requestUid(
                account,
                NetworkUtil.getConnectionType(getContext()),
                MacAddress.getMacAddress(getContext()),
                AppUtil.getDeviceModel(),
                "v" + AppUtil.getVersionName(getContext()))
                .compose(RxSchedulers.ioToMainTransformer())
                .as(bindToLifecycle()))
                .subscribe(new EntityObserver<BaseEntity<Uid>>(getContext(), true, this::showNetworkError) {

                    @Override
                    public void onSuccess(BaseEntity<Uid> t) {
                        AccountPresenter.this.view.onUidReceived(t.data);
                    }

                    @Override
                    public void onServerError(ApiException2 e) {
                        super.onServerError(e);
                        // Only code 10026 turns into onVerifyRequired, which receives the account
                        // as the user typed it. Every other server code is shown as plain text.
                        if (e.getCode() == 10026) {
                            AccountPresenter.this.view.onVerifyRequired(account);
                        } else {
                            AccountPresenter.this.view.onMessage(e.getMessage());
                        }
                    }
                });
    }

    /**
     * This is passed to the observer as a method reference. It only shows a toast and does not
     * repeat the request.
     */
    private void showNetworkError() {
        ToastUtils.show(getContext(), "网络错误，请重试");
    }

    /**
     * No local validation happens here. The codes go to requestUidFull exactly as given, nulls
     * included.
     */
    public void loginBySms(String account, String imageCode, String password, String smsCode) {
        ((ObservableSubscribeProxy) this.api.requestUidFull(account,
                NetworkUtil.getConnectionType(getContext()),
                MacAddress.getMacAddress(getContext()),
                AppUtil.getDeviceModel(),
                "v" + AppUtil.getVersionName(getContext()),
                imageCode,
                password,
                smsCode).compose(RxSchedulers.ioToMainTransformer())
                .as(bindToLifecycle()))
                .subscribe(new EntityObserver<BaseEntity<Uid>>(getContext(), true, this::showSmsNetworkError) {

                    @Override
                    public void onSuccess(BaseEntity<Uid> t) {
                        AccountPresenter.this.view.onUidReceived(t.data);
                    }

                    @Override
                    public void onServerError(ApiException2 e) {
                        super.onServerError(e);
                        AccountPresenter.this.view.onMessage(e.getMessage());
                    }
                });
    }

    /**
     * This shows the same toast as showNetworkError but is handed only to the loginBySms observer.
     */
    private void showSmsNetworkError() {
        ToastUtils.show(getContext(), "网络错误，请重试");
    }
}
