/*
 * Drives the password-change screen, where the user types a phone number, an SMS code and a new
 * password. Get-code asks LoginPresenter to send an SMS for the typed phone, and onCodeSent stores
 * the returned SMSCode. After that, ensure passes phone, new password, code and verify code id to
 * presenter.updatePassword. Countdown callbacks lock and relabel the get-code button. onPasswordChanged
 * reports success to the caller and closes the screen.
 */
package com.velrevex.mod.user.ui.password;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrevex.common.bean.SMSCode;
import com.velrevex.common.ui.base.mvp.BaseMvpActivity;
import com.velrevex.mod.user.R;
import com.velrevex.mod.user.R2;

import app.account.login.CodeView;
import app.account.login.LoginPresenter;
import app.util.AppContext;
import app.util.DeviceUtils2;

public class AlterPasswordActivity extends BaseMvpActivity<LoginPresenter> implements CodeView {
    @BindView(R2.id.edt_phone)
    public EditText edtPhone;
    @BindView(R2.id.edt_code)
    public EditText edtCode;
    @BindView(R2.id.edt_pwd)
    public EditText edtPwd;
    @BindView(R2.id.btn_get_code)
    public Button btnGetCode;
    public SMSCode smsCode;

    public AlterPasswordActivity() {
        // The layout depends on whether the device is a pad; both layouts must contain the ids
        // bound by the generated binder.
        super(DeviceUtils2.isPad(AppContext.get()) ? R.layout.user_activity_alter_password : R.layout.user_activity_alter_password_by_phone);
    }

    @Override
    public void onCountdownTick(int time) {
        // Disabled during the countdown so the code cannot be re-requested until
        // onCountdownFinished re-enables it.
        btnGetCode.setEnabled(false);
        String format = getString(R.string.user_string_countdown_tip);
        btnGetCode.setText(String.format(format, time));
    }

    @Override
    public void onPasswordChanged() {
        // -1 equals Activity.RESULT_OK, so the launching screen sees a successful result.
        setResult(-1);
        showSuccessToast(getString(R.string.user_string_alter_password_success));
        finish();
    }

    @Override
    public void onCodeSent(SMSCode smsCode) {
        this.smsCode = smsCode;
        showSuccessToast(getString(R.string.string_get_sms_code_success));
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
    public void initViews(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onCountdownFinished() {
        // Restores the normal label so a new code can be requested.
        btnGetCode.setEnabled(true);
        btnGetCode.setText(getString(R.string.string_get_sms_code));
    }

    @Override
    public void onMessage(String message) {
        showToast(message);
    }

    @Override
    public void onSendError(String msg, int errorCode) {
        showToast(msg);
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @OnClick({R2.id.btn_get_code, R2.id.btn_ensure})
    public void onClickBtn(View view) {
        if (view.getId() == R.id.btn_ensure) {
            // Without a stored smsCode, an ensure click does nothing and shows no message.
            if (smsCode != null) {
                // All three inputs are trimmed, so " abc " is sent as "abc".
                String phone = edtPhone.getText().toString().trim();
                String newPwd = edtPwd.getText().toString().trim();
                String inputCode = edtCode.getText().toString().trim();
                presenter.updatePassword(phone, newPwd, inputCode, smsCode.getVerifycodeId());
            }
            return;
        }
        if (view.getId() == R.id.btn_get_code) {
            String phone = edtPhone.getText().toString().trim();
            // The trimmed phone is sent without any check here; the null second argument is passed
            // as is.
            presenter.sendSmsCode(phone, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter may still be null if the activity is destroyed early, hence the guard.
        if (presenter != null) {
            presenter.stopTimer();
        }
    }
}
