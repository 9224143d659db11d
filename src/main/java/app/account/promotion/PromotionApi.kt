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
import j.a.l_2

class PromotionApi {

    fun fetchPromotionList(): l_2<BaseEntity<List<AdPromotion>>> {
        return ApiFactory.mainService.launchAdPromotion()
    }

    fun fetchAdvert(id: Int?, clicked: Boolean): l_2<BaseEntity<Any>> {
        // The clicked flag is reported as 1 or 0 alongside the ad id, which may be null.
        return ApiFactory.mainService.adPromotionReport(id, if (clicked) 1 else 0)
    }

    fun fetchAdPromotions(page: Int? = null, pageSize: Int? = null): l_2<BaseEntity<List<AdPromotion>>> {
        return ApiFactory.mainService.getAdPromotion(page = page, pageSize = pageSize)
    }

    fun fetchRegisterPromotion(rUid: String?): l_2<BaseEntity<RegisterPromotion>> {
        return ApiFactory.mainService.getRegisterPromotion(rUid = rUid)
    }

    fun fetchUpgradeNotice(): l_2<Entity<Protocol>> {
        // The protocol key is chosen from ChannelConfig.isGradeCheckPassed, which is read at call
        // time.
        return if (ChannelConfig.isGradeCheckPassed)
            ApiFactory.mainService.getProtocol("1_6_upgrade_notice")
        else
            ApiFactory.mainService.getProtocol("upgrade_notice")
    }
}
