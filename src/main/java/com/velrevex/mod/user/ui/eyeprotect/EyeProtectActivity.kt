/*
 * Shows a screen where the user picks an eye-protection time span and sees its result. Taps on the
 * text or icon controls go to EyeProtectViewModel, which toggles the selected TimeSpan.
 * ProtectTimeObserver watches that selection and writes it to EyeProtectionSetting. The view
 * model's uiState codes are turned into a loading dialog, a toast, a failure dialog or a login
 * prompt.
 */
package com.velrevex.mod.user.ui.eyeprotect

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.channel.ChannelConfig
import app.focus.FocusHandlerManager
import app.user.duration.TimeSpan
import app.util.ToastUtils
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity
import com.velrevex.mod.user.R
import com.velrevex.mod.user.databinding.UserActivityEyeProtectBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EyeProtectActivity : BaseViewBindingActivity<UserActivityEyeProtectBinding>(R.layout.user_activity_eye_protect) {

    /**
     * The view model is created lazily, so its uiState observer is registered the first time
     * viewModel is read, which happens in initView.
     */
    private val viewModel: EyeProtectViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(EyeProtectViewModel::class.java).apply {
            setApplication(this@EyeProtectActivity.application)
            uiState.observe(this@EyeProtectActivity, Observer {
                with(it) {
                    // State 1 shows the loading dialog, 2 hides it, 3 shows message as a toast, 4
                    // shows a failure dialog and 5 asks for login; any other code is ignored.
                    when (state) {
                        1 -> showLoadingDialog()
                        2 -> dismissLoadingDialog()
                        3 -> ToastUtils.show(this@EyeProtectActivity, message)
                        4 -> showFailureDialog(message, failure)
                        5 -> showLoginConfirm(message)
                    }
                }
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
        mBinding.onClick = object : View.OnClickListener {
            override fun onClick(v: View?) {
                when (v?.id) {
                    // The text and the icon of each option call the same selection, and choosing
                    // the span that is already selected clears it.
                    R.id.tv_20, R.id.iv_20 -> viewModel.selectProtectTime(TimeSpan.MIN_20)
                    R.id.tv_40, R.id.iv_40 -> viewModel.selectProtectTime(TimeSpan.MIN_40)
                    R.id.tv_60, R.id.iv_60 -> viewModel.selectProtectTime(TimeSpan.MIN_60)
                }
            }
        }

        // LiveData sends its current value once the activity is started, so the span restored at
        // view-model creation is also written back to EyeProtectionSetting.
        viewModel.timeData.observe(this, ProtectTimeObserver)

        // Only in debug builds, and 200 ms after setup, does the activity release its registration
        // with the focus handler manager.
        if (ChannelConfig.isDebug) {
            lifecycleScope.launch {
                delay(200L)
                FocusHandlerManager.getDefault().releaseActivity(this@EyeProtectActivity)
            }
        }
    }

    override fun shouldAddBackButton(): Boolean = true

    override fun useFocusHandler(): Boolean = true

    override fun getPageName(): String = "/mod_user/eye_protect"
}
