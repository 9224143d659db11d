/*
 * Adds a prompt for when login is required to the SMS login callbacks.
 */
package app.login.wechat;

import app.login.sms.SmsLoginView;

public interface SmsNeedLoginView extends SmsLoginView {
    void onNeedLogin();
}
