/*
 * Builds account requests on the main service method s. Every call passes the fixed first argument
 * "5.3" and ends with the product code, channel id and platform code, in that order.
 */
package app.login.account;

import com.velrevex.common.bean.Uid;
import com.velrevex.common.network.base.Entity;

import app.channel.ChannelConfig;
import app.network.ApiFactory;
import io.reactivex.Observable;

public class AccountApi {

    public Observable<Entity<Uid>> requestUid(String account, String connection, String mac, String model, String version) {
        // The short form sends null for the image code, the password and the SMS phone code.
        return requestUidFull(account, connection, mac, model, version, null, null, null);
    }

    public Observable<Entity<Uid>> requestUidFull(String account, String connection, String mac, String model, String version,
                                           String imageCode, String password, String smsPhoneCode) {
        // The arguments are positional and must keep the order of the parameters of loginHuawei.
        return ApiFactory.getMainService().loginHuawei("5.3",
                account,
                connection,
                mac,
                model,
                version,
                imageCode,
                password,
                smsPhoneCode,
                ChannelConfig.getProductCode(),
                ChannelConfig.getChannelId2(),
                ChannelConfig.getPlatformCode());
    }

}
