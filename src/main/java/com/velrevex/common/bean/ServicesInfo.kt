/*
 * Wraps the service-settings response, whose data is a list of name/value entries, and exposes
 * selected entries as properties. Each public getter looks its entry up by key on first read and
 * caches the result in the backing field. A missing key yields null, so that lookup runs again on
 * every later read. The lookups read data, so they only return values once data has been filled.
 */
package com.velrevex.common.bean

import androidx.annotation.Keep
import com.velrevex.common.network.base.BaseEntity

@Keep
class ServicesInfo(
) : BaseEntity<List<ServicesInfo.ServiceInfo>?>() {

    @Keep
    data class ServiceInfo(
        val name: String?,
        val value: String?,
        val remark: String?
    )

    /**
     * 根据提供的 name 从 data 中获取对应的 value
     * 如果未找到，返回 null
     */
    private fun getInfoByName(name: String): String? {
        /**
         * A linear scan: with duplicate names the first match wins, and null data gives null.
         */
        data?.let { infoList ->
            for (info in infoList) {
                if (info.name == name) {
                    return info.value
                }
            }
        }
        return null
    }

    //服务邮箱
    private var email: String? = null
        get() = field

    //客服二维码
    var customerCode: String? = null
        get() {
            // The null check doubles as the cache flag, so a key whose stored value is null is
            // also looked up again each time.
            if (field == null) {
                field = getInfoByName("customer_code");
            }
            return field
        }
        /**
         * The private setter leaves the field writable only through the lazy getter.
         */
        private set

    var customerPhone: String? = null
        get() {
            if (field == null) {
                field = getInfoByName("customer_phone");
            }
            return field
        }
        private set

    private var remark: String? = null
        get() = field

    //微信联系我们二维码
    var wxCode: String? = null
        get() {
            if (field == null) {
                field = getInfoByName("wx_code");
            }
            return field
        }
        private set

    //微信企业id
    var wxGroupId: String? = null
        get() {
            if (field == null) {
                field = getInfoByName("wx_enterprise_id");
            }
            return field
        }
        private set

    //服务按钮图标
    var wxServiceIcon: String? = null
        get() {
            if (field == null) {
                field = getInfoByName("wx_customer_button");
            }
            return field
        }
        private set

    //微信客服头像
    var wxServicePortrait: String? = null
        get() {
            if (field == null) {
                field = getInfoByName("wx_service_img");
            }
            return field
        }
        private set

    //微信客服二维码
    var wxServiceQrCode: String? = null
        get() {
            if (field == null) {
                field = getInfoByName("wx_service_code");
            }
            return field
        }
        private set

    //微信客服链接
    var wxServiceUrl: String? = null
        get() {
            if (field == null) {
                field = getInfoByName("wx_service_url");
            }
            return field
        }
        private set
}
