/*
 * View callbacks for SMS login: success with the returned Uid, warnings and errors.
 */
package app.login.sms;

import com.velrevex.common.bean.Uid;

import app.ui.mvp.BaseView;

public  interface SmsLoginView extends BaseView {

    void onLoginSuccess(Uid uid);
    void showWarning(String message);
    void showError(String message);

}
