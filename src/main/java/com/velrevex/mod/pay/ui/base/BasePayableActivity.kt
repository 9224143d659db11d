/*
 * Base for payment screens: it picks a payment view model by device key, then observes its event
 * and state LiveData to run payments and react to outcomes. initView attaches the observers before
 * onViewModelReady hands the view model to the subclass. Results arriving in onActivityResult go
 * to the view model, which posts PayResult values that PayStateObserver turns into toasts, a query
 * dialog or the close path. On success closeAction runs if set; otherwise a success dialog
 * finishes the screen. When isOppoGame is set, a mask view is shown while stopped and hidden on
 * resume.
 */
package com.velrevex.mod.pay.ui.base

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ads.visibilitySet
import app.channel.ChannelConfig
import app.route.Router
import app.service.ServiceLocator
import app.util.AppManager
import app.util.ToastUtils
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity
import com.velrevex.common.viewmodel.AppViewModel
import com.velrevex.mod.pay.R
import com.velrevex.mod.pay.ui.course.factory.DefaultPayableViewModelFactory
import com.velrevex.mod.pay.viewmodel.DefaultPayableViewModel
import pay.callback.PayResult
import pay.dialog.PayQueryDialog
import pay.dialog.PaySuccessDialog

abstract class BasePayableActivity<VB : ViewDataBinding>(layoutResId: Int) : BaseViewBindingActivity<VB>(layoutResId) {

    /**
     * When non-empty, confirming the success dialog also opens home.
     */
    var payType: String? = null

    /**
     * Activity关闭时需要触发的动作，为空时显示支付成功弹窗
     */
    var closeAction: (() -> Unit)? = null

    /**
     * 视图模型基类
     */
    @get:JvmName("payableViewModel")
    private val viewModel by lazy {
        // Created on first access in initView; an unlisted device key throws there.
        createViewModel()
    }

    fun getViewModel(): BasePayableViewModel? = viewModel

    private val dialog by lazy {
        PayQueryDialog(this)
    }

    private val maskView by lazy {
        View.inflate(this, R.layout.common_layout_gray3_mask, null)
    }

    /**
     * Read once at construction and gates every mask operation.
     */
    private val isOppoGame = ChannelConfig.matchesChannel(ChannelConfig.Channel.OPPO_GAME)

    abstract fun onViewModelReady(viewModel: BasePayableViewModel)

    override fun initView(instanceState: Bundle?) {
        // Each PayCallback posted by the view model is given this activity through onPay.
        viewModel?.eventLiveData?.observe(this, Observer { event ->
            event.onPay(this)
        })

        viewModel?.stateLiveData?.observe(this, PayStateObserver(viewModel, this))

        viewModel?.let { onViewModelReady(it) }

        addMaskIfOppo()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel?.onPayResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // Without a user, and when AppManager does not hold this activity, the screen finishes
        // with result code 9000; the mask is still hidden afterwards.
        if (!ChannelConfig.hasUser() && !AppManager.getInstance().hasActivity(this)) {
            setResult(9000)
            finish()
        }
        setMaskVisible(false)
    }

    override fun onStop() {
        super.onStop()
        // The mask stays shown while the screen is stopped and is removed again in onResume.
        checkSafeWarningAsync()
        setMaskVisible(true)
    }

    /**
     * 设置mask的可见性
     */
    private fun setMaskVisible(visible: Boolean) {
        if (isOppoGame) {
            maskView?.visibilitySet(visible)
        }
    }

    private fun showPayDialog() {
        // The dialog gets a drawable only for the CUSTOM_YIBAIFEN channel and 0 otherwise; its
        // callback calls super.finish(), which skips any finish override in subclasses.
        PaySuccessDialog(this, if (ChannelConfig.matchesChannel(ChannelConfig.Channel.CUSTOM_YIBAIFEN)) R.mipmap.common_custom_ybf_service_gzh else 0) {
            if (!payType.isNullOrEmpty()) {
                Router.create().openHome()
            }
            super.finish()
        }.show()
    }

    private fun addMaskIfOppo() {
        if (isOppoGame) {
            attachMaskView()
        }
    }

    private fun attachMaskView() {
        val content = findViewById<ViewGroup>(android.R.id.content)
        // The check runs after a 50 ms delay. The mask is added as the last child of content, so
        // it draws above the layout.
        content.postDelayed({
            val rootView = content.getChildAt(0)
            if (rootView is ViewGroup) {
                content?.addView(maskView)
            }
        }, 50)
    }

    private fun handleClose() {
        // A set closeAction replaces the success dialog entirely.
        if (closeAction != null) {
            closeAction?.invoke()
        } else {
            showPayDialog()
        }
    }

    private fun createViewModel(): BasePayableViewModel {
        // Keys 0 and 1 build DefaultPayableViewModel locally; every other listed key asks
        // ServiceLocator for a channel service that builds the view model.
        when (ChannelConfig.deviceKey) {
            "0", "1" -> {
                val orientation = resources.configuration.orientation
                val mIsPortrait = (orientation == Configuration.ORIENTATION_PORTRAIT)
                val factory = DefaultPayableViewModelFactory(mIsPortrait)
                // ViewModelProvider scopes the view model to this activity, so a recreated
                // activity gets the same instance, and the orientation flag reaches the factory
                // only at first creation.
                return ViewModelProvider(this, factory).get(DefaultPayableViewModel::class.java).apply {
                    setApplication(this@BasePayableActivity.application)
                    // uiState codes map to UI: 1 shows loading, 2 hides it, 3 toasts the message,
                    // 4 shows the failure dialog and 5 asks the user to log in.
                    uiState.observe(this@BasePayableActivity, Observer { action ->
                        when (action.state) {
                            1 -> showLoadingDialog()
                            2 -> dismissLoadingDialog()
                            3 -> ToastUtils.show(this@BasePayableActivity, action.message)
                            4 -> showFailureDialog(action.message, action.failure)
                            5 -> showLoginConfirm(action.message)
                        }
                    })
                }
            }
            "2" -> return ServiceLocator.getDangbeiPayService()?.createViewModel(this) as BasePayableViewModel
            "3" -> return ServiceLocator.getHuanService()?.createViewModel(this) as BasePayableViewModel
            "4" -> return ServiceLocator.getDuerService()?.createViewModel(this) as BasePayableViewModel
            "5" -> return ServiceLocator.getAliOttService()?.createViewModel(this) as BasePayableViewModel
            "6" -> return ServiceLocator.getHmsNewService()?.createViewModel(this) as BasePayableViewModel
            "7" -> return ServiceLocator.getOppoService()?.createViewModel(this) as BasePayableViewModel
            "8" -> return ServiceLocator.getMiService()?.createViewModel(this) as BasePayableViewModel
            "9" -> return ServiceLocator.getJdEduService()?.createViewModel(this) as BasePayableViewModel
            "10" -> return ServiceLocator.getMiSoundService()?.createViewModel(this) as BasePayableViewModel
            "11" -> return ServiceLocator.getKukaiPayService()?.createViewModel(this) as BasePayableViewModel
            "12" -> return ServiceLocator.getUnicomService()?.createViewModel(this) as BasePayableViewModel
            "13" -> return ServiceLocator.getFunshionService()?.createViewModel(this) as BasePayableViewModel
            "14" -> return ServiceLocator.getLenovoService()?.createViewModel(this) as BasePayableViewModel
            "15" -> return ServiceLocator.getHonorService()?.createViewModel(this) as BasePayableViewModel
            else -> throw Throwable("需要配置支付方式才能正常运行")
        }
    }

    /**
     * Maps PayResult codes to UI: 0 is an error, 1 is success, and 2 shows the query dialog.
     */
    class PayStateObserver(
        private val viewModel: BasePayableViewModel?,
        private val activity: BasePayableActivity<*>
    ) : Observer<PayResult> {

        override fun onChanged(result: PayResult) {
            when (result.result) {
                0 -> {
                    // A null message falls back to a generic unknown-error text, and the query
                    // dialog is closed.
                    activity.showErrorToast(result.msg ?: "未知错误")
                    activity.dismissDialog(activity.dialog)
                }

                1 -> {
                    activity.setResult(Activity.RESULT_OK)


                    // For payable types 1, 4 and 5 the user info is refreshed before closing. If
                    // that fetch fails, only the loading dialog is hidden and the screen stays
                    // open.
                    when (viewModel?.getPayable()?.type) {
                        1, 4, 5 -> {
                            activity.showLoadingDialog()
                            AppViewModel.getInstance().fetchUserInfo(onSuccess = {
                                activity.dismissLoadingDialog()
                                activity.handleClose()
                            }, onFailed = {
                                activity.dismissLoadingDialog()
                            })
                        }

                        else -> {
                            activity.handleClose()
                        }
                    }


                    // Reached once handleClose or the fetchUserInfo call returns.
                    activity.dismissDialog(activity.dialog)
                }

                2 -> {
                    activity.showDialogSafely(activity.dialog)
                }
            }
        }
    }
}
