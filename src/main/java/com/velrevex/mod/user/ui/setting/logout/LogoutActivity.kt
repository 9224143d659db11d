/*
 * Shows the account-cancellation agreement and runs the cancellation flow. LogoutViewModel loads
 * the protocol text, and a countdown then gates the agreement checkbox. Ticking the checkbox
 * enables the logout button, which opens a verification dialog whose result comes back through
 * successLiveData. On success the settings screen is closed, stored user and WeChat info are
 * cleared, and a success dialog finishes this screen. On failure a WeChat dialog refreshes its QR
 * code.
 */
package com.velrevex.mod.user.ui.setting.logout

import android.os.Bundle
import android.text.Html
import android.text.method.ScrollingMovementMethod
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.velrevex.common.bean.Nav
import app.channel.ChannelConfig
import app.ads.getDimenPixelSize
import app.ads.getStringRes
import app.ads.ifElse
import app.route.Router
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity
import app.dialog.ui.BaseDialog
import app.util.AppManager
import app.util.ToastUtils
import com.velrevex.common.viewmodel.AppViewModel
import app.focus.FocusHandlerManager
import com.velrevex.mod.user.R
import com.velrevex.mod.user.databinding.UserActivityLogoutBinding
import com.velrevex.mod.user.ui.setting.SettingsActivity
import app.user.profile.logout.LogoutByPhoneDialog
import app.user.profile.logout.LogoutByWxDialog
import app.user.profile.logout.LogoutSuccessDialog
import org.greenrobot.eventbus.EventBus

class LogoutActivity : BaseViewBindingActivity<UserActivityLogoutBinding>(
    R.layout.user_activity_logout
) {

    /**
     * Created on first access, which is bindObservers in initView, so the state observer is
     * registered once and tied to this activity's lifecycle.
     */
    private val viewModel: LogoutViewModel by lazy {
        val factory = ViewModelProvider.NewInstanceFactory()
        val app = application
        val model = ViewModelProvider(this, factory).get(LogoutViewModel::class.java)
        model.setApplication(app)
        // Mirrors the view model's loading, toast, error and empty states on this screen
        model.uiState.observe(this) { state ->
            when (state.state) {
                1 -> showLoadingDialog()
                2 -> dismissLoadingDialog()
                3 -> ToastUtils.show(this, state.message)
                4 -> showFailureDialog(state.message, state.failure)
                5 -> showLoginConfirm(state.message)
            }
        }
        model
    }

    private val dialog: BaseDialog? by lazy {
        // A null hasPhone leaves the dialog null, so tapping logout then does nothing; being lazy,
        // the value from first access stays for the screen's life.
        val hasPhone = AppViewModel.instance.getHasPhone() ?: return@lazy null
        // Each dialog passes its result to sendCode under a different parameter, so the repository
        // gets either an SMS code or a scan result, not both.
        ifElse(
            hasPhone, LogoutByPhoneDialog(this@LogoutActivity) {
                viewModel.sendCode(code = it)
            },
            LogoutByWxDialog(this@LogoutActivity) {
                viewModel.sendCode(scanResult = it)
            })
    }

    override fun initView(savedInstanceState: Bundle?) {
        with(binding) {
            setOnClick {
                // 选择，选择协议
                when (it.id) {
                    // The checkbox and the logout button share one selected state, so logout is
                    // only enabled while the agreement is ticked.
                    R.id.iv_select, R.id.tv_select -> {
                        ivSelect.isSelected = !ivSelect.isSelected
                        tvLogout.isSelected = ivSelect.isSelected
                        tvLogout.isEnabled = ivSelect.isSelected
                    }

                    R.id.tv_logout -> dialog?.show()

                    R.id.tv_protocol -> {
                        Router.create().openProtocolSingle("cancel_protocol")
                    }
                }
            }

            // Debug builds also shift the title margin, move focus to the checkbox after 150 ms
            // and release the focus handler for this activity.
            if (ChannelConfig.isDebug()) {
                (tvTitle.layoutParams as ConstraintLayout.LayoutParams).leftMargin =
                    R.dimen.qb_px_32.getDimenPixelSize()
                ivSelect.postDelayed({
                    ivSelect.requestFocus()
                    FocusHandlerManager.getDefault().releaseActivity(this@LogoutActivity)
                }, 150)
            }
        }

        bindObservers()
        // Loading the protocol is what starts the countdown, through the protocolLiveData observer
        // below.
        viewModel.loadProtocol()
    }

    override fun shouldAddBackButton(): Boolean {
        return true
    }

    override fun useFocusHandler(): Boolean {
        return true
    }

    private fun bindObservers() {
        viewModel.countDown.observe(this) {
            with(binding) {
                // Example: startCountDown(5) emits 5, 4, 3, 2, 1, 0 one second apart; at 3 the
                // button reads "(3s)注销账号" and selection is disabled, and only 0 re-enables it and
                // restores the normal label.
                val canOperate = it == 0
                ivSelect.isEnabled = canOperate
                tvSelect.isEnabled = canOperate
                tvLogout.text =
                    if (canOperate) R.string.user_string_account_logout.getStringRes() else "(${it}s)注销账号"
                if (ChannelConfig.isDebug()) {
                    ivSelect.postDelayed({
                        ivSelect.requestFocus()
                    }, 50)
                }
            }
        }
        viewModel.protocolLiveData.observe(this) {
            if (it != null) {
                binding.tvContent.movementMethod = ScrollingMovementMethod.getInstance()
                binding.tvContent.text = Html.fromHtml(it.value)
                // The countdown starts only once a non-null protocol arrives; a null result leaves
                // the content and the countdown untouched.
                viewModel.startCountDown()
            }
        }
        viewModel.successLiveData.observe(this) {
            if (it) {
                dialog?.dismiss()
                // Closing the settings screen and clearing user and WeChat info happen before the
                // success dialog, whose callback then finishes this activity.
                AppManager.getInstance().finishActivity(SettingsActivity::class.java)

                AppViewModel.instance.updateUserInfo(null)
                AppViewModel.instance.wechatLiveData.value = null
                EventBus.getDefault().post(Nav.Type.RECOMMEND)
                LogoutSuccessDialog(this) {
                    finish()
                }.show()
            } else {
                // On failure only the WeChat dialog reacts, by regenerating its QR code.
                if (dialog is LogoutByWxDialog) {
                    (dialog as LogoutByWxDialog).refreshQrCode()
                }
            }
        }
    }

}
