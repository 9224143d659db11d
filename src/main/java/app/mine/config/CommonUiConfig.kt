/*
 * Holds one flag deciding whether virtual keys stay visible; both companion getters compute it
 * anew on each read from ChannelConfig.
 */
package app.mine.config

import app.channel.ChannelConfig

data class CommonUiConfig(
    /**
     * 不需要隐藏虚拟按键
     */
    val noNeedHideVirtualKey: Boolean = false
) {
    companion object {
        /**
         * True only when the build is debug and channelId2 equals "189".
         */
        val createDefaultCommonUiConfig: CommonUiConfig
            /**
             * 创建默认的 CommonUiConfig
             * @return 设置 CommonUiConfig
             */
            get() = CommonUiConfig(
                noNeedHideVirtualKey = ChannelConfig.isDebug() && ChannelConfig.channelId2 == "189"
            )

        /**
         * True only for a debug build that matches Channel.HUAN.
         */
        val createHideVirtualKeyCommonUiConfig: CommonUiConfig
            /**
             * 创建 HUAN 渠道无需隐藏虚拟按键的 CommonUiConfig
             * @return 设置 CommonUiConfig
             */
            get() = CommonUiConfig(
                noNeedHideVirtualKey = ChannelConfig.isDebug() && ChannelConfig.matchesChannel(ChannelConfig.Channel.HUAN)
            )
    }
}
