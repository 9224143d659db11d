/*
 * Drives Huawei-account sign-in on top of the HD login screen. A tap passes the agreement check
 * and starts HMS through hmsService. onActivityResult then parses the authorization and passes its
 * code to huaweiPresenter, either with the phone data in smsCode2 or alone for an account check.
 * The presenter answers through onVerifyRequired, which opens a phone-binding dialog, or
 * onLoginSuccess, which finishes login as type 3. Both hmsService and huaweiPresenter exist only
 * once onCreate has run.
 */
package com.velrevex.mod.user.ui.login.huawei;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.result.AuthAccount;
import com.velrevex.common.arouter.service.HmsNewService;
import com.velrevex.common.bean.Uid;
import com.velrevex.mod.user.R;
import com.velrevex.mod.user.R2;
import com.velrevex.mod.user.dialog.BindPhoneDialog;
import com.velrevex.mod.user.ui.login.base.BaseLoginActivity;
import com.velrevex.mod.user.ui.login.hd.HdLoginActivity;

import app.service.ServiceLocator;
import app.util.AppContext;
import app.util.DeviceUtils2;
import app.util.Logger;
import app.login.account.AccountPresenter;
import app.login.account.AccountView;

public class HuaweiLoginActivity extends HdLoginActivity implements AccountView, BindPhoneDialog.LoginListener {
    @BindView(R2.id.ib_login_huawei)
    public ImageButton ibLoginHuawei;
    public HmsNewService hmsService;
    public AccountPresenter huaweiPresenter;

    /**
     * The application context is used because the activity has no context of its own yet; both
     * layouts must contain ib_login_huawei, since the binding looks it up as a required view.
     */
    public HuaweiLoginActivity() {
        super(DeviceUtils2.supportsHuaweiLogin(AppContext.getContext()) ? R.layout.user_activity_login_huawei : R.layout.user_activity_login_huawei_by_phone);
    }

    /**
     * Reached only from onClickHuaweiLogin, which has already checked that hmsService is not null.
     */
    private void loginWithHuawei() {
        hideLoading();
        hmsService.initHms(this);
    }

    @Override
    public void onVerifyRequired(String str) {
        new BindPhoneDialog(this, this, 3, null).show();
    }

    @Override
    public void onUidReceived(Uid uid) {
        loginWithUid(uid, 3);
    }

    @Override
    public void onLogin(String tip, String text, String kanJson, int loginType) {
        super.onLogin(tip, text, kanJson, loginType);
        hideLoading();
        if (loginType == 3) {
            hmsService.initHms(this);
            Logger.logChunked("阿斯顿萨达萨达萨达撒", "huawei onBindPhone");
        }
    }

    @Override
    public BaseLoginActivity.LastLoginAnchor createLastLoginAnchor(int loginType) {
        if (loginType == 3) {
            return new BaseLoginActivity.LastLoginAnchor() {
                @Override
                @NonNull
                public View getAnchorView() {
                    return ibLoginHuawei;
                }

                @Override
                public int getOffsetX() {
                    return -getPxDimen(R.dimen.qb_px_82);
                }

                @Override
                public int getOffsetY() {
                    return -getPxDimen(R.dimen.qb_px_55);
                }
            };
        }
        return super.createLastLoginAnchor(loginType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8888) {
            showLoading();
            Task<AuthAccount> authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data);
            if (authAccountTask.isSuccessful()) {
                AuthAccount authAccount = (AuthAccount) authAccountTask.getResult();
                Logger.logError("HuaweiServiceImpl", "Code received");
                // With a non-empty phone in smsCode2, the authorization code goes out with that
                // phone, its code and code id; otherwise a success toast is shown and only the
                // code is checked.
                if (smsCode2 != null && !TextUtils.isEmpty(smsCode2.getPhone())) {
                    huaweiPresenter.loginBySms(authAccount.getAuthorizationCode(), smsCode2.getPhone(), smsCode2.getVerifycode(), smsCode2.getVerifycodeId());
                } else {
                    showSuccessToast(getString(R.string.user_string_huawei_authorization_success));
                    huaweiPresenter.checkAccount(authAccount.getAuthorizationCode());
                }
            } else {
                hideLoading();
                showErrorToast("登录失败");
                Logger.logError(logTag, "sign in failed:" + ((ApiException)authAccountTask.getException()).getStatusCode());
            }
        }
    }

    @OnClick(R2.id.ib_login_huawei)
    public void onClickHuaweiLogin() {
        if (!isAgreed()) {
            showAgreementTip();
        } else if (hmsService != null){
            runAfterAgreement(() -> loginWithHuawei());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hmsService = ServiceLocator.getHmsNewService();
        huaweiPresenter = new AccountPresenter();
        huaweiPresenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (hmsService != null) hmsService.init();
        if (huaweiPresenter != null) huaweiPresenter.detachView();
    }
}
