/*
 * Packs the phone, password, SMS code and verification-code id into a new Params object and
 * returns the user service's update-password call for it, not yet subscribed.
 */
package app.account.login;

import app.login.presenter.SmsCodeModel;
import app.network.ApiFactory;

import com.velrevex.common.network.base.BaseEntity;
import com.velrevex.common.network.params.Params;

import io.reactivex.Observable;

public class LoginRepository extends SmsCodeModel {
    public Observable<BaseEntity> requestUpdatePassword(String phone, String pwd, String smsCode, String verifyCodeId) {
        // Each call uses a fresh Params, so no field carries over from one request to the next.
        Params params = new Params();
        params.password = pwd;
        params.verifycode = smsCode;
        params.verifycode_id = verifyCodeId;
        params.phone = phone;
        return ApiFactory.getUserService().updatePassword(params);
    }
}
