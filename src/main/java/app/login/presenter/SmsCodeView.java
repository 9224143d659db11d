/*
 * Callbacks that SmsCodePresenter drives: code sent, countdown seconds, countdown end, and send
 * errors with their code.
 */
package app.login.presenter;

import com.velrevex.common.bean.SMSCode;

import app.ui.mvp.BaseView;

public interface SmsCodeView extends BaseView
{
    void onCodeSent(SMSCode smsCode);

    void onCountdownTick(int dialIn);

    void onCountdownFinished();

    void onSendError(String message,int code);
}
