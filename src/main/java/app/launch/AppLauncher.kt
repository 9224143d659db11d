/*
 * Decides whether a linked app can be opened, then opens it or offers a download. launchOrDownload
 * calls canOpen first. openApp requires a signed-in user and VIP status, or the caller's isVip
 * flag, before it resolves a launch intent; otherwise it sends the user to an activation or
 * exchange page.
 */
package app.launch

import android.content.Context
import app.channel.ChannelConfig
import app.dialog.AppOpenTipsDialog
import app.route.Router
import app.util.AppUtil
import app.util.PrefsUtil
import app.util.ToastUtils
import com.velrevex.common.viewmodel.AppViewModel

/**
 * 应用启动器，处理应用跳转/下载逻辑。
 */
object AppLauncher {

    /** 判断目标应用是否可打开（已安装或为内置 H5）。 */
    fun canOpen(context: Context, pageUrl: String?): Boolean {
        if (pageUrl == AppTarget.H5_XIAO_BEN_SHI_CI.key ||
            pageUrl == AppTarget.H5_XIAO_BEN_SUAN_SHU.key ||
            pageUrl == AppTarget.H5_XIAO_BEN_SU_SUAN.key
        ) {
            return true
        }
        // Keeps the last target whose key matches, so a key shared by several entries yields the
        // package of the later one.
        var packageName: String? = null
        for (target in AppTarget.values()) {
            if (target.key == pageUrl) {
                packageName = target.packageName
            }
        }
        // A null or unmatched URL, or a target with no package name, ends here as not openable.
        if (packageName.isNullOrEmpty()) return false
        return AppUtil.isPackageInstalled(context, packageName)
    }

    /** 打开独立应用（含调试 Tips 弹窗与 VIP/渠道判断）。 */
    fun openApp(context: Context, pageUrl: String?, isVip: Boolean = false, showTips: Boolean = true) {
        if (!ChannelConfig.hasUser()) {
            Router.create().openDefaultChannel()
            return
        }

        if (AppViewModel.getInstance().isVip() || isVip) {
            val intent = LaunchIntentFactory.resolveIntent(context, pageUrl)
            try {
                // A per-URL preference, defaulting to true, that turns the debug tips dialog off
                // for a single target.
                val enablePrefs = PrefsUtil.getByExample(pageUrl, true) as Boolean
                // The dialog only appears in debug builds; otherwise the intent starts directly. A
                // failed start is caught below and reported as a missing app.
                if (ChannelConfig.isDebug && showTips && pageUrl != AppTarget.GLKT_TV.key && enablePrefs) {
                    val dialog = AppOpenTipsDialog(context, pageUrl) {
                        context.startActivity(intent)
                    }
                    dialog.show()
                } else {
                    context.startActivity(intent)
                }
            } catch (e: Exception) {
                ToastUtils.show(context, "找不到应用")
            }
        } else {
            if (ChannelConfig.matchesChannel(ChannelConfig.Channel.CUSTOM_WYT_AUTO_AUTH)) {
                Router.create().openPage("/mod_user/activation")
            } else {
                Router.create().openPage("/mod_user/exchange")
            }
        }
    }

    /**
     * 应用内跳转入口：已安装则打开，未安装则引导下载或提示找不到应用。
     */
    fun launchOrDownload(context: Context, pageUrl: String?, downloadApk: String?, isVip: Boolean, showTips: Boolean) {
        if (pageUrl.isNullOrEmpty()) return
        if (canOpen(context, pageUrl)) {
            openApp(context, pageUrl, isVip)
        } else {
            // Here showTips only chooses between the download page and a toast.
            if (showTips) {
                if (downloadApk.isNullOrEmpty()) {
                    ToastUtils.show(context, "下载链接为空，无法下载")
                } else {
                    Router.create().openDownloadDetail(pageUrl, downloadApk)
                }
            } else {
                ToastUtils.show(context, "找不到应用")
            }
        }
    }
}
