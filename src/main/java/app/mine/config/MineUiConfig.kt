/*
 * Holds the show/hide flags and pixel sizes for the 「我的」 page in one immutable data class, plus
 * named presets that each override only some of the constructor defaults. Every preset builds a
 * fresh instance on each call and reads ChannelConfig and getDimenPixelSize at that moment, so its
 * result follows the channel state at call time. Fields a preset leaves out keep the constructor
 * defaults, so most rows stay visible unless a preset turns them off. Many flags are nullable
 * Boolean; no preset passes null, but readers of the fields must still handle it.
 */
package app.mine.config

import app.ads.getDimenPixelSize
import app.channel.ChannelConfig
import com.velrevex.common.R

/**
 * 「我的」页面 UI 显隐与尺寸配置
 */
data class MineUiConfig(
    val selectGradeVisible: Boolean? = false,
    val eyeProtectVisible: Boolean? = false,
    val buyVipVisible: Boolean? = true,
    val purchasedCourseVisible: Boolean? = true,
    val buyRecordVisible: Boolean? = true,
    val loginTagVisible: Boolean? = true,
    val vipInfoVisible: Boolean? = true,
    val exchangeVisible: Boolean? = true,
    val exchangeText: String? = "有奖兑换",
    val contactVisible: Boolean = true,
    val feedbackVisible: Boolean = true,
    val protocolVisible: Boolean? = true,
    val practiceVisible: Boolean? = false,
    val photoQnsVisible: Boolean? = false,
    val clickReadVisible: Boolean? = false,
    val layoutCollectionsHeight: Int = getDimenPixelSize(R.dimen.qb_px_114),
    val settingVisible: Boolean? = true,
    val paddingTop: Int = getDimenPixelSize(R.dimen.qb_px_143),
    val sysSettingVisible: Boolean? = false,
    val studyReportVisible: Boolean? = false,
    val moreHistoryWidth: Int = getDimenPixelSize(R.dimen.qb_px_278),
    val nickNameVisible: Boolean? = false,
    val appIcpNO: String? = ""
) {
    /*
     * The names the mine page's data binding reads each flag under.
     */
    fun isGradeSelectVisible() = selectGradeVisible
    fun isUpperEntryVisible() = eyeProtectVisible
    fun isVipVisible() = buyVipVisible
    fun isPurchasedCourseVisible() = purchasedCourseVisible
    fun isCourseVisible() = buyRecordVisible
    fun isLoginTypeVisible() = loginTagVisible
    fun isVipInfoVisible() = vipInfoVisible
    fun isExchangeVisible() = exchangeVisible
    fun isOptionalEntryVisible() = contactVisible
    fun isMiddleEntryVisible() = feedbackVisible
    fun isSingleEntryVisible() = protocolVisible
    fun isExtraEntryVisible() = practiceVisible
    fun isFeatureEntryVisible() = photoQnsVisible
    fun isClickReadVisible() = clickReadVisible
    fun getTopPadding() = paddingTop
    fun isLowerEntryVisible() = settingVisible
    fun isNicknameVisible() = nickNameVisible
    fun getIcpNo() = appIcpNO

    /**
     * 静态预设工厂类
     */
    companion object Presets {
        /**
         * The presets under the name SettingConfigs reaches them by.
         */
        val factory get() = this


        /**
         * Starts from the constructor defaults and turns on only eye protection and photoQns;
         * selectGrade and practice are passed as false, which the defaults already are, so the
         * buy-VIP, record and exchange rows stay visible.
         */
        fun defaultConfig(): MineUiConfig {
            return MineUiConfig(
                selectGradeVisible = false,
                eyeProtectVisible = true,
                practiceVisible = false,
                photoQnsVisible = true
            )
        }

        /**
         * Hides nearly every row, labels the exchange entry 兑换记录 and uses the taller qb_px_244
         * collections height; in debug the eye row is hidden and the top padding is qb_px_143,
         * otherwise the eye row shows and the padding is qb_px_103.
         */
        fun exchangeRecordConfig(): MineUiConfig = MineUiConfig(
            eyeProtectVisible = !ChannelConfig.isDebug,
            buyVipVisible = false,
            purchasedCourseVisible = false,
            buyRecordVisible = false,
            loginTagVisible = false,
            vipInfoVisible = false,
            exchangeVisible = false,
            exchangeText = "兑换记录",
            contactVisible = false,
            feedbackVisible = false,
            protocolVisible = false,
            practiceVisible = false,
            layoutCollectionsHeight = getDimenPixelSize(R.dimen.qb_px_244),
            paddingTop = getDimenPixelSize(if (ChannelConfig.isDebug) R.dimen.qb_px_143 else R.dimen.qb_px_103)
        )

        /**
         * Leaves vipInfo and exchange at their default true and practice at false, and relabels
         * the exchange entry VIP兑换; paddingTop keeps the default qb_px_143 whether or not isDebug
         * is set.
         */
        fun vipExchangeConfig(): MineUiConfig = MineUiConfig(
            eyeProtectVisible = !ChannelConfig.isDebug,
            buyVipVisible = false,
            purchasedCourseVisible = false,
            buyRecordVisible = false,
            loginTagVisible = false,
            exchangeText = "VIP兑换",
            contactVisible = false,
            feedbackVisible = false,
            protocolVisible = false,
            layoutCollectionsHeight = getDimenPixelSize(R.dimen.qb_px_244)
        )

        /**
         * Hides eye protection in every build and leaves the settings entry on; exchangeText keeps
         * the default 有奖兑换 even though the exchange row is hidden, and sysSetting stays off.
         */
        fun settingOnlyConfig(): MineUiConfig = MineUiConfig(
            eyeProtectVisible = false,
            buyVipVisible = false,
            purchasedCourseVisible = false,
            buyRecordVisible = false,
            loginTagVisible = false,
            vipInfoVisible = false,
            exchangeVisible = false,
            contactVisible = false,
            feedbackVisible = false,
            protocolVisible = false,
            layoutCollectionsHeight = getDimenPixelSize(R.dimen.qb_px_244),
            settingVisible = true
        )

        /**
         * Despite the name, only the login tag is always hidden and eye protection only in debug;
         * every other field keeps its default, so the buy-VIP, course, record and exchange rows
         * stay visible.
         */
        fun hideAllConfig(): MineUiConfig = MineUiConfig(
            eyeProtectVisible = !ChannelConfig.isDebug,
            loginTagVisible = false
        )

        /**
         * Keeps the login tag and purchased course at their default true, and shows eye protection
         * even in debug builds.
         */
        fun loginTagConfig(): MineUiConfig = MineUiConfig(
            eyeProtectVisible = true,
            buyVipVisible = false,
            buyRecordVisible = false,
            vipInfoVisible = false,
            exchangeVisible = false,
            contactVisible = false,
            feedbackVisible = false,
            protocolVisible = false,
            practiceVisible = false
        )

        /**
         * Gives the same result as exchangeRecordConfig except that the practice row is shown.
         */
        fun exchangeRecordVipConfig(): MineUiConfig = MineUiConfig(
            eyeProtectVisible = !ChannelConfig.isDebug,
            buyVipVisible = false,
            purchasedCourseVisible = false,
            buyRecordVisible = false,
            loginTagVisible = false,
            vipInfoVisible = false,
            exchangeVisible = false,
            exchangeText = "兑换记录",
            contactVisible = false,
            feedbackVisible = false,
            protocolVisible = false,
            practiceVisible = true,
            layoutCollectionsHeight = getDimenPixelSize(R.dimen.qb_px_244),
            paddingTop = getDimenPixelSize(if (ChannelConfig.isDebug) R.dimen.qb_px_143 else R.dimen.qb_px_103)
        )

        /**
         * Same as exchangeRecordVipConfig except that the buy-VIP and VIP-info rows are visible.
         */
        fun exchangeRecordAltConfig(): MineUiConfig = MineUiConfig(
            eyeProtectVisible = !ChannelConfig.isDebug,
            buyVipVisible = true,
            purchasedCourseVisible = false,
            buyRecordVisible = false,
            loginTagVisible = false,
            vipInfoVisible = true,
            exchangeVisible = false,
            exchangeText = "兑换记录",
            contactVisible = false,
            feedbackVisible = false,
            protocolVisible = false,
            practiceVisible = true,
            layoutCollectionsHeight = getDimenPixelSize(R.dimen.qb_px_244),
            paddingTop = getDimenPixelSize(if (ChannelConfig.isDebug) R.dimen.qb_px_143 else R.dimen.qb_px_103)
        )

        /**
         * 学习报告的显隐由参数决定
         */
        fun exchangeRecordWithDefault(studyReportVisible: Boolean = true): MineUiConfig = MineUiConfig(
            eyeProtectVisible = true,
            buyVipVisible = false,
            purchasedCourseVisible = false,
            buyRecordVisible = false,
            loginTagVisible = false,
            vipInfoVisible = false,
            exchangeVisible = false,
            exchangeText = "兑换记录",
            contactVisible = false,
            feedbackVisible = false,
            protocolVisible = false,
            practiceVisible = true,
            layoutCollectionsHeight = getDimenPixelSize(R.dimen.qb_px_244),
            studyReportVisible = studyReportVisible
        )

        /**
         * Differs from settingOnlyConfig by turning on sysSetting, setting practice off and the
         * label to 兑换记录; settingVisible keeps its default true.
         */
        fun settingConfig(): MineUiConfig = MineUiConfig(
            eyeProtectVisible = false,
            buyVipVisible = false,
            purchasedCourseVisible = false,
            buyRecordVisible = false,
            loginTagVisible = false,
            vipInfoVisible = false,
            exchangeVisible = false,
            exchangeText = "兑换记录",
            contactVisible = false,
            feedbackVisible = false,
            protocolVisible = false,
            practiceVisible = false,
            layoutCollectionsHeight = getDimenPixelSize(R.dimen.qb_px_244),
            sysSettingVisible = true
        )

        /**
         * Hides only buy-VIP, purchased course, contact, feedback and protocol; buy record, login
         * tag, VIP info and exchange keep their default true, with the label changed to 兑换记录.
         */
        fun exchangeNoVipConfig(): MineUiConfig = MineUiConfig(
            eyeProtectVisible = !ChannelConfig.isDebug,
            buyVipVisible = false,
            purchasedCourseVisible = false,
            exchangeText = "兑换记录",
            contactVisible = false,
            feedbackVisible = false,
            protocolVisible = false,
            layoutCollectionsHeight = getDimenPixelSize(R.dimen.qb_px_244)
        )

        /**
         * Shows the same rows as exchangeRecordWithDefault(false), but pulls the top padding in to qb_px_60
         * and narrows the more-history area from the default qb_px_278 to qb_px_180.
         */
        fun moreHistoryConfig(): MineUiConfig = MineUiConfig(
            eyeProtectVisible = true,
            buyVipVisible = false,
            purchasedCourseVisible = false,
            buyRecordVisible = false,
            loginTagVisible = false,
            vipInfoVisible = false,
            exchangeVisible = false,
            exchangeText = "兑换记录",
            contactVisible = false,
            feedbackVisible = false,
            protocolVisible = false,
            practiceVisible = true,
            layoutCollectionsHeight = getDimenPixelSize(R.dimen.qb_px_244),
            paddingTop = getDimenPixelSize(R.dimen.qb_px_60),
            moreHistoryWidth = getDimenPixelSize(R.dimen.qb_px_180)
        )

        /**
         * 按渠道与产品计算各项显隐
         */
        fun defaultForChannel(): MineUiConfig {
            // True when the current product is any of the three listed; it drives both the
            // practice row and the click-read row below.
            val isProductMatched = ChannelConfig.matchesProduct(
                ChannelConfig.Product.GLKT,
                ChannelConfig.Product.ZXXTB,
                ChannelConfig.Product.XXTB_ALL
            )
            // Shows practice for the matched products, or for any product once the grade check has
            // passed.
            val isPractice = isProductMatched || ChannelConfig.isGradeCheckPassed()
            // Two independent routes: product code "1" on any channel except YOUXUEPAI gives true
            // even in a debug build, while other products need a passed grade check and a
            // non-debug build; e.g. code "2", check passed, isDebug true gives false.
            val isSelectGrade =
                (ChannelConfig.productCode == "1" && !ChannelConfig.matchesChannel(ChannelConfig.Channel.YOUXUEPAI))
                        || (ChannelConfig.isGradeCheckPassed() && !ChannelConfig.isDebug)

            // channelId2 "161" hides purchased course and switches the collections height from
            // qb_px_114 to qb_px_244; the MI_SOUND channel gets qb_px_103 top padding instead of
            // qb_px_143; appIcpNO is a fixed string only for product codes "10" and "43" and empty
            // otherwise. Example: non-debug, matched product, channelId2 "121" gives practice
            // shown but click-read hidden.
            return MineUiConfig(
                selectGradeVisible = isSelectGrade,
                eyeProtectVisible = !ChannelConfig.isDebug,
                purchasedCourseVisible = ChannelConfig.channelId2 != "161",
                practiceVisible = isPractice,
                clickReadVisible = !ChannelConfig.isDebug && isProductMatched && ChannelConfig.channelId2 != "121",
                layoutCollectionsHeight = getDimenPixelSize(
                    if (ChannelConfig.channelId2 == "161") R.dimen.qb_px_244 else R.dimen.qb_px_114
                ),
                paddingTop = getDimenPixelSize(
                    if (ChannelConfig.matchesChannel(ChannelConfig.Channel.MI_SOUND))
                        R.dimen.qb_px_103 else R.dimen.qb_px_143
                ),
                nickNameVisible = !ChannelConfig.isDebug && !ChannelConfig.isCustomCommonFlag(),
                appIcpNO = when (ChannelConfig.productCode) {
                    "10", "43" -> "4402732"
                    else -> ""
                }
            )
        }

        /**
         * selectGrade depends only on product code "1", with none of the channel or debug checks
         * that defaultForChannel adds; practice shows unless the product is one of the six listed,
         * the padding follows the same MI_SOUND rule, and clickRead, nickName and appIcpNO keep
         * their defaults.
         */
        fun soundConfig(): MineUiConfig = MineUiConfig(
            selectGradeVisible = ChannelConfig.productCode == "1",
            eyeProtectVisible = !ChannelConfig.isDebug,
            practiceVisible = !ChannelConfig.matchesProduct(
                ChannelConfig.Product.GX,
                ChannelConfig.Product.ZJG,
                ChannelConfig.Product.GSW,
                ChannelConfig.Product.XXWKT,
                ChannelConfig.Product.XXKXAS,
                ChannelConfig.Product.CUSTOM_COMMON
            ),
            paddingTop = getDimenPixelSize(
                if (ChannelConfig.matchesChannel(ChannelConfig.Channel.MI_SOUND))
                    R.dimen.qb_px_103 else R.dimen.qb_px_143
            )
        )
    }
}
