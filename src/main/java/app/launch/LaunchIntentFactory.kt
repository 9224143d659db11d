/*
 * Turns a target code into an Intent that opens another app's activity, a VIEW intent for a URL,
 * or an in-app web view page. resolveIntent picks one builder per AppTarget. Each builder reads
 * credentials from ChannelConfig.wytKey, ChannelConfig.exchangeCode or the device id. It attaches
 * them as intent extras, URL query parameters or a scheme URL. Callers must handle both a null
 * result and a thrown RuntimeException.
 */
package app.launch

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.channel.ChannelConfig
import app.scheme.SchemeBuilder
import app.util.AppManager
import app.util.Logger
import com.velrevex.common.ui.WebActivity
import com.velrevex.common.viewmodel.AppViewModel

object LaunchIntentFactory {

    /**
     * Compares onlyCode with each AppTarget key in order. A null or unrecognised code throws
     * instead of returning null. A null result comes only from getLaunchIntent or the three H5
     * builders.
     */
    fun resolveIntent(context: Context, onlyCode: String?): Intent? {
        return when {
            // Uses the package's own launcher entry, so no credentials or extras are passed to
            // this target.
            onlyCode == AppTarget.GLKT_TV.key -> getLaunchIntent(context, AppTarget.GLKT_TV.packageName)
            onlyCode == AppTarget.CLICK_TO_READ.key -> buildClickToReadIntent()
            onlyCode == AppTarget.EVALUATING.key -> buildEvaluatingIntent()
            onlyCode == AppTarget.FORBIT_POINT.key -> buildForbitPointIntent()
            onlyCode == AppTarget.DICTIONARY_SEARCH.key -> buildDictionarySearchIntent()
            onlyCode == AppTarget.LISTEN_SPEAK_TRAINING.key -> buildListenSpeakTrainingIntent()
            onlyCode == AppTarget.EASY_EXAM.key -> buildEasyExamIntent()
            onlyCode == AppTarget.XIAO_BEN_HAN_ZI.key -> buildHanZiIntent()
            onlyCode == AppTarget.XIAO_BEN_GU_SHI_CI.key -> buildGuShiCiIntent()
            onlyCode == AppTarget.XIAO_BEN_QI_MENG_SHU_XUE.key -> buildQiMengShuXueIntent()
            onlyCode == AppTarget.H5_XIAO_BEN_SHI_CI.key -> buildH5ShiCiIntent()
            onlyCode == AppTarget.H5_XIAO_BEN_SUAN_SHU.key -> buildH5SuanShuIntent()
            onlyCode == AppTarget.H5_XIAO_BEN_SU_SUAN.key -> buildH5SuSuanIntent()
            else -> throw RuntimeException("先配置启动页的Intent")
        }
    }

    /**
     * 获取启动APP
     */
    fun getLaunchIntent(context: Context, packageName: String): Intent? {
        val pm = context.packageManager
        // The package manager returns null when the package is not installed or has no launcher
        // activity, and resolveIntent passes that null on.
        return pm.getLaunchIntentForPackage(packageName)
    }

    /**
     * FORBIT_POINT 的打开方式
     */
    fun buildForbitPointIntent(): Intent {
        // On the auto-auth channel the device code comes from wytKey. Otherwise it is the current
        // value of the device id LiveData, which is null until a value has been set.
        val deviceCode =
            if (ChannelConfig.matchesChannel(ChannelConfig.Channel.CUSTOM_WYT_AUTO_AUTH)) {
                ChannelConfig.wytKey?.deviceId
            } else {
                AppViewModel.instance.deviceIdLiveData.value
            }
        val intent = Intent()
        // Every extra is nullable. When wytKey is null, all four keys are still written, holding
        // null.
        intent.putExtra("userData", ChannelConfig.wytKey?.userData)
            .putExtra("deviceCode", deviceCode)
            .putExtra("channel", ChannelConfig.wytKey?.productId)
            .putExtra("accessKey", ChannelConfig.wytKey?.accessKey)
        //ComponentName(String packageName, String name) ，其中name的值包含包名为全路径名，或者是以.开头的缩写形式
        val cn = ComponentName(
            AppTarget.FORBIT_POINT.packageName, AppTarget.FORBIT_POINT.activityName
        )
        // The explicit component bypasses intent resolution. Starting it fails with
        // ActivityNotFoundException if that package or activity is absent.
        intent.component = cn
        return intent
    }

    /**
     * 点读的打开方式
     */
    fun buildClickToReadIntent(): Intent {
        val intent = Intent()
        val cn = ComponentName(
            AppTarget.CLICK_TO_READ.packageName, AppTarget.CLICK_TO_READ.activityName
        )
        // ACTIVATION_CODE falls back to the deviceId when exchangeCode is null. union always
        // carries the deviceId.
        intent.putExtra("ACCESS_KEY", ChannelConfig.wytKey?.accessKey)
            .putExtra("union", ChannelConfig.wytKey?.deviceId)
            .putExtra("ACTIVATION_CODE", ChannelConfig.exchangeCode ?: ChannelConfig.wytKey?.deviceId)
            .putExtra("intentSection", "中小学")
        intent.component = cn
        return intent
    }

    /**
     * 测评
     */
    fun buildEvaluatingIntent(): Intent {
        val intent = Intent()
        val cn = ComponentName(
            AppTarget.EVALUATING.packageName, AppTarget.EVALUATING.activityName
        )
        // DeviceCode is exchangeCode only when channelId2 is "130" or "133". Any other value, such
        // as "131", sends wytKey's deviceId instead. ActivationCode uses the same fallback as the
        // click-to-read builder.
        intent.putExtra("Accesskey", ChannelConfig.wytKey?.accessKey)
            .putExtra("ProductID", "123")
            .putExtra("AppID", "123")
            .putExtra("ChannelID", "123")
            .putExtra("DeviceCode", if (ChannelConfig.channelId2 == "130" || ChannelConfig.channelId2 == "133") {
                ChannelConfig.exchangeCode
            } else {
                ChannelConfig.wytKey?.deviceId
            })
            .putExtra("ActivationCode", ChannelConfig.exchangeCode ?: ChannelConfig.wytKey?.deviceId)
        intent.component = cn
        return intent
    }

    /**
     * 考试(通过URL加载，不是启动activty)
     */
    fun buildEasyExamIntent(): Intent {
        // activationType is 1 on the auto-auth channel, else 0, and is sent as activation_type.
        val activationType = if (ChannelConfig.matchesChannel(ChannelConfig.Channel.CUSTOM_WYT_AUTO_AUTH)) 1 else 0
        // The AppTarget key is the URL prefix, and the parameters are appended directly after it.
        // Values are URL-encoded as they are interpolated, and a null exchangeCode yields "code=null".
        val url =
            "${AppTarget.EASY_EXAM.key}device_id=${Uri.encode(ChannelConfig.wytKey?.deviceId)}&activation_type=$activationType" + "&code=${Uri.encode(ChannelConfig.exchangeCode)}&access_key=${Uri.encode(ChannelConfig.wytKey?.accessKey)}"
        val launchUrl = url
        // 只记录地址前缀，不把密钥写入日志
        Logger.logDebug("gangan", "launchUrl=${AppTarget.EASY_EXAM.key}")
        // ACTION_VIEW with no component leaves it to the system to choose a handler for the URL.
        return Intent(Intent.ACTION_VIEW, Uri.parse(launchUrl))
    }

    /**
     * 词典(通过URL加载，不是启动activty)
     */
    fun buildDictionarySearchIntent(): Intent {
        // A null or empty zsAccount stops the build with an exception before any URL is assembled.
        if (ChannelConfig.wytKey?.zsAccount.isNullOrEmpty()) {
            throw RuntimeException("请检查product-config.gradle是否配置wytAuthZhongshan并且在模块mod_custom初始化wytKey")
        }
        val activationType = if (ChannelConfig.matchesChannel(ChannelConfig.Channel.CUSTOM_WYT_AUTO_AUTH)) 1 else 0
        // Carries the same parameters as the exam URL plus page_type=0, zs_account and zs_key.
        val url =
            "${AppTarget.DICTIONARY_SEARCH.key}device_id=${Uri.encode(ChannelConfig.wytKey?.deviceId)}&page_type=0" + "&activation_type=$activationType&code=${Uri.encode(ChannelConfig.exchangeCode)}&access_key=${Uri.encode(ChannelConfig.wytKey?.accessKey)}" + "&zs_account=${Uri.encode(ChannelConfig.wytKey?.zsAccount)}&zs_key=${Uri.encode(ChannelConfig.wytKey?.zsKey)}"
        val launchUrl = url
        // 只记录地址前缀，不把密钥写入日志
        Logger.logDebug("gangan", "launchUrl=${AppTarget.DICTIONARY_SEARCH.key}")
        return Intent(Intent.ACTION_VIEW, Uri.parse(launchUrl))
    }

    /**
     * 听说训练
     */
    fun buildListenSpeakTrainingIntent(): Intent {
        val intent = Intent()
        // noRecord carries ChannelConfig.isDebug, so its value follows the build's debug flag.
        intent.putExtra("noRecord", ChannelConfig.isDebug)
            .putExtra("UserData", ChannelConfig.wytKey?.userData)
        val cn = ComponentName(
            AppTarget.LISTEN_SPEAK_TRAINING.packageName, AppTarget.LISTEN_SPEAK_TRAINING.activityName
        )
        intent.component = cn
        return intent
    }

    /**
     * 晓奔-汉字
     */
    fun buildHanZiIntent(): Intent {
        val intent = Intent()
        val cn = ComponentName(
            AppTarget.XIAO_BEN_HAN_ZI.packageName, AppTarget.XIAO_BEN_HAN_ZI.activityName
        )
        // The three XIAO_BEN builders share putAccessExtras, which writes only the access key and
        // device id.
        putAccessExtras(intent)
        intent.component = cn
        return intent
    }

    /**
     * 晓奔-诗词
     */
    fun buildGuShiCiIntent(): Intent {
        val intent = Intent()
        val cn = ComponentName(
            AppTarget.XIAO_BEN_GU_SHI_CI.packageName, AppTarget.XIAO_BEN_GU_SHI_CI.activityName
        )
        putAccessExtras(intent)
        intent.component = cn
        return intent
    }

    /**
     * 晓奔-启蒙数学
     */
    fun buildQiMengShuXueIntent(): Intent {
        val intent = Intent()
        val cn = ComponentName(
            AppTarget.XIAO_BEN_QI_MENG_SHU_XUE.packageName,
            AppTarget.XIAO_BEN_QI_MENG_SHU_XUE.activityName
        )
        putAccessExtras(intent)
        intent.component = cn
        return intent
    }

    /**
     * 晓奔-h5诗词
     */
    fun buildH5ShiCiIntent(): Intent? {
        // If createWebViewIntent returns null, apply is skipped, no URL is built and this method
        // returns null.
        return createWebViewIntent()?.apply {
            // The scheme is taken from the target's packageName field. Then the onlyCode and
            // credential params are added, and build() produces the string stored under the "url"
            // extra.
            val url = with(SchemeBuilder) {
                scheme(AppTarget.H5_XIAO_BEN_SHI_CI.packageName)
                param("onlyCode", AppTarget.H5_XIAO_BEN_SHI_CI.key)
                param("deviceCode", ChannelConfig.wytKey?.deviceId)
                param("activateCode", ChannelConfig.exchangeCode)
                param("accessKey", ChannelConfig.wytKey?.accessKey)
                build()
            }

            putExtra("url", url)
        }
    }

    /**
     * 晓奔-h5算术
     */
    fun buildH5SuanShuIntent(): Intent? {
        // Same construction as the H5 poetry builder, differing only in the AppTarget used.
        return createWebViewIntent()?.apply {
            val url = with(SchemeBuilder) {
                scheme(AppTarget.H5_XIAO_BEN_SUAN_SHU.packageName)
                param("onlyCode", AppTarget.H5_XIAO_BEN_SUAN_SHU.key)
                param("deviceCode", ChannelConfig.wytKey?.deviceId)
                param("activateCode", ChannelConfig.exchangeCode)
                param("accessKey", ChannelConfig.wytKey?.accessKey)
                build()
            }

            putExtra("url", url)
        }
    }

    /**
     * 晓奔-h5速算
     */
    fun buildH5SuSuanIntent(): Intent? {
        // Same construction as the other H5 builders, for the H5_XIAO_BEN_SU_SUAN target.
        return createWebViewIntent()?.apply {
            val url = with(SchemeBuilder) {
                scheme(AppTarget.H5_XIAO_BEN_SU_SUAN.packageName)
                param("onlyCode", AppTarget.H5_XIAO_BEN_SU_SUAN.key)
                param("deviceCode", ChannelConfig.wytKey?.deviceId)
                param("activateCode", ChannelConfig.exchangeCode)
                param("accessKey", ChannelConfig.wytKey?.accessKey)
                build()
            }

            putExtra("url", url)
        }
    }

    /**
     * The keys "accessKey" and "deviceId" are spelled differently from the keys other builders use
     * for the same values.
     */
    fun putAccessExtras(intent: Intent) {
        intent.putExtra("accessKey", ChannelConfig.wytKey?.accessKey)
        intent.putExtra("deviceId", ChannelConfig.wytKey?.deviceId)
    }

    /**
     * Opens the app's own web screen (/mod_base/web, which loads its "url" extra). Any exception is
     * printed and turned into a null return.
     */
    fun createWebViewIntent(): Intent? {
        try {
            val clazz = WebActivity::class.java
            val manager = AppManager.getInstance()
            // AppManager's currentActivity serves as the Context for the explicit Intent.
            val activity = manager.currentActivity
            return Intent(activity, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
