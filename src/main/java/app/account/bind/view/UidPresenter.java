/*
 * Binds a phone number to an account. bindUid checks the phone and password, sends the request
 * through UidRepository on the IO scheduler and delivers the result on the main thread to
 * BindView2. The observer's retry action calls bindUid again with the same four arguments, so
 * validation runs again on every retry.
 */
package app.account.bind.view;

import app.login.presenter.SmsCodePresenter;
import app.net.error.ApiException2;
import app.rx.util.RxSchedulers;

import com.velrevex.common.bean.Uid;
import com.velrevex.common.network.base.BaseEntity;
import com.velrevex.common.network.base.EntityObserver;

public class UidPresenter extends SmsCodePresenter<BindView2> {
    public UidRepository uidRepository = new UidRepository();

    public void bindUid(String number, String smsCode, String pwd, String verifyCodeId) {
        // A failed phone or password check ends the call before any request is built or
        // subscribed.
        if (!isValidPhone(number)) return;
        if (!isValidPassword(pwd)) return;
        // bindToLifecycle ties the subscription to the presenter's lifecycle.
        uidRepository.requestBind(number, smsCode, pwd, verifyCodeId)
                .compose(RxSchedulers.ioToMainTransformer())
                .as(bindToLifecycle())
                .subscribe(new EntityObserver<BaseEntity<Uid>>(view.getContext(), true,
                        () -> retryBind(number, smsCode, pwd, verifyCodeId)) {
                    @Override
                    public void onServerError(ApiException2 ex) {
                        // The observer's default error handling runs first; the view then also
                        // gets the message and the code.
                        super.onServerError(ex);
                        view.showError(ex.getMessage(), ex.getCode());
                    }

                    @Override
                    public void onSuccess(BaseEntity<Uid> data) {
                        // Only the payload inside the envelope goes to the view.
                        view.onUidBound(data.data);
                    }
                });
    }

    private void retryBind(String number, String smsCode, String pwd, String verifyCodeId) {
        bindUid(number, smsCode, pwd, verifyCodeId);
    }
}
