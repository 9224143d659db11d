/*
 * Chooses which UI preset each area of the app uses by branching on the product, channel, channel
 * id, debug state and custom flag from ValueConfig. All companion vals are computed together when
 * the class is first initialized, so later changes in ValueConfig are never seen. In every when,
 * an explicitly listed channel id is matched before any numeric threshold or custom-flag fallback.
 */
package app.mine.config

import app.channel.ChannelConfig as ValueConfig

class SettingConfigs {


    companion object {
        // 统一的配置管理
        val environment
            = if (ValueConfig.isCustomCommonFlag())
                CommonUiConfig.createDefaultCommonUiConfig
            else
                CommonUiConfig.createHideVirtualKeyCommonUiConfig


        // 统一的主题配置管理
        val themeConfig : HomeUiConfig
                = if (ValueConfig.isDebug()) {
                    // A debug build takes the debug theme whatever its channel.
                    HomeUiConfig.createPagePadding163
                } else {
                    // The channel's ordinal indexes an EnumSwitchMaps table, and any value other
                    // than 1 or 2 falls through to the channel-id checks.
                    when (EnumSwitchMaps.channelSwitch[ValueConfig.getChannel().ordinal]) {
                        1 -> HomeUiConfig.createPagePadding126
                        2 -> HomeUiConfig.createPagePadding88
                        else -> when (ValueConfig.getChannelId()) {
                            "193" -> HomeUiConfig.createPagePadding40
                            "209" -> HomeUiConfig.createPagePadding126
                            else -> if (ValueConfig.isCustomCommonFlag()) {
                                HomeUiConfig.createPagePadding126
                            } else {
                                HomeUiConfig.createPagePadding15
                            }
                        }
                    }
                }

        val privacyConfig : CourseUiConfig
            = when (EnumSwitchMaps.channelSwitchB[ValueConfig.getChannel().ordinal]) {
                // These five channel ids get the practice toggle enabled, and the rest of this
                // group gets the default practice config.
                1 -> when (ValueConfig.getChannelId()) {
                    "166", "174", "187", "214", "241" -> CourseUiConfig.createPracticeToggle(true)
                    else -> CourseUiConfig.createPracticeToggle()
                }

                // Ids "183" and "188" are matched before the threshold, so they always get
                // createVipActivate(false). For other ids, the practice flag needs a non-debug
                // build and an id of at least 179: "180" gives true and "150" gives false. Since
                // && short-circuits, debug builds never call toInt(), while a non-numeric id in a
                // release build makes it throw NumberFormatException.
                2 -> when (ValueConfig.getChannelId()) {
                    "173" -> CourseUiConfig.createPurchaseOrActivate
                    "183", "188" -> CourseUiConfig.createVipActivate(false)
                    else -> CourseUiConfig.createVipActivate(
                        showPractice = ValueConfig.isDebug().not()  && ValueConfig.getChannelId().toInt() >= "179".toInt()
                    )
                }

                3 -> CourseUiConfig.createPracticeOnly
                4 -> CourseUiConfig.createHidden
                // Debug builds get the exchange default here, while release builds use the same
                // recommend config as the final fallback.
                5 -> if (ValueConfig.isDebug()) {
                    CourseUiConfig.createVipExchange
                } else {
                    CourseUiConfig.createRecommendConfig
                }
                else -> when (ValueConfig.getChannelId()) {
                    "130", "133" -> CourseUiConfig.createExchangeOnly
                    "167" -> CourseUiConfig.createVipPurchase
                    else -> if (ValueConfig.isCustomCommonFlag()) {
                        CourseUiConfig.createVipExchange
                    } else {
                        CourseUiConfig.createRecommendConfig
                    }
                }
            }


        /**
         * Product code is checked first. Channel ids refine the choice only for products "52",
         * "53" and "68"; for unlisted products, only ids "75", "121" and "223" differ from
         * defaultForChannel().
         */
        val loginConfig: MineUiConfig
                = when (ValueConfig.getProductCode()) {
                    "58" -> MineUiConfig.factory.defaultConfig()
                    "59" -> MineUiConfig.factory.vipExchangeConfig()
                    "60" -> MineUiConfig.factory.hideAllConfig()
                    "62" -> MineUiConfig.factory.loginTagConfig()
                    "51" -> MineUiConfig.factory.exchangeNoVipConfig()
                    "52", "53", "68" -> when (ValueConfig.getChannelId()) {
                        "133" -> MineUiConfig.factory.exchangeNoVipConfig()
                        "193" -> MineUiConfig.factory.moreHistoryConfig()
                        "152" -> MineUiConfig.factory.settingConfig()
                        "182" -> MineUiConfig.factory.settingOnlyConfig()
                        "194", "196", "202" -> MineUiConfig.factory.exchangeRecordWithDefault(false)
                        "209" -> MineUiConfig.factory.exchangeRecordAltConfig()
                        "186", "166" -> MineUiConfig.factory.exchangeRecordWithDefault()
                        else -> if (ValueConfig.isDebug().not() && ValueConfig.getChannelId().toInt() >= "179".toInt())
                            // Reached only by ids not listed above: in a release build "200" gets
                            // the VIP variant, while "150" or any debug build gets
                            // exchangeRecordConfig(). Ids "186", "194", "196", "202" and "209"
                            // also pass 179 but are caught earlier.
                            MineUiConfig.factory.exchangeRecordVipConfig()
                        else
                            MineUiConfig.factory.exchangeRecordConfig()
                    }
                    else -> when (ValueConfig.getChannelId()) {
                        "75", "121", "223" -> MineUiConfig.factory.soundConfig()
                        else -> MineUiConfig.factory.defaultForChannel()
                    }
                }

        // 配置集中管理
        val settingUiConfig: SettingUiConfig
                = when (EnumSwitchMaps.productSwitch[ValueConfig.getProduct()!!.ordinal]) {
                    // Within product case 1, only channel case 1 looks at ids: "224" and "214" get
                    // minimal(), "236" gets bindOnly(), and all others get gzhOnly().
                    1 -> when (EnumSwitchMaps.channelSwitchC[ValueConfig.getChannel().ordinal]) {
                        1 -> when (ValueConfig.getChannelId()) {
                            "224", "214" -> SettingUiConfig.minimal()
                            "236" -> SettingUiConfig.bindOnly()
                            else -> SettingUiConfig.gzhOnly()
                        }
                        else -> SettingUiConfig.defaults()
                    }
                    // Product case 2 gets wxOnly() without checking channel or id.
                    2 -> SettingUiConfig.wxOnly()
                    else -> SettingUiConfig.forChannel()
                }

    }


}
