/*
 * View contract for a password change: message and SMS-code callbacks, plus onPasswordChanged
 * for a successful change.
 */
package app.account.login;

import app.login.presenter.SmsCodeView;
import app.ui.mvp.MessageCallback;

public interface CodeView extends MessageCallback, SmsCodeView {
    void onPasswordChanged();
}
