/*
 * Builds the phone-binding request. On every call it reads the platform, channel and product codes
 * from ChannelConfig and passes them, with the caller's phone, SMS code, password and id, to the
 * main service's mergeUser. The returned Observable is not subscribed here.
 */
package app.account.bind.view;

import app.channel.ChannelConfig;
import app.network.ApiFactory;

import com.velrevex.common.bean.Uid;
import com.velrevex.common.network.base.BaseEntity;

import io.reactivex.Observable;

public class UidRepository {
    public Observable<BaseEntity<Uid>> requestBind(String phone, String sms_Code, String pwd, String id) {
        String platformCode = ChannelConfig.getPlatformCode();
        String channelId2 = ChannelConfig.getChannelId2();
        String productCode = ChannelConfig.getProductCode();
        return ApiFactory.getMainService().mergeUser(phone, sms_Code, pwd, id, platformCode, channelId2, productCode);
    }
}
