/*
 * Base for QR-code login. The QRCodeView reports an auth result. On success, the auth code and the
 * current smsCode go to presenter.checkWechatLogin; on failure, an error toast is shown and the
 * ticket is refreshed. The presenter answers through onLoginSuccess, which logs in as type 2, or
 * through showError, which also refreshes the ticket. The view listens only between onResume and
 * onPause, and initViews must set qrCodeView first.
 */
package com.velrevex.mod.user.ui.login.base.qrcode;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.velrevex.common.bean.SMSCode;
import com.velrevex.common.bean.Uid;
import com.velrevex.mod.user.R;
import com.velrevex.mod.user.ui.login.base.BaseLoginActivity;
import com.velrevex.mod.user.widget.QRCodeView;

import app.login.sms.SmsLoginView;
import app.login.sms.presenter.SmsLoginPresenter;
import wechat.login.AuthResult;

public abstract class BaseQrCodeLoginActivity<P extends SmsLoginPresenter> extends BaseLoginActivity<P> implements
        SmsLoginView
{
    public QRCodeView qrCodeView;
    /**
     * Null unless setSmsCode was called; it is passed unchanged to checkWechatLogin.
     */
    public SMSCode smsCode;

    public BaseQrCodeLoginActivity(@LayoutRes int layoutId)
    {
        super(layoutId);
    }

    private void onAuthResult(AuthResult result)
    {
        if (result.isSuccess())
        {
            this.presenter.checkWechatLogin(result.getCode(), smsCode);
        }
        else
        {
            // The retry hint string is appended directly after the error message.
            this.showToast(result.getErrorMessage() + this.getString(R.string.user_string_try_again));

            if (qrCodeView != null)
            {
                qrCodeView.refreshTicket();
            }
        }
    }

    public void setSmsCode(SMSCode code)
    {
        this.smsCode = code;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState)
    {
        this.qrCodeView = getQrCodeView();
        this.qrCodeView.setAuthListener(this::onAuthResult);
    }

    public abstract QRCodeView getQrCodeView();

    @Override
    public void onLoginSuccess(Uid uid)
    {
        // Type 2 is stored as the last login type and decides where the tip appears next time.
        loginWithUid(uid, 2);
    }

    @Override
    public void showError(String error)
    {
        showToast(error);

        if (this.qrCodeView != null)
        {
            this.qrCodeView.refreshTicket();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (this.qrCodeView != null)
        {
            this.qrCodeView.startListening();
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        if (this.qrCodeView != null)
        {
            this.qrCodeView.stopListening();
        }
    }
}
