/*
 * Wraps the main service login call so callers supply only user, device and SMS-code details,
 * while fixed values and channel identifiers are filled in here.
 */
package app.login.sms;

import com.velrevex.common.bean.SMSCode;
import com.velrevex.common.bean.Uid;
import com.velrevex.common.network.base.Entity;

import app.channel.ChannelConfig;
import app.network.ApiFactory;

import io.reactivex.Observable;

public class LoginApi {

    public Observable<Entity<Uid>> login(String phone, String verifyCode, String password, String configCode, String model,
                                  String version, boolean verifyChannel, SMSCode code, int cityCode) {
        // verifyChannel maps to 1 when true and 2 when false. A null SMSCode sends null phone,
        // code and code id rather than failing.
        return ApiFactory.getMainService().loginWechatApp(phone, "1", verifyCode, password, configCode, model, version,
                verifyChannel ? 1 : 2, "v3",
                code == null ? null : code.getPhone(), code == null ? null : code.getVerifycode(),
                code == null ? null : code.getVerifycodeId(), ChannelConfig.getPlatformCode(),
                ChannelConfig.getProductCode(), ChannelConfig.getChannelId2(), cityCode);
    }
}
