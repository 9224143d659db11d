/*
 * Binds SmsLoginPresenter to SmsLoginView and adds no behaviour of its own.
 */
package app.login.phone;

import app.login.sms.SmsLoginView;
import app.login.sms.presenter.SmsLoginPresenter;

public class PhoneSmsPresenter extends SmsLoginPresenter<SmsLoginView> {

    public PhoneSmsPresenter() {
        super();
    }
}
