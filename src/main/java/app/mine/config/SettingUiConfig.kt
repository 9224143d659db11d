/*
 * Holds on/off switches for each entry of the settings screen, along with named presets built from
 * them. Every flag is a nullable Boolean with a fixed default, except the privacy and SDK-list
 * flag, which is computed from ValueConfig whenever an instance is built. Each preset passes only
 * the flags it changes, so any flag it does not name keeps its default.
 */
package app.mine.config

import app.channel.ChannelConfig as ValueConfig

/**
 * Configuration class for controlling UI elements visibility in settings
 */
data class SettingUiConfig(
   val showLogo: Boolean? = true,        //        app 角标
   val showService: Boolean? = true,     //        联系客服
   val showWx: Boolean? = true,          //        微信客服
   val showGzh: Boolean? = true,         //        公众号
   val showBindWx: Boolean? = true,      //        绑定微信按钮
   val showLogout: Boolean? = true,      //        注销账号
   val showBindPhone: Boolean? = true,   //     绑定手机
   val showExit: Boolean? = true,        //     退出登录按钮
   val showRecommendSwitch: Boolean? = false, // 推荐开关
   val checkAppUpdate: Boolean? = false,  // 检查更新
   val showPersonInfoAndSdkList: Boolean? = !ValueConfig.isCustomCommonFlag(),     // 隐私协议 sdk列表
   val nickNameVisible: Boolean? = false,
   val showICP: Boolean? = true,      // 备案信息
   val showAPP: Boolean? = true,
   val showShiTingBei:Boolean? = true,

   ) {
   /*
    * The names the settings screen's data binding reads each flag under.
    */
   fun isLogoVisible() = showLogo
   fun isCodeVisible() = showService
   fun isWxCodeVisible() = showWx
   fun isSectionVisible() = showGzh
   fun isWechatVisible() = showBindWx
   fun isOptionVisible() = showLogout
   fun isPhoneVisible() = showBindPhone
   fun isChangeModeVisible() = showExit
   fun isHideVisible() = showRecommendSwitch
   fun isLinksVisible() = showPersonInfoAndSdkList
   fun isNicknameVisible() = nickNameVisible
   fun isFirstNumberVisible() = showICP
   fun isExtraNumbersVisible() = showAPP

   companion object {
      /**
       * Leaves the logo, bind-phone and exit entries on, and hides the contact, WeChat,
       * official-account, deregistration and filing entries.
       */
      fun defaults(): SettingUiConfig = SettingUiConfig(
         showService = false,
         showWx = false,
         showGzh = false,
         showBindWx = false,
         showLogout = false,
         showICP = false,
         showAPP = false,
         showShiTingBei = false
      )

      /**
       * Of the flags that default to true, only the logo and customer-service entries stay on.
       */
      fun wxOnly(): SettingUiConfig = SettingUiConfig(
         showWx = false,
         showGzh = false,
         showBindWx = false,
         showLogout = false,
         showBindPhone = false,
         showExit = false,
         showICP = false,
         showAPP = false,
         showShiTingBei = false
      )

      /**
       * Of the flags that default to true, only showLogo stays on.
       */
      fun gzhOnly(): SettingUiConfig = SettingUiConfig(
         showService = false,
         showWx = false,
         showGzh = false,
         showBindWx = false,
         showLogout = false,
         showBindPhone = false,
         showExit = false,
         showICP = false,
         showAPP = false,
         showShiTingBei = false
      )

      /**
       * Turns every default-on flag off, with exactly the same overrides as minimal().
       */
      fun bindOnly(): SettingUiConfig = SettingUiConfig(
         showLogo = false,
         showService = false,
         showWx = false,
         showGzh = false,
         showBindWx = false,
         showLogout = false,
         showBindPhone = false,
         showExit = false,
         showICP = false,
         showAPP = false,
         showShiTingBei = false
      )

      fun minimal(): SettingUiConfig = SettingUiConfig( // 最小化设置 (对应 code214 224)
         showLogo = false,
         showService = false,
         showWx = false,
         showGzh = false,
         showBindWx = false,
         showLogout = false,
         showBindPhone = false,
         showExit = false,
         showICP = false,
         showAPP = false,
         showShiTingBei = false
      )


      /**
       * Overrides only four flags, all from runtime values. Product code "58" hides the
       * official-account entry, and only product code "3" gets the recommend switch. The nickname
       * shows only in a non-debug build with the custom flag off.
       */
      fun forChannel(): SettingUiConfig = SettingUiConfig(
         showGzh = ValueConfig.getProductCode() != "58",
         showRecommendSwitch = ValueConfig.getProductCode() == "3",
         checkAppUpdate = !ValueConfig.isCustomCommonFlag(),
         nickNameVisible = !ValueConfig.isDebug() && !ValueConfig.isCustomCommonFlag()
      )
   }


}
