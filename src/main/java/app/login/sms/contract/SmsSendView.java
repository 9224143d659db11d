/*
 * Declares the view callbacks for SMS sending: SMS code and message callbacks, plus receiving the
 * resulting Uid.
 */
package app.login.sms.contract;

import com.velrevex.common.bean.Uid;

import app.login.presenter.SmsCodeView;
import app.ui.mvp.MessageCallback;

public interface SmsSendView extends SmsCodeView, MessageCallback {

    void onSmsSent(Uid uid);
}
