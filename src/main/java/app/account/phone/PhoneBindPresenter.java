/*
 * Drives the phone bind, phone change and code-check flows. Each public method validates its input
 * with inherited checks, then calls PhoneApi with IO-to-main scheduling bound to the presenter
 * lifecycle, and reports to PhoneBindView. Every EntityObserver gets a retry action that reruns
 * the whole public method, validation included, with the same arguments. Server errors go to the
 * base observer first and are then forwarded with their code.
 */
package app.account.phone;

import com.velrevex.common.network.base.BaseEntity;
import com.velrevex.common.network.base.EntityObserver;

import app.net.error.ApiException2;
import app.login.presenter.SmsCodePresenter;
import app.rx.util.RxSchedulers;

public class PhoneBindPresenter extends SmsCodePresenter<PhoneBindView> {
    public PhoneApi phoneApi;

    public PhoneBindPresenter() {
        phoneApi = new PhoneApi();
    }

    public void bindPhone(final String phone, final String verify, final String verifyId) {
        // If either check fails, the method returns without sending a request and without calling
        // the view.
        if(!isValidPhone(phone)) return;
        if(!isValidPassword(verify)) return;
        phoneApi.bindPhone(phone, verify, verifyId)
                .compose(RxSchedulers.<BaseEntity>ioToMainTransformer())
                .as(this.<BaseEntity>bindToLifecycle())
                .subscribe(new EntityObserver<BaseEntity>(view.getContext(), true, () -> retryBind(phone, verify, verifyId)) {
                    @Override
                    public void onServerError(ApiException2 error) {
                        super.onServerError(error);
                        view.showServerError(error.getMessage(), error.getCode());
                    }

                    @Override
                    public void onSuccess(BaseEntity entity) {
                        // Reports the number that was submitted, not one read back from the
                        // response.
                        view.onPhoneBound(phone);
                    }
                });
    }

    /**
     * This is the retry target given to the observer. It goes back through bindPhone, so both
     * checks run again.
     */
    private void retryBind(String phone, String verify, String verifyId) {
        bindPhone(phone, verify, verifyId);
    }

    public void changePhone(String oldVerify, String oldVerifyId, String verify, String verifyId, String newPhone) {
        // The new code is checked before the new number. The old code pair is passed through
        // unchecked.
        if(!isValidPassword(verify)) return;
        if(!isValidPhone(newPhone)) return;
        phoneApi.changePhone(oldVerify, oldVerifyId, verify, verifyId, newPhone)
                .compose(RxSchedulers.<BaseEntity>ioToMainTransformer())
                .as(this.<BaseEntity>bindToLifecycle())
                .subscribe(new EntityObserver<BaseEntity>(view.getContext(), true, () -> retryChange(oldVerify, oldVerifyId, verify, verifyId, newPhone)) {
                    @Override
                    public void onServerError(ApiException2 error) {
                        super.onServerError(error);
                        view.showServerError(error.getMessage(), error.getCode());
                    }

                    @Override
                    public void onSuccess(BaseEntity entity) {
                        // Passes the new number, so a change reaches the view through the same
                        // callback as a first bind.
                        view.onPhoneBound(newPhone);
                    }
                });
    }

    private void retryChange(String oldVerify, String oldVerifyId, String verify, String verifyId, String newPhone) {
        changePhone(oldVerify, oldVerifyId, verify, verifyId, newPhone);
    }

    public void verifyCode(String verify, String verifyId) {
        if(!isValidPassword(verify)) return;
        phoneApi.verifyCode(verify, verifyId)
                .compose(RxSchedulers.<BaseEntity>ioToMainTransformer())
                .as(this.<BaseEntity>bindToLifecycle())
                .subscribe(new EntityObserver<BaseEntity>(view.getContext(), true, () -> retryVerify(verify, verifyId)) {
                    @Override
                    public void onServerError(ApiException2 error) {
                        super.onServerError(error);
                        // Shows a fixed message instead of the server's text, but still passes the
                        // server's error code.
                        view.showServerError("验证码错误", error.getCode());
                    }

                    @Override
                    public void onSuccess(BaseEntity entity) {
                        view.onVerified();
                    }
                });
    }

    private void retryVerify(String verify, String verifyId) {
        verifyCode(verify, verifyId);
    }
}
