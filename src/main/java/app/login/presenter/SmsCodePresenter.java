/*
 * Sends SMS verification codes and runs a 60-second resend countdown, for any view that extends
 * SmsCodeView. sendSmsCode checks the phone and requests a code only while codeSent is false. On
 * success it starts the timer, sets codeSent and stores the returned SMSCode. The timer's finish
 * clears codeSent so a new request is allowed. Subscriptions collect in disposables and are
 * disposed when the view detaches, and the timer cancels itself once the view is gone.
 */
package app.login.presenter;

import android.os.CountDownTimer;

import androidx.annotation.Nullable;

import com.velrevex.common.bean.SMSCode;
import com.velrevex.common.network.base.BaseEntity;
import com.velrevex.common.network.base.EntityObserver;

import app.net.error.ApiException2;
import app.rx.util.RxSchedulers;
import app.ui.mvp.BasePresenter;
import app.util.StringUtils;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SmsCodePresenter<V extends SmsCodeView> extends BasePresenter<V>
{
    public SmsCodeModel smsModel = new SmsCodeModel();
    /**
     * True from a successful send until the countdown finishes. While it is true, sendSmsCode does
     * nothing.
     */
    public boolean codeSent;
    public SMSCode smsCode;
    /**
     * Created on the first successful send and restarted on later ones. stopTimer sets it back to
     * null.
     */
    public CountDownTimer countDownTimer;

    /**
     * The request is not bound to the lifecycle, so its disposable is kept here and released in
     * detachView.
     */
    public List<Disposable> disposables = new ArrayList<>();

    @Override
    public void detachView()
    {
        super.detachView();
        if (disposables != null)
        {
            for (Disposable disposable : disposables)
            {
                if (!disposable.isDisposed())
                {
                    disposable.dispose();
                }
            }
            disposables.clear();
        }
    }

    public void stopTimer()
    {
        if (countDownTimer != null)
        {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public boolean isValidImageCode(String imageCode)
    {
        return StringUtils.checkImageCode(getContext(), imageCode);
    }

    public boolean isValidPhone(String phone)
    {
        return StringUtils.checkPhone(getContext(), phone);
    }

    public boolean isValidPassword(String password)
    {
        return StringUtils.checkPassword(getContext(), password);
    }

    /**
     * Unlike stopTimer, this calls onFinish directly, so the view gets onCountdownFinished and
     * codeSent resets. The timer object is kept for reuse.
     */
    public void finishTimerNow()
    {
        if (countDownTimer != null)
        {
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
    }

    public void sendSmsCode(String phone, @Nullable String validCode)
    {
        if (!isValidPhone(phone))
        {
            return;
        }

        if (!codeSent)
        {
            // The model's observable already has ioToMainTransformer applied; it is applied again
            // here.
            smsModel.requestSmsCode(phone, validCode)
                    .compose(RxSchedulers.ioToMainTransformer())
                    .subscribe(new EntityObserver<BaseEntity<SMSCode>>(getContext(),true,()->retrySend(phone,validCode))
                    {
                        @Override
                        public void onServerError(ApiException2 e)
                        {
                            super.onServerError(e);
                            view.onSendError(e.getMessage(),e.getCode());
                        }

                        @Override
                        public void onSubscribe(Disposable d)
                        {
                            super.onSubscribe(d);
                            disposables.add(d);
                        }

                        //验证码发送成功,开始倒计时
                        @Override
                        public void onSuccess(BaseEntity<SMSCode> entity)
                        {
                            // Built once and restarted on later sends. 60000 ms with 1000 ms
                            // intervals gives onTick about once a second.
                            if (countDownTimer == null)
                            {
                                countDownTimer = new CountDownTimer(60 * 1000, 1000)
                                {
                                    @Override
                                    public void onFinish()
                                    {
                                        // If the view has detached, the timer cancels itself
                                        // instead of calling into a null view, and codeSent stays
                                        // true.
                                        if (view == null)
                                        {
                                            this.cancel();
                                            return;
                                        }

                                        view.onCountdownFinished();
                                        codeSent = false;
                                    }

                                    @Override
                                    public void onTick(long millisUntilFinished)
                                    {
                                        if (view == null)
                                        {
                                            this.cancel();
                                            return;
                                        }
                                        // Integer division floors: 59,400 ms remaining reports 59.
                                        int secondsRemain = (int) (millisUntilFinished / 1000);
                                        view.onCountdownTick(secondsRemain);
                                    }
                                };
                            }
                            countDownTimer.start();
                            codeSent = true;
                            smsCode = entity.data;
                            view.onCodeSent(smsCode);
                        }
                    });
        }
    }

    /**
     * Goes back through sendSmsCode, so the phone check and the codeSent gate apply again.
     */
    private void retrySend(String phone, @Nullable String validCode)
    {
        sendSmsCode(phone,validCode);
    }
}
