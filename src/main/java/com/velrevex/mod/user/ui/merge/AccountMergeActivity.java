/*
 * Drives the account-merge screen, which verifies a phone number by SMS and then binds it together
 * with a key through UidPresenter. A click on the get-code view asks the presenter to send a code.
 * The presenter then calls back into this view: it runs the countdown on the get-code view, stores
 * the SMSCode in onCodeSent, and on success hands the resulting Uid to toLogin. phone and key come
 * from intent extras copied in by the generated injector. smsCode must be set before a merge click
 * reaches the presenter.
 */
package com.velrevex.mod.user.ui.merge;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrevex.common.bean.SMSCode;
import com.velrevex.common.bean.Uid;
import com.velrevex.common.dialog.AccountMergeFailDialog;
import com.velrevex.mod.user.R;
import com.velrevex.mod.user.R2;
import com.velrevex.mod.user.ui.login.base.BaseLoginActivity;

import app.account.bind.view.BindView2;
import app.account.bind.view.UidPresenter;
import app.channel.ChannelConfig;
import app.util.AppContext;
import app.util.DeviceUtils2;

public class AccountMergeActivity extends BaseLoginActivity<UidPresenter> implements BindView2 {
    public String phone;
    public String key;

    @BindView(R2.id.tv_get_code)
    public TextView tvGetCode;
    @BindView(R2.id.tv_phone)
    public TextView tvPhone;
    @BindView(R2.id.edt_code)
    public EditText edtCode;
    @BindView(R2.id.bt_merge)
    public Button btMerge;
    public SMSCode smsCode;

    public AccountMergeActivity() {
        // Pads get user_activity_account_merge and other devices get the by_phone layout; both
        // layouts need every id bound below, or binding throws.
        super(DeviceUtils2.isPad(AppContext.get()) ? R.layout.user_activity_account_merge : R.layout.user_activity_account_merge_by_phone);
    }

    @Override
    public void onMessage(String message) {
        showToast(message);
    }

    @Override
    public boolean shouldAddBackButton() {
        return true;
    }

    @Override
    public boolean useFocusHandler() {
        return true;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean shouldCheckSecurity() {
        return true;
    }

    @Override
    public LastLoginAnchor createLastLoginAnchor(int i) {
        // Returns null, so this screen supplies no last-login anchor for any index.
        return null;
    }

    @Override
    public int getLoginBackgroundRes() {
        // 0 is never a valid Android resource id, so no login background resource is supplied.
        return 0;
    }

    //倒计时时间改变，需要修改到textview上
    @Override
    public void onCountdownTick(int time) {
        //防止用户手动点击
        tvGetCode.setEnabled(false);
        String format = getString(R.string.user_string_countdown_tip);
        // The tick value fills the countdown_tip pattern, so a tick of 30 shows that pattern with
        // 30 substituted.
        tvGetCode.setText(String.format(format, time));
    }

    private void focusGetCodeButton() {
        tvGetCode.requestFocus();
    }

    //短信验证码发送成功
    @Override
    public void onCodeSent(SMSCode smsCode) {
        // Kept so a later merge click can pass its verify code id; until this runs, merge clicks
        // stop at the "get a code first" toast.
        this.smsCode = smsCode;
        showSuccessToast(getString(R.string.string_get_sms_code_success));
    }

    @Override
    public void onCountdownFinished() {
        // Re-enabling lets the user request another code once the countdown ends.
        tvGetCode.setEnabled(true);
        tvGetCode.setText(getString(R.string.string_get_sms_code));
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        tvPhone.setText(phone);
        if (ChannelConfig.isDebug()) {
            //让获取验证码按钮自动获取到焦点
            tvGetCode.postDelayed(this::focusGetCodeButton, 200);
        } else {
            tvGetCode.setSelected(true);
        }
        btMerge.setSelected(true);
        edtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Alpha only changes how the button looks; the button stays clickable with an
                // empty code.
                boolean selected = s.toString().length() > 0;
                btMerge.setAlpha(selected ? 1f : 0.5f);
            }
        });
    }

    @Override
    public UidPresenter createPresenter() {
        return new UidPresenter();
    }

    @Override
    public void showError(String msg, int errorCode) {
        // Every presenter error opens the merge-fail dialog with the message; errorCode is not
        // used.
        AccountMergeFailDialog dialog = new AccountMergeFailDialog(this, msg);
        dialog.show();
    }

    @Override
    public void onUidBound(Uid uid) {
        // The pending flag is set before toLogin runs, so it is already in place when the login
        // flow starts.
        ChannelConfig.setPending(true);
        loginWithUid(uid, 1);
    }

    @Override
    public void onSendError(String msg, int errorCode) {
        //失败的回调
        showToast(msg);
    }

    @OnClick({R2.id.tv_get_code, R2.id.bt_merge})
    public void onBtnClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_get_code) {
            // 点击按钮获取验证码
            presenter.sendSmsCode(phone, null);
            return;
        }
        if (id == R.id.bt_merge) {
            // A missing extra leaves phone or key null, and TextUtils.isEmpty treats null as
            // empty, so the request is refused with a toast.
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(key)) {
                showErrorToast("数据有误，请重试");
                return;
            }
            if (smsCode == null) {
                showErrorToast("请先获取验证码");
                return;
            }
            presenter.bindUid(phone, key, getInputCode(), smsCode.getVerifycodeId());
        }
    }

    public final String getInputCode() {
        String code = edtCode.getText().toString();
        // Surrounding whitespace is dropped, so " 1234 " is sent as "1234".
        return code.trim();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter may be null if destruction comes before it was created, hence the guard before
        // hiding loading.
        if (presenter != null) {
            presenter.stopTimer();
        }
    }
}
