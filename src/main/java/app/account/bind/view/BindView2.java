/*
 * View contract for phone binding: it receives the bound Uid, or a server error message with its
 * numeric code.
 */
package app.account.bind.view;

import app.login.presenter.SmsCodeView;
import app.ui.mvp.MessageCallback;

import com.velrevex.common.bean.Uid;

public interface BindView2 extends SmsCodeView, MessageCallback {
    void onUidBound(Uid data);

    void showError(String message, int code);
}
