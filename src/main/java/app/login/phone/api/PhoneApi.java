/*
 * Wraps five main service methods (registerUser, checkLogin, loginWechatApp, getQrcodeLogin and
 * setCodeStatus), each of which takes positional arguments.
 * Every wrapper appends the platform, product and channel codes, but their order differs between
 * methods and must match each service signature. The wrappers only build and return the call.
 * Callers apply the schedulers and subscribe.
 */
package app.login.phone.api;

import com.velrevex.common.bean.SMSCode;
import com.velrevex.common.bean.Uid;
import com.velrevex.common.bean.geling.WytLoginQrCode;
import com.velrevex.common.network.base.Entity;

import app.channel.ChannelConfig;
import app.network.ApiFactory;
import io.reactivex.Observable;

public class PhoneApi {

    /**
     * This method's own parameter order differs from the order it forwards to registerUser. The codes come
     * first here but go after the device details in the call.
     */
    public Observable<Entity<Uid>> requestLoginByCode(String phone, String verifyImageCode, String password, String verifyPhoneCode,
                                               String connection, String mac, String model, String version, int versionCode) {
        // The null in the fourth position is where SmsSendPresenter sends the serial or an empty
        // string. This path never sends a serial.
        return ApiFactory.getMainService().registerUser(
                phone,
                connection,
                mac,
                null,
                model,
                version,
                verifyImageCode,
                password,
                verifyPhoneCode,
                ChannelConfig.getProductCode(),
                ChannelConfig.getChannelId2(),
                ChannelConfig.getPlatformCode(),
                versionCode);
    }

    /**
     * PhoneLoginPresenter.checkLogin passes a wytKey as the phone argument here.
     */
    public Observable<Entity<Uid>> requestUidByPhone(String phone, String connection, String mac, String model, String version) {
        return ApiFactory.getMainService().checkLogin(
                phone,
                connection,
                mac,
                model,
                version,
                ChannelConfig.getPlatformCode(),
                ChannelConfig.getProductCode(),
                ChannelConfig.getChannelId2());
    }

    /**
     * newPhone is sent as 1 when true and 2 when false. A null code sends null for its phone,
     * verify code and verify code id. For example, newPhone false with a null code sends 2
     * followed by three nulls. "1" and "v3" are fixed arguments.
     */
    public Observable<Entity<Uid>> requestWechatLogin(String phone, String connection, String mac, String model, String version,
                                              boolean newPhone, SMSCode code, int versionCode) {
        return ApiFactory.getMainService().loginWechatApp(
                phone,
                "1",
                connection,
                mac,
                null,
                model,
                version,
                newPhone ? 1 : 2,
                "v3",
                code != null ? code.getPhone() : null,
                code != null ? code.getVerifycode() : null,
                code != null ? code.getVerifycodeId() : null,
                ChannelConfig.getPlatformCode(),
                ChannelConfig.getProductCode(),
                ChannelConfig.getChannelId2(),
                versionCode);
    }

    /**
     * 获取登录二维码
     */
    public Observable<Entity<WytLoginQrCode>> requestLoginQrCode(String connection, String mac, String model, String version) {
        // No user input is needed, only device details and channel codes.
        return ApiFactory.getMainService().getQrcodeLogin(
                connection,
                mac,
                model,
                version,
                ChannelConfig.getPlatformCode(),
                ChannelConfig.getProductCode(),
                ChannelConfig.getChannelId2());
    }

    /**
     * 注销 wytKey
     */
    public Observable<Entity<Object>> disableWytKey(String wytKey) {
        // Only the key and the channel codes are sent, with no device details.
        return ApiFactory.getMainService().setCodeStatus(
                wytKey,
                ChannelConfig.getPlatformCode(),
                ChannelConfig.getProductCode(),
                ChannelConfig.getChannelId2());
    }
}
