/*
 * Wraps account-related server calls and a small local cache. The fetch methods build each request
 * from their arguments plus channel identifiers read from ChannelConfig, and return the call from
 * ApiFactory's services. The get/save pairs read and write the services, user and WeChat records
 * in PrefsUtil under fixed keys. Nothing is cached automatically: a caller that wants a fetched
 * result kept must pass it to the matching save method, and the cached getters return null until
 * then.
 */
package app.account

import app.channel.ChannelConfig
import app.network.ApiFactory
import app.util.AppUtil
import app.util.PrefsUtil
import com.velrevex.common.bean.AppUpdate
import com.velrevex.common.bean.ServicesInfo
import com.velrevex.common.bean.UserInfo
import com.velrevex.common.bean.WechatInfo
import com.velrevex.common.network.base.BaseEntity
import com.velrevex.common.network.base.Entity
import com.velrevex.common.network.params.Params
import io.reactivex.Observable

class AccountApi {

    /**
     * The mac flag picks the endpoint path. True sends the unique id to the macRegister path and
     * false sends it to userRegister; both carry the same udid, oaid and channel codes.
     */
    fun register(mac: Boolean, uniqueId: String, udid: String?, oaid: String?): Observable<Entity<UserInfo>> {
        return ApiFactory.getMainService()
            .getUserInfoByPath(if (mac) "user/api/macRegister" else "user/api/userRegister", uniqueId, udid, oaid,
                    ChannelConfig.platformCode, ChannelConfig.productCode, ChannelConfig.channelId2)
    }

    fun fetchServicesInfo(deviceInfo: String?): Observable<ServicesInfo> {
        val params = Params()
        params.device_info = deviceInfo
        params.uid = ChannelConfig.uid
        return ApiFactory.getCommonService().getServiceInfo(params)
    }

    fun getCachedServicesInfo(): ServicesInfo? {
        // Reads under the same KEY_SERVICE_INFO key that saveServicesInfo writes, and the safe
        // cast yields null when nothing of this type is stored.
        val info :ServicesInfo? = PrefsUtil.getByClass("KEY_SERVICE_INFO", ServicesInfo::class.java) as? ServicesInfo?
        return info
    }

    fun saveServicesInfo(servicesInfo: ServicesInfo) {
        PrefsUtil.put("KEY_SERVICE_INFO", servicesInfo)
    }

    fun getCachedUserInfo(): UserInfo? {
        val info : UserInfo? = PrefsUtil.getByClass(USERINFO, UserInfo::class.java) as? UserInfo
        // a cached uid of "0" means no real user
        return if ("0" == info?.uid) null else info
    }

    /**
     * A null or empty version is sent as null; otherwise it gets a "v" prefix, so "2.3" goes out
     * as "v2.3". The mock flag is sent as 1 or 0, and the device model is always attached.
     */
    fun fetchUserInfo(uid: String, version: String?, code: String? = null, mock: Boolean = false): Observable<Entity<UserInfo>> {
        return ApiFactory.getMainService().getUserInfo(uid,
            ChannelConfig.platformCode, ChannelConfig.productCode,
            ChannelConfig.channelId2,
            if (version.isNullOrEmpty())
                null
            else "v$version",
            code,
            AppUtil.getDeviceModel(),
            if (mock) 1 else 0
        )
    }

    /**
     * Takes a nullable value and passes it to PrefsUtil under the same key that getCachedUserInfo
     * reads.
     */
    fun saveUserInfo(info: UserInfo?) {
        PrefsUtil.put(USERINFO, info)
    }

    fun getCachedWechatInfo(): WechatInfo? {
        val info : WechatInfo? = PrefsUtil.getByClass(WECHAT_INFO, WechatInfo::class.java) as? WechatInfo
        return info
    }

    /**
     * Identifies the app to the update check by product, channel and platform codes only; unlike
     * fetchServicesInfo, no uid is sent.
     */
    fun fetchAppUpdate(): Observable<BaseEntity<AppUpdate>> {
        val params = Params()
        params.product_id = ChannelConfig.productCode
        params.channel_id = ChannelConfig.channelId2
        params.terminal_id = ChannelConfig.platformCode
        return ApiFactory.getCommonService().getAppVersion(params)
    }

    fun fetchWechatInfo(uid: String): Observable<Entity<WechatInfo>> {
        return ApiFactory.getMainService().getWxInfoByUid(uid)
    }

    fun saveWechatInfo(info: WechatInfo?) {
        PrefsUtil.put(WECHAT_INFO, info)
    }

    companion object {
        /// cache
        private const val USERINFO = "userinfo"
        private const val WECHAT_INFO = "wechat_info"
    }
}
