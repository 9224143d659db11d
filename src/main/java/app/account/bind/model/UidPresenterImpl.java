/*
 * Empty presenter subclass that only fixes SmsLoginPresenter's view type to SmsLoginView.
 */
package app.account.bind.model;

import app.login.sms.SmsLoginView;
import app.login.sms.presenter.SmsLoginPresenter;

public class UidPresenterImpl extends SmsLoginPresenter<SmsLoginView> {

}
