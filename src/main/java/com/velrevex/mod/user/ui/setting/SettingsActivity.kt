/*
 * Drives the account and app settings screen. initView wires a single click listener over the
 * bound layout, routing each row to a dialog, a Router destination or a SettingsViewModel action.
 * The lazily built view model forwards its ViewState changes to the loading, toast, error and
 * empty views. onResume refreshes WeChat and user info unless the channel is in auth mode. The
 * redirect field is only honoured if it is set before initView reads it. appUpdate is read from
 * preferences before the closing checkAppVersion call decides whether to show the version dot.
 */
package com.velrevex.mod.user.ui.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.channel.ChannelConfig
import app.dialog.TipsDialog2
import app.ads.getStringRes
import base.lib.core.ext.setVisible
import app.route.Router
import app.dialog.state.DialogState
import app.dialog.ui.BaseDialog
import app.util.AppUtil
import app.util.FastClickUtil
import app.util.IntentUtils
import app.util.PrefsUtil
import app.util.ToastUtils
import focus.info.FocusInfo
import app.user.dialog.NicknameDialog
import app.user.profile.logout.LogoutDialog
import app.user.profile.logout.LogoutRemindDialog
import app.user.profile.logout.SettingTipsDialog
import wechat.login.support.WxApiHelper
import app.image.glide.GlideImageLoader
import com.velrevex.common.bean.AppUpdate
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity
import com.velrevex.common.viewmodel.AppViewModel
import com.velrevex.mod.user.R
import com.velrevex.mod.user.databinding.UserActivitySettingsBinding
import com.velrevex.mod.user.ui.setting.dialog.PlayerSettingDialog
import com.velrevex.mod.user.ui.setting.dialog.PlayerSettingHdDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SettingsActivity :
    BaseViewBindingActivity<UserActivitySettingsBinding>(R.layout.user_activity_settings) {
    /**
     * Filled from the "redirect" intent extra by the ARouter injector; initView acts only on the
     * value "player_core".
     */
    var redirect : String ?= null

    /**
     * Cached update info loaded from preferences in initView; checkAppVersion does nothing while
     * this or its vcode is null.
     */
    var appUpdate : AppUpdate?= null

    /**
     * NewInstanceFactory needs a no-argument constructor, so the application is handed in through
     * setApplication; the state observer is registered once, on first access, and tied to this
     * activity's lifecycle.
     */
    private val viewModel: SettingsViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[SettingsViewModel::class.java].apply {
            setApplication(this@SettingsActivity.application)
            //分发 ViewModel 的页面状态
            uiState.observe(this@SettingsActivity, Observer<DialogState> { state ->
                when (state.state) {
                    // Status 1 and 2 toggle the loading indicator, 3 toasts the message, 4 shows
                    // the error view with extra and 5 the empty view; any other status is ignored.
                    1 -> this@SettingsActivity.showLoadingDialog()
                    2 -> this@SettingsActivity.dismissLoadingDialog()
                    3 -> ToastUtils.show(this@SettingsActivity, state.message)
                    4 -> this@SettingsActivity.showFailureDialog(state.message, state.failure)
                    5 -> this@SettingsActivity.showLoginConfirm(state.message)
                }
            })
        }
    }

    /**
     * Confirming clears the user info and WeChat data held by the shared AppViewModel singleton
     * before the screen finishes.
     */
    private val exitAccountDialog: TipsDialog2 by lazy {
        TipsDialog2.Builder().apply {
            setTitle("是否退出当前账号？")
            setNegativeText("取消")
            setPositiveText("确认退出")
            setNegativeListener { _, dialog -> dialog.dismiss() }
            setPositiveListener { _, dialog ->
                dialog.dismiss()
                showErrorToast("退出账号成功")
                AppViewModel.getInstance().updateUserInfo(null)
                AppViewModel.getInstance().wechatLiveData.value = null
                finish()
            }
        }.create(this)
    }

    /**
     * The dialog type is fixed at first access by ChannelConfig.isCustomCommonFlag; in the other
     * branch the remind dialog's callback opens the logout route.
     */
    private val logoutDialog2: BaseDialog by lazy {
        if (ChannelConfig.isCustomCommonFlag) {
            LogoutDialog(this)
        } else {
            LogoutRemindDialog(this) {
                Router.create().openLogout()
            }
        }
    }

    /**
     * Builds a fresh SettingTipsDialog on every call, where initView passes 1 for phone and 2 for
     * WeChat. On dismiss, type 1 refreshes user info and any other value refreshes WeChat info.
     */
    fun showBindDialog(bindType: Int){
        val logoutDialog : BaseDialog = SettingTipsDialog(this, bindType)
        logoutDialog.setLifecycleListener(
            object : BaseDialog.LifecycleAdapter() {
                override fun onDismiss() {
                    if (bindType == 1){
                        viewModel.refreshUserInfo()
                    } else {
                        viewModel.refreshWechatInfo()
                    }

                }
            }
        )
        logoutDialog.show()
    }


    /**
     * Both player dialogs finish the screen with RESULT_OK from their callback, so the caller
     * receives that result after a choice.
     */
    private val playerSettingDialog: PlayerSettingDialog by lazy {
        PlayerSettingDialog(this) {
            setResult(RESULT_OK)
            finish()
        }
    }

    private val playerSettingHdDialog: PlayerSettingHdDialog by lazy {
        PlayerSettingHdDialog(this) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // On channel "236" the system-settings row is shown and the app name and nickname rows are
        // hidden.
        if (ChannelConfig.getChannelId2() == "236") {
            binding.llXtsz.visibility = View.VISIBLE
            binding.appNameText.visibility = View.GONE
            binding.nicknameView.visibility = View.GONE
        }
        binding.setTitle("设置")
        binding.setViewModel(viewModel)
        // One listener serves every clickable view and dispatches on the view id; ids with no
        // branch do nothing.
        binding.setOnClick(View.OnClickListener { v ->
            when (v.id) {
                R.id.ll_logout -> {
                    //显示退出对话框
                    logoutDialog2.show()
                }

                R.id.tv_exit -> {
                    //退出账号
                    exitAccountDialog.show()
                }

                R.id.ll_nickname -> {
                    //修改昵称
                    val nicknameDialog = NicknameDialog(
                        this@SettingsActivity,
                        viewModel.userLiveData.value?.nickname
                    ) { nickname -> viewModel.changeNickname(nickname) }
                    nicknameDialog.show()
                }

                R.id.ll_wx -> {
                    //微信绑定
                    FastClickUtil.runIfNotFast {
                        // FastClickUtil drops repeated taps. The refresh callback reports whether
                        // WeChat is bound: if it is, the tips dialog opens, otherwise the bind
                        // flow starts.
                        viewModel.refreshWechatInfo { bound ->
                            if (bound) {
                                showBindDialog(2)
                            } else {
                                bindWechat()
                            }
                        }
                    }
                }

                R.id.ll_phone -> {
                    FastClickUtil.runIfNotFast {
                        // Same pattern for the phone: a bound number opens the tips dialog, an
                        // unbound one opens the phone route.
                        viewModel.refreshUserInfo { bound ->
                            if (bound) {
                                showBindDialog(1)
                            } else {
                                bindPhone()
                            }
                        }
                    }
                }

                R.id.ll_user_info_list -> {

                    //个人信息收集清单
                    Router.create().openProtocolDescList(0)

                }

                R.id.ll_sdk_list -> {

                    //第三方SDK目录
                    Router.create().openProtocolDescList(1)

                }

                R.id.ll_user_record_manager -> {
                    //学习管理
                    Router.create().openStudyManager(0);
                }

                // The switch icon always toggles the setting, while its row toggles it only when
                // ChannelConfig.isDebug() is true.
                R.id.iv_recommend_switch -> viewModel.toggleHide()
                R.id.ll_recommend_switch -> if (ChannelConfig.isDebug()) {
                    viewModel.toggleHide()
                }

                R.id.ll_player -> {

                    // Debug selects the plain player dialog; otherwise the HD dialog is shown.
                    if (ChannelConfig.isDebug()) {
                        playerSettingDialog.show()
                    } else {
                        playerSettingHdDialog.show()
                    }
                }

                R.id.ll_xtsz -> { //跳转到手机系统的设置页
                    // Standard Android action for the system settings screen, launched through
                    // IntentUtils.
                    val intent = Intent("android.settings.SETTINGS")
                    IntentUtils.startIntent(intent)
                }

                R.id.ll_version -> {
                    // force = true opens the update page when a newer version exists, unlike the
                    // passive check at the end of initView.
                    checkAppVersion(true)
                }
                //客服微信
                R.id.iv_qrcode1 -> {
                    // Reads the current servicesLiveData value, so the URL and group id are null
                    // if services have not loaded yet.
                    if(viewModel.isCustomerServiceEnabled()) {
                        WxApiHelper.getInstance().openCustomerService(
                            viewModel.servicesLiveData.value?.wxServiceUrl,
                            viewModel.servicesLiveData.value?.wxGroupId
                        )
                    }
                }
            }
        })
        //自定义加载客服二维码
        if (ChannelConfig.getChannelId2() == "167") {
            // The image load runs 50 ms later inside lifecycleScope, so it is cancelled if the
            // activity is destroyed before then.
            lifecycleScope.launch {
                delay(50)
                GlideImageLoader.getInstance().load2(binding.wxCodeImage, R.mipmap.common_custom_ybf_service_gzh)
            }
        }
        // Hide state is loaded only when hideValue is exactly true; a null or false value skips
        // it.
        if (viewModel.configStore.showRecommendSwitch == true) {
            viewModel.loadHideState()
        }
        //初始化进入页面
        if (redirect != null){
            // Replays a click on the player row so the matching player dialog opens at once; other
            // redirect values are ignored.
            when (redirect) {
                "player_core" -> binding.onClick?.onClick(binding.llPlayer)
            }
        }
        // A missing or differently typed stored value leaves appUpdate null, and checkAppVersion
        // then does nothing.
        appUpdate = PrefsUtil.getByClass("new_app_version_info", AppUpdate::class.java) as? AppUpdate
        checkAppVersion()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // Auth mode skips both refreshes.
        if (ChannelConfig.isAutoAuthFlag) return

        viewModel.refreshWechatInfo()
        viewModel.refreshUserInfo()
    }

    private fun bindPhone() {
        Router.create().apply {
            // Phone binding uses request code 2 and WeChat binding uses 1.
            withActivity(this@SettingsActivity, 2)
            openPhone(viewModel.userLiveData.value?.phone)
        }
    }

    private fun bindWechat() {
        val wechatBound: Boolean = viewModel.isWechatBound()
        // With WeChat bound but no phone, the user is told to bind a phone first; otherwise the
        // WeChat route opens, receiving !wechatBound.
        if (wechatBound && !viewModel.isPhoneBound()) {
            showErrorToast(getStringRes(R.string.user_string_bind_phone_first))
        } else {
            Router.create().apply {
                withActivity(this@SettingsActivity, 1)
                openBindWechat(!wechatBound)
            }
        }
    }

    /**
     * Acts only when configStore.value is true and a vcode is cached. Example: a cached vcode of
     * "120" against an installed 118 counts as newer. force then opens the update page, hides the
     * dot and stores the remind flag. A passive check shows the dot only while that flag reads
     * false.
     */
    fun checkAppVersion(force: Boolean = false){
        if (viewModel.configStore.checkAppUpdate == true) {
            val vcode = appUpdate?.vcode
            if (vcode != null) {
                if (Integer.parseInt(vcode) > AppUtil.getVersionCodeOrZero(application)) {
                    if (force) {
                        Router.create().openAppUpdate(appUpdate)
                        binding.tvVersionDot.setVisible(false)
                        PrefsUtil.put("new_app_version_remind", true)
                    } else {
                        // Because of the safe cast, a non-Boolean result compares unequal to false
                        // and hides the dot.
                        if (PrefsUtil.getByExample("new_app_version_remind", false) as? Boolean == false) {
                            binding.tvVersionDot.setVisible(true)
                        } else {
                            binding.tvVersionDot.setVisible(false)
                        }
                    }
                } else {
                    binding.tvVersionDot.setVisible(false)
                }
            }

        }
    }
    /**
     * Sets the focus scale to 1 (no enlargement) before the base class applies its style; a null
     * focusInfo is passed on unchanged.
     */
    override fun applyFocusStyle(focusInfo: FocusInfo): FocusInfo {
        focusInfo?.scale = 1f
        return super.applyFocusStyle(focusInfo)
    }

    override fun shouldAddBackButton(): Boolean {
        return true
    }

    //屏蔽掉掉焦点处理
    override fun useFocusHandler(): Boolean {
        return false
    }
}
