/*
 * Base for phone logins. It wires a send-code button and a login button, and both require the
 * agreed flag. Sending asks the presenter for a code, and the presenter calls back: onCodeSent
 * stores the SMSCode and persists its id under "tempSmsCodeId", and the countdown callbacks
 * disable and relabel the button. A login click chooses password or code mode and resolves the
 * code id, in-memory first and persisted second. It then checks the phone and hands the request
 * through runAfterAgreement to presenter.login. initViews must run before any countdown callback,
 * because it sets sendCodeButton.
 */
package com.velrevex.mod.user.ui.login.base.phone;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.velrevex.common.bean.SMSCode;
import com.velrevex.mod.user.R;
import com.velrevex.mod.user.ui.login.base.BaseLoginActivity;

import app.login.sms.contract.SmsSendPresenter;
import app.login.sms.contract.SmsSendView;
import app.util.PrefsUtil;
import app.util.StringUtils;

public abstract class BasePhoneLoginActivity<P extends SmsSendPresenter> extends BaseLoginActivity<P> implements
        SmsSendView
{
    /**
     * Assigned in initViews; the countdown callbacks dereference it.
     */
    public Button sendCodeButton;
    /**
     * Last code received in onCodeSent; its id takes precedence over the persisted one.
     */
    public SMSCode smsCode;
    /**
     * Starts false; subclasses update it through setAgreed, and both click handlers check it.
     */
    public boolean agreed;

    public BasePhoneLoginActivity(@LayoutRes int layoutId)
    {
        super(layoutId);
    }

    public void showAgreementTip()
    {
        showErrorToast(this.getString(R.string.user_string_agree_user_protocol));
    }

    private void onSendCodeClick(View ignored)
    {
        // Without agreement, only the tip toast is shown and no code is requested.
        if (!agreed)
        {
            showAgreementTip();
        }
        else
        {
            presenter.sendSmsCode(getPhone(), null);
        }
    }

    private void doPhoneLogin(String password, String verifyCode, String verifyCodeId)
    {
        presenter.login(getPhone(),
                password,
                verifyCode, verifyCodeId);
    }

    private void onLoginClick(View ignored)
    {
        if (!agreed)
        {
            showAgreementTip();
        }
        else
        {
            final boolean codeLogin = isCodeLogin();
            String smsCodeId = null;

            try
            {
                // The persisted id lets a code sent before this instance existed still be used. A
                // non-String stored value throws, which is caught and leaves smsCodeId null.
                smsCodeId = (String) PrefsUtil.getByExample("tempSmsCodeId","");
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
            }

            // Only code login needs an id, from either source; password login skips this check.
            if (codeLogin && this.smsCode == null && TextUtils.isEmpty(smsCodeId))
            {
                showToast(getString(R.string.user_string_please_get_code));
            }
            else
            {

                // Exactly one of password and verifyCode is non-null, chosen by the mode.
                final String password = codeLogin ? null : getPassword();
                final String verifyCode = codeLogin ? getVerifyCode() : null;
                String verifyCodeId = this.smsCode == null ? null : this.smsCode.getVerifycodeId();

                // Example: if the stored id is "A" and the in-memory code has id "B", then "B" is
                // sent.
                if (verifyCodeId != null)
                {
                    smsCodeId = verifyCodeId;
                }

                // An invalid phone ends the click silently here; any message comes from
                // StringUtils.checkPhone.
                if (!StringUtils.checkPhone(getContext(), getPhone()))
                {
                    return;
                }

                // An effectively final copy is needed because smsCodeId is reassigned above and
                // the lambda captures it.
                final String finalSmsCodeId = smsCodeId;
                runAfterAgreement(() -> doPhoneLogin(password, verifyCode, finalSmsCodeId));
            }
        }
    }

    @Override
    public void onCountdownTick(int countdown)
    {
        getSendCodeButton().setEnabled(false);
        // The remaining seconds are formatted into the countdown string resource on every tick.
        sendCodeButton.setText(String.format(getString(R.string.user_string_countdown_tip), countdown));
    }

    @Override
    public void onCodeSent(SMSCode code)
    {
        this.smsCode = code;

        // Persisted so that a later login click, even from a new instance, can find the id.
        PrefsUtil.put("tempSmsCodeId",code.getVerifycodeId());
        showSuccessToast(getString(R.string.string_get_sms_code_success));
    }

    public boolean isAgreed()
    {
        return agreed;
    }

    @Override
    public void onCountdownFinished()
    {
        // Restores the button and its original label once the countdown ends.
        sendCodeButton.setEnabled(true);
        sendCodeButton.setText(getString(R.string.string_get_sms_code));
    }


    @Override
    public void initViews(@Nullable Bundle savedInstanceState)
    {
        // Cached because the countdown callbacks use the field directly.
        sendCodeButton = getSendCodeButton();

        sendCodeButton.setOnClickListener(this::onSendCodeClick);
        getLoginButton().setOnClickListener(this::onLoginClick);
    }

    public void setAgreed(boolean isAgreed)
    {
        this.agreed = isAgreed;
    }


    public abstract View getLoginButton();

    public abstract String getVerifyCode();

    public abstract Button getSendCodeButton();

    public abstract String getPassword();

    public abstract String getPhone();

    /**
     * 是否为验证码登录
     */
    public abstract boolean isCodeLogin();

    @Override
    public void onSendError(String message, int code)
    {
        this.showToast(message);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // The presenter is released after super.onDestroy, so its pending work stops with the
        // screen.
        if (presenter != null)
        {
            presenter.stopTimer();
        }
    }
}
