/*
 * Builds request parameters for binding, changing and verifying a phone and hands them to the user
 * service. The returned streams have no scheduling applied; the presenter subscribes to them.
 * Every request stamps the current uid from ChannelConfig.
 */
package app.account.phone;

import com.velrevex.common.network.base.BaseEntity;
import com.velrevex.common.network.params.Params;

import app.channel.ChannelConfig;
import app.network.ApiFactory;

import io.reactivex.Observable;

public class PhoneApi {

    public Observable<BaseEntity> bindPhone(String phone, String verify, String verifyId) {
        Params params = new Params();
        params.uid = ChannelConfig.getUid();
        params.verifycode = verify;
        params.verifycode_id = verifyId;
        params.phone = phone;
        return ApiFactory.getUserService().bindPhone(params);
    }

    public Observable<BaseEntity> changePhone(String verify, String verifyId, String newVerify, String newVerifyId, String newPhone) {
        Params params = new Params();
        params.uid = ChannelConfig.getUid();
        // The old phone's code pair goes in the old_ fields. The new phone's pair uses the plain
        // verifycode fields, the same fields bindPhone fills.
        params.old_verifycode = verify;
        params.old_verifycode_id = verifyId;
        params.verifycode = newVerify;
        params.verifycode_id = newVerifyId;
        params.new_phone = newPhone;
        return ApiFactory.getUserService().changeBindPhone(params);
    }

    public Observable<BaseEntity> verifyCode(String verify, String verifyId) {
        Params params = new Params();
        params.uid = ChannelConfig.getUid();
        params.verifycode = verify;
        params.verifycode_id = verifyId;
        return ApiFactory.getUserService().verifyPhoneCode(params);
    }
}
