/*
 * Runs WeChat login, profile fetch and account binding for a WechatView. Each request is scheduled
 * from IO to main and tied to the presenter lifecycle. Every request supplies a retry action that
 * reruns the same public method with the original arguments. Server errors go to the base observer
 * first and then to view.onMessage. A logout response from login or bind also reaches
 * view.onLogout after the base handling.
 */
package app.account.wechat;

import com.velrevex.common.bean.WechatInfo;
import com.velrevex.common.network.base.BaseEntity;
import com.velrevex.common.network.base.Entity;
import com.velrevex.common.network.base.EntityObserver;

import app.net.error.ApiException2;
import app.rx.util.RxSchedulers;
import app.ui.mvp.BasePresenter;
import app.util.PrefsUtil;

public class WechatLoginPresenter extends BasePresenter<WechatView> {
    public WechatApi wechatApi;

    public WechatLoginPresenter() {
        wechatApi = new WechatApi();
    }

    /**
     * account is sent as the openid and unionId as the unionid. ChannelConfig supplies the uid and
     * product.
     */
    public void login(final String account, final String unionId, final String info) {
        wechatApi.loginWechat(account, unionId, info)
                .compose(RxSchedulers.<BaseEntity>ioToMainTransformer())
                .as(this.<BaseEntity>bindToLifecycle())
                .subscribe(new EntityObserver<BaseEntity>(getContext(), () -> retryLogin(account, unionId, info)) {
                    @Override
                    public void onLogout(BaseEntity entity) {
                        super.onLogout(entity);
                        // The view is told only after the base observer has handled the logout.
                        view.onLogout();
                    }

                    @Override
                    public void onServerError(ApiException2 error) {
                        super.onServerError(error);
                        view.onMessage(error.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseEntity entity) {
                        view.onLoginSuccess();
                    }
                });
    }

    /**
     * This is the retry target. It goes back through login, so a retried request is built afresh.
     */
    private void retryLogin(String account, String unionid, String info) {
        login(account, unionid, info);
    }

    /**
     * code is the WeChat authorization code. WechatApi exchanges it for a token before the profile
     * is requested.
     */
    public void fetchWechatInfo(final String code) {
        wechatApi.fetchWechatInfo(code)
                .compose(RxSchedulers.<Entity<WechatInfo>>ioToMainTransformer())
                .as(this.<Entity<WechatInfo>>bindToLifecycle())
                .subscribe(new EntityObserver<BaseEntity<WechatInfo>>(getContext(), () -> retryWechatInfo(code)) {
                    @Override
                    public void onServerError(ApiException2 error) {
                        super.onServerError(error);
                        view.onMessage(error.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseEntity<WechatInfo> entity) {
                        // The view is updated first, then the same profile is saved to preferences
                        // through PrefsUtil.
                        view.showWechatInfo(entity.data);
                        PrefsUtil.saveWechatInfo(entity.data);
                    }
                });
    }

    private void retryWechatInfo(String code) {
        fetchWechatInfo(code);
    }

    /**
     * account is sent as the unionid of the WeChat account, to be bound to the current uid.
     */
    public void bindWechat(String account) {
        wechatApi.bindWechat(account)
                .compose(RxSchedulers.<BaseEntity>ioToMainTransformer())
                .as(this.<BaseEntity>bindToLifecycle())
                .subscribe(new EntityObserver<BaseEntity>(getContext(), () -> retryBind(account)) {
                    @Override
                    public void onLogout(BaseEntity entity) {
                        super.onLogout(entity);
                        view.onLogout();
                    }

                    @Override
                    public void onServerError(ApiException2 error) {
                        super.onServerError(error);
                        view.onMessage(error.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseEntity entity) {
                        view.onBindSuccess();
                    }
                });
    }

    private void retryBind(String account) {
        bindWechat(account);
    }
}
