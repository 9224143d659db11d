/*
 * Issues the WeChat requests. Login and bind go to the user service with a Params body, and the
 * token and profile lookups go to the main service. fetchWechatInfo chains the two main-service
 * calls, so one stream turns an authorization code into a profile.
 */
package app.account.wechat;

import com.velrevex.common.bean.OpenId;
import com.velrevex.common.bean.WechatInfo;
import com.velrevex.common.network.base.BaseEntity;
import com.velrevex.common.network.base.Entity;
import com.velrevex.common.network.params.Params;

import app.channel.ChannelConfig;
import app.network.ApiFactory;
import app.rx.util.RxSchedulers;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

public class WechatApi {

    public Observable<BaseEntity> loginWechat(String openId, String unionId, String info) {
        Params params = new Params();
        params.uid = ChannelConfig.getUid();
        params.product_id = ChannelConfig.getProductCode();
        // third_id is fixed at "1" for both login and bind.
        params.third_id = "1";
        params.openid = openId;
        params.unionid = unionId;
        params.info = info;
        return ApiFactory.getUserService().loginWechat(params);
    }

    public final Observable<Entity<OpenId>> requestToken (String code) {
        return ApiFactory.getMainService().getOpenId(code, ChannelConfig.getProductCode(),
                ChannelConfig.getChannelId2(), ChannelConfig.getPlatformCode());
    }

    public Observable<Entity<WechatInfo>> fetchWechatInfo(String code) {
        return requestToken(code).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .flatMap(data -> {
                    // If the token call fails or returns no data, token and openid stay null. The
                    // profile request is still sent with those nulls, rather than the stream
                    // ending here.
                    String token = null;
                    String openid = null;
                    if(data.isSuccess() && data.data != null) {
                        token = data.data.getAccess_token();
                        openid = data.data.getOpenid();
                    }
                    return ApiFactory.getMainService().getWechatInfo(token, openid);
                });
    }

    public Observable<BaseEntity> bindWechat(String account) {
        Params params = new Params();
        params.uid = ChannelConfig.getUid();
        params.product_id = ChannelConfig.getProductCode();
        params.third_id = "1";
        params.unionid = account;
        // Unlike the other methods here, this stream already has the IO-to-main transformer
        // applied.
        return ApiFactory.getUserService().bindWechat(params)
                .compose(RxSchedulers.<BaseEntity>ioToMainTransformer());
    }



}
