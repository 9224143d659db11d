/*
 * Binds SmsSendPresenter to SmsSendView and adds no behaviour of its own.
 */
package app.login.account.impl;

import app.login.sms.contract.SmsSendPresenter;
import app.login.sms.contract.SmsSendView;

public class AccountPresenterImpl extends SmsSendPresenter<SmsSendView> {

	public AccountPresenterImpl() {
		super();
	}
}
