/*
 * Passes promotion requests straight through to the main service: launch and paged ad promotions,
 * an ad report, a register promotion for a referring uid, and the upgrade notice protocol.
 */
package app.account.promotion

import app.channel.ChannelConfig
import app.network.ApiFactory
import com.velrevex.common.bean.AdPromotion
import com.velrevex.common.bean.Protocol
import com.velrevex.common.bean.RegisterPromotion
import com.velrevex.common.network.base.BaseEntity
import com.velrevex.common.network.base.Entity
import io.reactivex.Observable

class PromotionApi {

    fun fetchPromotionList(): Observable<BaseEntity<List<AdPromotion>>> {
        return ApiFactory.getMainService().getLaunchAdPromotion()
    }

    fun fetchAdvert(id: Int?, clicked: Boolean): Observable<BaseEntity<Any>> {
        // The clicked flag is reported as 1 or 0 alongside the ad id, which may be null.
        return ApiFactory.getMainService().adPromotionReport(id, if (clicked) 1 else 0)
    }

    fun fetchAdPromotions(showType: Int? = null, location: Int? = null): Observable<BaseEntity<List<AdPromotion>>> {
        return ApiFactory.getMainService().getAdPromotion(showType = showType, location = location)
    }

    fun fetchRegisterPromotion(device: String): Observable<BaseEntity<RegisterPromotion>> {
        return ApiFactory.getMainService().getRegisterPromotion(deviceModel = device)
    }

    fun fetchUpgradeNotice(): Observable<Entity<Protocol>> {
        // The protocol key is chosen from ChannelConfig.isGradeCheckPassed, which is read at call
        // time.
        return if (ChannelConfig.isGradeCheckPassed)
            ApiFactory.getMainService().getProtocol("1_6_upgrade_notice")
        else
            ApiFactory.getMainService().getProtocol("upgrade_notice")
    }
}
