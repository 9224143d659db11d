/*
 * Groups three profile network calls, each carrying the current uid from ChannelConfig: a nickname
 * update, a settings fetch and a preview switch update. Each returns the service call's result
 * directly.
 */
package app.user.profile

import app.channel.ChannelConfig
import app.network.ApiFactory
import com.velrevex.common.network.base.BaseEntity
import com.velrevex.common.network.params.Params
import io.reactivex.Observable

class UserRepository {

    fun updateNickname(nickname: String): Observable<BaseEntity<Any>> {
        val params = Params().apply {
            this.uid = ChannelConfig.getUid()
            this.nickname = nickname
        }
        return ApiFactory.getInstance().updateUserInfo(params)
    }

    fun fetchUserSetting() = ApiFactory.getMainService().getRecommendCourseHide(ChannelConfig.getUid(),
        ChannelConfig.getProductCode(), ChannelConfig.getChannelId2(),
        ChannelConfig.getPlatformCode())

    fun updateSwitch(previewEnabled: Boolean) = ApiFactory.getMainService().updateRecommendCourseHide(ChannelConfig.getUid(),
        if (previewEnabled) 1 else 2, ChannelConfig.getProductCode(), ChannelConfig.getChannelId2(),
        ChannelConfig.getPlatformCode())

}
