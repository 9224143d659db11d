/*
 * Wraps the two account-cancellation calls on the main service. One fetches the risk agreement by
 * a fixed key, and the other submits SMS verification and identity fields. Both return Observables
 * that the caller must subscribe to.
 */
package user.risk

import app.channel.ChannelConfig
import app.network.ApiFactory
import com.velrevex.common.bean.Protocol
import com.velrevex.common.bean.SMSCode
import com.velrevex.common.network.base.Entity
import io.reactivex.Observable

/**
 * Risk Repository
 *
 * 注销账号相关API封装
 */
internal class RiskRepository {

    /**
     * 获取注销风险协议
     */
    fun cancelRisk(): Observable<Entity<Protocol>> {
        return ApiFactory.getMainService().getProtocol("cancel_risk")
    }

    /**
     * 注销账号
     */
    fun cancelUser(smsCode: SMSCode?, uid: String?): Observable<Entity<Any>> {
        // A null smsCode sends null phone, code and code-id fields. The stored uid and the uid
        // argument are both passed, in that order.
        return ApiFactory.getMainService().cancelUser(
            smsCode?.phone,
            ChannelConfig.getUid(),
            uid,
            smsCode?.verifycode,
            smsCode?.verifycodeId,
            ChannelConfig.getProductCode(),
            ChannelConfig.getChannelId2(),
            ChannelConfig.getPlatformCode()
        )
    }
}
