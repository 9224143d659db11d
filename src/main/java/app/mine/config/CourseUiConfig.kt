/*
 * Bundles the visibility switches and VIP button text for a course list, with companion presets
 * for each display mode. Every preset is a getter or function that builds a new instance per call,
 * so channel, product and stored preference values are read at that moment. A preset sets only the
 * fields it names, and the rest keep the constructor defaults; the fields are nullable but default
 * to non-null values.
 */
package app.mine.config

import app.channel.ChannelConfig
import app.util.PrefsUtil

/**
 * The showCastScreen default is evaluated on each construction, so it is false whenever
 * ChannelConfig.isCustomCommonFlag is true.
 */
data class CourseUiConfig(
    /**
     * 是否显示推荐模块
     */
    val showRecommend: Boolean? = false,

    /**
     * 允许关闭推荐模块
     */
    val allowCloseRecommend: Boolean? = false,

    /**
     * 学前风格
     */
    val preschoolStyle: Boolean? = false,

    /**
     * 按钮文案（如：VIP购买、VIP激活、VIP兑换，默认：VIP购买）
     */
    val vipOpenText: String? = "VIP购买",

    /**
     * 是否显示VIP开通按钮
     */
    val showVipOpen: Boolean? = true,

    /**
     * 是否允许显示练习按钮
     */
    val showPractice: Boolean? = true,

    /**
     * 是否允许显示收藏
     */
    val showCollect: Boolean? = true,

    /**
     * 是否允许显示播放次数
     */
    val showPlayTimes: Boolean? = false,

    /**
     * 显示老师名字
     */
    val showTeacherName: Boolean? = true,

    /**
     * 显示老师布局
     */
    val showTeacherLayout: Boolean? = true,

    /**
     * 是否允许显示投屏标签
     */
    val showCastScreen: Boolean? = !ChannelConfig.isCustomCommonFlag,

    /**
     * 是否预加载章节资源（章节数据到达后刷新资源条目）
     */
    val preloadResource: Boolean? = false,
) {
    /**
     * Unless a preset overrides them, showPractice, showVipOpen, showCollect and showTeacherName
     * stay true and vipOpenText stays VIP购买.
     */
    companion object {
        /**
         * 创建推荐配置
         * @return 推荐课程 CourseUiConfig
         */
        val createRecommendConfig: CourseUiConfig
            get() {
                // 是否已关闭热门推荐
                val showRecommend = PrefsUtil.getByExample("closeHotRecommendRecord", false) as Boolean
                // showHotCollectBtn is false for the DUER, YOUXUEPAI, MI_SOUND and TIANMAO_JL
                // channels; it gates both the recommend section and the teacher layout.
                val showHotCollectBtn =
                    !ChannelConfig.matchesChannel(ChannelConfig.Channel.DUER, ChannelConfig.Channel.YOUXUEPAI, ChannelConfig.Channel.MI_SOUND, ChannelConfig.Channel.TIANMAO_JL)
                // The local showRecommend holds the stored closeHotRecommendRecord value, false if
                // unset, so true means the section was already closed; closing is offered only
                // when productCode is "3" and the section is still open.
                val allowCloseRecommend = ChannelConfig.productCode == "3" && !showRecommend
                // Example: a channel outside the excluded list, a false record and productCode "3"
                // give showRecommend true and allowCloseRecommend true, and once the record turns
                // true both become false on the next read; showPractice is off for basic products
                // and for XXWKT and XXKXAS.
                return CourseUiConfig(
                    showRecommend = showHotCollectBtn && !showRecommend,
                    allowCloseRecommend = allowCloseRecommend,
                    preschoolStyle = ChannelConfig.isBasicProductFlag,
                    showPractice = !ChannelConfig.isBasicProductFlag && !ChannelConfig.matchesProduct(ChannelConfig.Product.XXWKT, ChannelConfig.Product.XXKXAS),
                    showTeacherLayout = showHotCollectBtn
                )
            }

        /**
         * 创建：VIP激活
         * @param showPractice 是否显示练习按钮
         * @return 推荐课程 CourseUiConfig
         */
        fun createVipActivate(showPractice: Boolean = false): CourseUiConfig = CourseUiConfig(vipOpenText = "VIP激活", showPractice = showPractice)

        /**
         * 创建：只在VIP购买
         * @return 推荐课程 CourseUiConfig
         */
        val createVipPurchase: CourseUiConfig
            get() = CourseUiConfig(vipOpenText = "VIP购买", showPractice = false)

        /**
         * 创建：只在兑换
         * @return 推荐课程 CourseUiConfig
         */
        val createVipExchange: CourseUiConfig
            get() = CourseUiConfig(vipOpenText = "VIP兑换", showPractice = false)

        /**
         * 创建：VIP购买或激活
         * @return 推荐课程 CourseUiConfig
         */
        val createPurchaseOrActivate: CourseUiConfig
            get() = CourseUiConfig(vipOpenText = if (ChannelConfig.isAutoAuthorized()) "VIP购买" else "VIP激活", showPractice = false)

        /**
         * 创建：只在VIP兑换
         * @return 推荐课程 CourseUiConfig
         */
        val createExchangeOnly: CourseUiConfig
            get() = CourseUiConfig(vipOpenText = "VIP兑换", showPractice = false)

        /**
         * 不显示VIP开通按钮，可选是否显示练习按钮
         * @param showPractice 是否显示练习按钮
         * @return 推荐课程 CourseUiConfig
         */
        fun createPracticeToggle(showPractice: Boolean = false): CourseUiConfig =
            CourseUiConfig(showVipOpen = false, showPractice = showPractice)

        /**
         * 不需展示章节
         * @return 推荐课程 CourseUiConfig
         */
        val createHidden: CourseUiConfig
            get() = CourseUiConfig(showPractice = false, showCollect = false, showVipOpen = false, showPlayTimes = false, showTeacherName = false, showTeacherLayout = false)

        /**
         * 只显示练习按钮，不显示VIP开通按钮和老师布局
         * @return 推荐课程 CourseUiConfig
         */
        val createPracticeOnly: CourseUiConfig
            get() = CourseUiConfig(showVipOpen = false, showPractice = true, showTeacherLayout = false)
    }
}
