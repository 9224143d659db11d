/*
 * Changes a user's password. updatePassword checks a non-null password, URL-encodes it as UTF-8
 * and sends it through LoginRepository on the IO scheduler. Success reaches the view as onPasswordChanged, and server errors
 * reach it as a message.
 */
package app.account.login;

import app.login.presenter.SmsCodePresenter;
import app.net.error.ApiException2;
import app.rx.util.RxSchedulers;
import app.util.StringUtils;

import com.velrevex.common.network.base.BaseEntity;
import com.velrevex.common.network.base.EntityObserver;

import java.net.URLEncoder;

public class LoginPresenter extends SmsCodePresenter<CodeView> {
    public LoginRepository repository = new LoginRepository();

    public void updatePassword(String number, String pwd, String smsCode, String verifyCodeId) {
        // A null password skips the check; URLEncoder.encode then throws NullPointerException,
        // which is caught, so passwd ends up null and null is sent.
        if (pwd != null) {
            if (!StringUtils.checkPassword(getContext(), pwd)) {
                return;
            }
        }
        // 密码经URL编码后提交，编码失败时使用原始密码
        String passwd;
        try {
            passwd = URLEncoder.encode(pwd, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            passwd = null;
        }
        // For example, "a&b" is sent as "a%26b"; if encoding failed, the raw password is sent.
        if (passwd == null) passwd = pwd;
        repository.requestUpdatePassword(number, passwd, smsCode, verifyCodeId)
            .compose(RxSchedulers.ioToMainTransformer())
            .as(bindToLifecycle())
            .subscribe(new EntityObserver<BaseEntity>(getContext(), true,
                () -> retryUpdatePassword(number, pwd, smsCode, verifyCodeId)) {
                @Override
                public void onServerError(ApiException2 exception) {
                    super.onServerError(exception);
                    // super handles the error first, then the view shows the message.
                    view.onMessage(exception.getMessage());
                }

                @Override
                public void onSuccess(BaseEntity data) {
                    view.onPasswordChanged();
                }
            });
    }

    private void retryUpdatePassword(String number, String pwd, String smsCode, String verifyCodeId) {
        updatePassword(number, pwd, smsCode, verifyCodeId);
    }
}
