/*
 * View callbacks for phone binding and code checks, with server errors that carry the numeric
 * error code.
 */
package app.account.phone;

import app.login.presenter.SmsCodeView;

import app.ui.mvp.MessageCallback;

public interface PhoneBindView extends SmsCodeView, MessageCallback {
    void showServerError(String message, int code);
    void onPhoneBound(String phone);

    void onVerified();
}
