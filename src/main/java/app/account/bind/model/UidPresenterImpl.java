/*
 * Empty presenter subclass that only fixes SmsCodePresenter's view type to SmsLoginView.
 */
package app.account.bind.model;

import app.login.sms.SmsLoginView;
import app.login.presenter.SmsCodePresenter;

public class UidPresenterImpl extends SmsCodePresenter<SmsLoginView> {

}
