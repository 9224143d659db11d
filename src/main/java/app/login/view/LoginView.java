/*
 * Login screen contract that adds phone, QR and login error displays, QR code display, and
 * register, login and bind uid results to the SMS code callbacks it extends.
 */
package app.login.view;

import com.velrevex.common.bean.Uid;
import com.velrevex.common.bean.geling.WytLoginQrCode;

import app.login.presenter.SmsCodeView;
import app.ui.mvp.MessageCallback;

public interface LoginView extends SmsCodeView, MessageCallback
{
    void showPhoneError(String validPhone);

    void showQrError(String qrError);

    void showQrCode(WytLoginQrCode value);

    void showLoginError(String invalidPassword);

    void showToast2(String msg);

    void onRegisterUid(Uid value);

    void onLoginUid(Uid value);

    void onBindUid(Uid value);
}
