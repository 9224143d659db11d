/*
 * Shows a full-screen page where the user types a redemption code and submits it. The activation
 * button trims the input and hands it to ActivationViewModel, which picks one of two redeem calls
 * by channel. The view model reports progress through uiState, which is mapped here to a loading
 * dialog, toast, failure dialog or login prompt. It signals completion through successLiveData,
 * which sets RESULT_OK and closes the page. The view model is built lazily, so its uiState
 * observer is registered on first access.
 */
package com.velrevex.mod.user.ui.activation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ads.getStringRes
import app.channel.ChannelConfig
import app.focus.FocusHandlerManager
import app.util.ScreenUtils2
import app.util.ToastUtils
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity
import com.velrevex.mod.user.R
import com.velrevex.mod.user.databinding.UserActivityVipActivationBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ActivationActivity : BaseViewBindingActivity<UserActivityVipActivationBinding>(
    R.layout.user_activity_vip_activation
) {


    override fun initView(savedInstanceState: Bundle?) {
        // post defers the focus request until the field is attached and laid out.
        mBinding.input.post {
            mBinding.input.requestFocus()
        }
        mBinding.setOnClick(View.OnClickListener { view ->
            if (view.id == R.id.bt_activation) {
                redeemCode(mBinding.input.text.toString().trim())
            } else if (view.id == R.id.iv_close) {
                finish()
            }
        })
        // This is the first read of viewModel, so the lazy block runs here and its uiState
        // observer is attached at the same time; a false value is ignored.
        viewModel.successLiveData.observe(this, Observer {
            if (it) {
                setResult(RESULT_OK)
                finish()
            }
        })
        // In debug channels only, after a 100 ms delay the code field is focused again, the
        // activity is released from the focus handler, and the focus state view is made visible.
        if (ChannelConfig.isDebug) {
            lifecycleScope.launch {
                delay(100)
                mBinding.input.requestFocus()
                FocusHandlerManager.getDefault().releaseActivity(this@ActivationActivity)
                FocusHandlerManager.getDefault().getFocusState(this@ActivationActivity)?.getView()?.visibility = View.VISIBLE
            }
        }
    }

    private fun redeemCode(code: String?) {
        // Input that is null or empty after trimming shows the hint as an error and sends no
        // request.
        if (code.isNullOrEmpty()) {
            showErrorToast(getStringRes(R.string.user_string_activation_hint))
            return
        }
        // Only a channelId2 of exactly "193" uses the custom endpoint; any other value, including
        // null, goes to redeemByCode.
        if ("193" == ChannelConfig.channelId2) {
            viewModel.redeemCustomCode(code)
        } else {
            viewModel.redeemByCode(code)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window is sized to the full screen width and height after super.onCreate has set up
        // the window.
        window.setLayout(
            ScreenUtils2.getScreenWidth(this),
            ScreenUtils2.getScreenHeight(this)
        )
    }

    private val viewModel: ActivationViewModel by lazy {
        // NewInstanceFactory does not pass the application in, so it is assigned here before any
        // redeem call reads it for the device id.
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ActivationViewModel::class.java).apply {
            application = this@ActivationActivity.application
            // 1 loading, 2 dismiss, 3 toast, 4 failure, 5 login
            uiState.observe(this@ActivationActivity, Observer {
                when (it.state) {
                    1 -> showLoadingDialog()
                    2 -> dismissLoadingDialog()
                    3 -> ToastUtils.showToast(this@ActivationActivity, it.message)
                    4 -> showFailureDialog(it.message, it.failure)
                    5 -> showLoginConfirm(it.message)
                }

            })
        }
    }

    override fun getPageName(): String = "/mod_user/activation"
    override fun useFocusHandler(): Boolean {
        return true
    }
}
