/*
 * View contract for login: message and SMS-code callbacks, plus onCodeSent for a successful login.
 */
package app.account.login;

import app.login.presenter.SmsCodeView;
import app.ui.mvp.MessageCallback;

public interface CodeView extends MessageCallback, SmsCodeView {
    void onPasswordChanged();
}
