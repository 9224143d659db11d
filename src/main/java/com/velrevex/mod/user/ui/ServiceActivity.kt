/*
 * Fills the customer-service screen through its data binding: a channel-dependent text, two groups
 * shown or hidden by product code, and an email line. For product code 60 it shows a fixed local
 * image. Otherwise it fetches services info from AppViewModel and sets title, subtitle and phone
 * from it. The subtitle depends on debug mode and on whether Wx is available.
 */
package com.velrevex.mod.user.ui

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.image.glide.GlideImageLoader
import app.channel.ChannelConfig
import app.ads.getDimenPixelSize
import app.ads.getStringRes
import wechat.login.support.WxApiHelper
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity
import com.velrevex.common.viewmodel.AppViewModel
import com.velrevex.mod.user.R
import com.velrevex.mod.user.databinding.UserActivityServiceBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ServiceActivity : BaseViewBindingActivity<UserActivityServiceBinding>(R.layout.user_activity_service) {
    override fun shouldAddBackButton() = true
    override fun useFocusHandler() = false

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            val result = when {
                // The Huawei TV text is used only for a debug build that also matches the Huawei
                // channel.
                ChannelConfig.isDebug() && ChannelConfig.matchesChannel(ChannelConfig.Channel.HUAWEI) -> getStringRes(R.string.user_string_service_text_huawei_tv)
                else -> getStringRes(R.string.user_string_service_text)
            }
            wechatText = result

            val showFirstGroup = ChannelConfig.getProductCode() != "58"
            setFirstGroupVisible(showFirstGroup)
            // ivBg2 gets a fixed top margin from qb_px_128 only when the first group is hidden.
            if (!showFirstGroup) {
                (ivBg2.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                    getDimenPixelSize(R.dimen.qb_px_128)
            }

            if (ChannelConfig.getProductCode() == "60") {
                setSecondGroupVisible(false)
                tvEmail.text = getStringRes(R.string.common_string_custom_ybf_service_email)

                // The image load runs 50 ms later on the lifecycle scope, so it is cancelled if
                // the activity is destroyed first.
                lifecycleScope.launch {
                    delay(50)
                    GlideImageLoader.getLazyInstance()
                        .load2(binding.ivGzh, R.mipmap.common_custom_ybf_service_gzh)
                }
            } else {
                setSecondGroupVisible(true)
                tvEmail.text = if (showFirstGroup) {
                    getStringRes(R.string.user_string_contact_info_with_gzh)
                } else {
                    getStringRes(R.string.user_string_contact_info)
                }

                // The result is nullable; when it is null, title, subtitle and phone are left
                // unset.
                val servicesInfo = AppViewModel.getInstance().fetchServices(true)
                servicesInfo?.also { servicesInfo ->
                    title = servicesInfo.wxCode
                    when {
                        // Debug builds always show customerCode as the subtitle and never reach
                        // the Wx check.
                        ChannelConfig.isDebug() -> subtitle = when {
                            else -> servicesInfo.customerCode
                        }

                        // When Wx is available, tvLeft2 and tvWx are hidden 50 ms later, imageFour
                        // opens customer service, and the subtitle is wxServiceIcon; otherwise the
                        // subtitle is wxServiceQrCode.
                        WxApiHelper.getInstance().checkWxAvailable(false) -> {
                            lifecycleScope.launch {
                                delay(50)
                                binding.tvLeft2.visibility = View.GONE
                                binding.tvWx.visibility = View.GONE
                            }
                            binding.imageFour.setOnClickListener(
                                OpenWxGroupClickListener(
                                    servicesInfo
                                )
                            )
                            subtitle = servicesInfo.wxServiceIcon
                        }

                        else -> subtitle = servicesInfo.wxServiceQrCode
                    }

                    phoneNumber = servicesInfo.customerPhone
                }
            }
        }
    }
}
