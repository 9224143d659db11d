/*
 * Shows a feedback form together with a customer-service contact that can be copied or opened in a
 * tips dialog. Clicks go through one listener on the binding, and submissions go to
 * FeedBackViewModel. That view model checks the input, sends it and sets submitted, which makes
 * the activity clear both fields. Its uiState codes become a loading dialog, a toast, a failure
 * dialog or a login prompt.
 */
package com.velrevex.mod.user.ui.feedback

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.channel.ChannelConfig
import app.util.ToastUtils
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity
import com.velrevex.mod.user.R
import com.velrevex.mod.user.databinding.UserActivityFeedbackBinding
import com.velrevex.mod.user.dialog.WechatServiceTipsDialog

class FeedBackActivity : BaseViewBindingActivity<UserActivityFeedbackBinding>(R.layout.user_activity_feedback) {

    /**
     * The view model is created lazily, so its uiState observer is registered when initView first
     * reads viewModel.
     */
    private val viewModel: FeedBackViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(FeedBackViewModel::class.java).apply {
            setApplication(this@FeedBackActivity.application)
            uiState.observe(this@FeedBackActivity, Observer {
                with(it) {
                    when (state) {
                        1 -> showLoadingDialog()
                        2 -> dismissLoadingDialog()
                        3 -> ToastUtils.show(this@FeedBackActivity, message)
                        4 -> showFailureDialog(message, failure)
                        5 -> showLoginConfirm(message)
                    }
                }
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        with(mBinding) {
            setClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    when (v?.id) {

                        // title holds the service contact taken from servicesInfo.
                        R.id.tv_copy -> viewModel.copyToClipboard(getTitle())

                        R.id.tv_join -> {
                            // When no contact is loaded, this return leaves onClick without
                            // opening the dialog.
                            if (TextUtils.isEmpty(getTitle())) return
                            WechatServiceTipsDialog(this@FeedBackActivity, getTitle()).show()
                        }

                        R.id.tv_submit -> {
                            // Both inputs are trimmed, so text made only of spaces counts as empty
                            // and is rejected by submitFeedback.
                            val content = edtSuggestion.text.toString().trim()
                            val contact = edtContact.text.toString().trim()
                            viewModel.submitFeedback(content, contact)
                        }
                    }
                }
            })

            // 微信客服
            setTitle(viewModel.servicesInfo.value?.customerPhone)

            // These flags depend on ChannelConfig's product code and second channel id, and the
            // binding reads them.
            setShowLoading(ChannelConfig.productCode != "60")
            setShowEmpty(ChannelConfig.channelId2 != "75")
            setShowError(ChannelConfig.productCode != "58" &&
                    ChannelConfig.productCode != "60" &&
                    ChannelConfig.channelId2 != "75")

            // The fields are cleared only after a successful submit, so text entered before a
            // failed submit is kept.
            viewModel.submitted.observe(this@FeedBackActivity, Observer {
                if (it) {
                    edtSuggestion.setText(null)
                    edtContact.setText(null)
                }
            })
        }
    }

    override fun shouldAddBackButton(): Boolean = true

    override fun useFocusHandler(): Boolean = false
}
