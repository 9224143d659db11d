/*
 * Builds content page URLs from a page id, ChannelConfig.uid and a shared access token that
 * callers set elsewhere.
 */
package app.content

import app.channel.ChannelConfig
import app.channel.AppConfig as WalleUtils

object ContentUrls {
    /**
     * 由 WalleUtils 读取
     */
    val defaultToken = WalleUtils.getInstance().channelId

    /**
     * 页面与接口请求使用的 token
     */
    var accessToken: String? = null

    /**
     * 拼接页面内容地址
     * @param pageId 页面id
     */
    @JvmStatic
    fun buildPageUrl(pageId: Int): String {
        // If accessToken is unset, the string template writes the text null as ccAppToken.
        return "https://content.example/app/page-content?id=$pageId&ccOutUserId=${ChannelConfig.uid}&login=true&ccAppToken=${accessToken}"
    }

}
