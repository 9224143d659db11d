/*
 * Declares the account screen callbacks: a verification request for an account, a received Uid,
 * and messages.
 */
package app.login.account;

import com.velrevex.common.bean.Uid;

import app.ui.mvp.BaseView;
import app.ui.mvp.MessageCallback;

public interface AccountView extends BaseView, MessageCallback {

    void onVerifyRequired(String account);

    void onUidReceived(Uid uid);
}
