/*
 * Turns a clicked page element into navigation. It reads the link from linkUrl or value and
 * gathers the element's args, falling back to params when args is empty. It then launches an
 * external app, opens a special page, or hands the link to the Router. Failures are printed and
 * never rethrown.
 */
package app.launch

import android.content.Context
import app.ads.getStringRes
import app.channel.ChannelConfig
import app.route.Router
import app.util.Logger
import com.velrevex.common.R
import com.velrevex.common.bean.PageArea2

/**
 * 页面链接解析与处理器。
 */
object LinkHandler {

    /** 处理页面元素点击的跳转链接。 */
    fun handleContent(context: Context, element: PageArea2.Line.Element.ElementContent?) {
        val linkUrl = element?.linkUrl ?: element?.value ?: return
        Logger.logChunked("PageArea", "page >> url = $linkUrl")

        if (linkUrl.isEmpty()) return

        val args = hashMapOf<String?, Any?>()
        element?.args?.forEach { arg ->
            args[arg?.key] = arg?.value
        }
        if (args.isEmpty()) {
            element?.params?.forEach { param ->
                args[param?.key] = param?.value
            }
        }

        try {
            if (linkUrl == AppTarget.GLKT_LAUNCH_APK.key) {
                // getValue throws when link_url is absent; the outer catch then swallows the
                // exception and nothing is launched.
                val pageUrl = args.getValue("link_url") as? String
                var downloadApk = ""
                try {
                    downloadApk = args.getValue("download_apk") as String
                } catch (e: NoSuchElementException) {
                    e.printStackTrace()
                } finally {
                    // 取不到下载链接时也照常跳转，下载链接为空串
                    launchApp(context, pageUrl, downloadApk)
                }
            } else if (linkUrl == PageScheme.LAUNCH_SPECIAL_PAGE.url) {
                val specPage = args.getValue("spec_page") as? String
                // Only one special page is recognised; other spec_page values do nothing.
                if (specPage == PageScheme.S_PAGE_XIMALAYA_CHILD.url) {
                    Router.create().openWebMultifunction(
                        args.getValue("spec_url") as? String,
                        args.getValue("referer") as? String,
                        getStringRes(R.string.common_ximalaya_child)
                    )
                }
            } else {
                Router.create().navigate(linkUrl, args)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * GLKT_LAUNCH_APK 跳转入口：根据产品码（"49"）决定是否放行，
     * 委托给 AppLauncher 统一处理已安装打开/未安装下载的逻辑。
     */
    fun launchApp(context: Context, pageUrl: String?, downloadApk: String?) {
        // Product code 49 is passed as isVip, so those builds bypass the VIP check in openApp.
        // showTips is always true, so an uninstalled app always leads to the download page or the
        // empty-link toast.
        val needTips = ChannelConfig.getProductCode() == "49"
        val isDebug = "true".toBoolean()
        AppLauncher.launchOrDownload(context, pageUrl, downloadApk, needTips, isDebug)
    }
}
