/*
 * Wraps the SMS code request: the phone and an optional value go into the parameters, and the
 * result is switched from the io thread to the main thread.
 */
package app.login.presenter;

import androidx.annotation.Nullable;

import com.velrevex.common.bean.SMSCode;
import com.velrevex.common.network.base.BaseEntity;
import com.velrevex.common.network.params.Params;

import app.network.ApiFactory;
import app.rx.util.RxSchedulers;
import io.reactivex.Observable;

public class SmsCodeModel
{
    public Observable<BaseEntity<SMSCode>> requestSmsCode(String phone, @Nullable String validCode)
    {
        Params params = new Params();
        params.phone = phone;
        // The nullable validCode is sent unchanged in the type field.
        params.type = validCode;
        return ApiFactory.getUserService().getPhoneCode(params)
                .compose(RxSchedulers.ioToMainTransformer());
    }
}
