/*
 * Builds the Alipay and WeChat Pay order-creation requests. Each one combines the caller's
 * purchase parameters with the channel identity read from ChannelConfig. The Observables are
 * returned unsubscribed, and the presenter schedules and observes them.
 */
package app.pay.presenter;

import com.velrevex.common.bean.AliPayOrderInfo;
import com.velrevex.common.bean.WXOrderInfo;
import com.velrevex.common.network.base.Entity;
import com.velrevex.common.network.params.PayableParams;

import app.network.ApiFactory;

import app.channel.ChannelConfig;

import io.reactivex.Observable;

public class PayRepository {

    /**
     * Emits the order info unwrapped, unlike wxPay's Entity-wrapped result, so the presenter
     * handles the two responses with different observer types.
     */
    public Observable<AliPayOrderInfo> aliPay(PayableParams params) {
        return ApiFactory.getMainService().createAliPayOrder(
                params.type,
                params.type_id,
                params.course_id,
                params.getCoursePackageId(),
                params.getOrderType(),
                ChannelConfig.getUid(),
                ChannelConfig.getPlatformCode(),
                ChannelConfig.getChannelId2(),
                ChannelConfig.getProductCode()
        );
    }

    /**
     * Takes the same arguments in the same order as aliPay, plus a trailing fixed "v3" argument.
     */
    public Observable<Entity<WXOrderInfo>> wxPay(PayableParams params) {
        return ApiFactory.getMainService().createWxPayOrder(
                params.type,
                params.type_id,
                params.course_id,
                params.getCoursePackageId(),
                params.getOrderType(),
                ChannelConfig.getUid(),
                ChannelConfig.getPlatformCode(),
                ChannelConfig.getChannelId2(),
                ChannelConfig.getProductCode(),
                "v3"
                );
    }
}
