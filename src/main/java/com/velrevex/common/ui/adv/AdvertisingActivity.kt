/*
 * Shows a splash ad before opening the home screen and picks its source by distribution channel:
 * the Dangbei service, a Huan media container, or ad info from the view model. Ad views go into a
 * single container, and the view model's countdown drives the skip button or the ADView config.
 * When the count ends, a close is requested, a key is pressed or the Huan ad closes, the user goes
 * home through one guarded path, so the home route opens only once. The release, pause and replay
 * calls follow the activity lifecycle.
 */
package com.velrevex.common.ui.adv

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewParent
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.velrevex.common.R
import com.velrevex.common.arouter.service.DangbeiAdService
import com.velrevex.common.arouter.service.HuanService
import com.velrevex.common.databinding.CommonActivityAdvertisingBinding
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity
import com.velrevex.common.widget.ADView
import app.channel.ChannelConfig
import app.service.ServiceLocator
import app.util.ToastUtils
import app.image.glide.GlideImageLoader

class AdvertisingActivity : BaseViewBindingActivity<CommonActivityAdvertisingBinding>(R.layout.common_activity_advertising) {

    override fun useFocusHandler() = false

    // Creates the view model and forwards its UI events to the base activity
    private val viewModel: AdvertisingViewModel by lazy {
        val factory = ViewModelProvider.NewInstanceFactory()
        val app = application
        ViewModelProvider(this, factory).get(AdvertisingViewModel::class.java).also { model ->
            model.setApplication(app)
            model.uiState.observe(this) { state ->
                when (state.state) {
                    1 -> showLoadingDialog()
                    2 -> dismissLoadingDialog()
                    3 -> ToastUtils.show(this, state.message)
                    4 -> showFailureDialog(state.message, state.failure)
                    5 -> showLoginConfirm(state.message)
                }
            }
        }
    }

    private var dangbeiAdService: DangbeiAdService? = null
    private var huanService: HuanService? = null


    private var finishOnResume: Boolean = false
    /**
     * Set only on the Huan path and released in onPause.
     */
    private var huanAd: HuanService.MediaContainer? = null
    private var adImage: ImageView? = null
    private var adView: ADView? = null
    /**
     * Starts as null, so the first call to goHomeAndFinish goes ahead; after that call it is true
     * and later calls return early.
     */
    private var finished: Boolean? = null
    private var skippable: Boolean = true

    /**
     * Huan and Dangbei channels, and any event that is not a key press, get the default dispatch.
     * Otherwise an existing adView receives every key code. Without one, back or any enter key
     * leaves the ad, and all other keys are consumed and do nothing.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event == null || event.action != KeyEvent.ACTION_DOWN || (ChannelConfig.matchesChannel(
                ChannelConfig.Channel.HUAN, ChannelConfig.Channel.DANGBEI
            ))
        ) {
            return super.dispatchKeyEvent(event)
        }
        adView?.let { ver -> ver.handleKeyCode(event.keyCode); return true }

        when (event.keyCode) {
            KeyEvent.KEYCODE_BACK,
            KeyEvent.KEYCODE_ENTER,
            KeyEvent.KEYCODE_DPAD_CENTER,
            KeyEvent.KEYCODE_NUMPAD_ENTER -> {
                goHomeAndFinish()
                return true
            }
        }
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.setAdVisible(ChannelConfig.matchesChannel(ChannelConfig.Channel.DANGBEI))
        binding.setOnBtClick {
            goHomeAndFinish()
        }
        binding.setSkipVisible(false)

        with(viewModel) {
            imageUrl.observe(this@AdvertisingActivity) { url ->
                if (url.isNullOrEmpty()) {
                    // An empty URL still starts the countdown and shows the skip button, even
                    // though no view is attached.
                    attachAdView(null, countDown = true, showSkip = true)
                } else {
                    // The ImageView is created once and reused when the URL is emitted again.
                    if (adImage == null) {
                        adImage = ImageView(this@AdvertisingActivity)
                        adImage?.scaleType = ImageView.ScaleType.FIT_XY
                    }
                    attachAdView(adImage, countDown = true, showSkip = true)
                    GlideImageLoader.lazyInstance.load2(adImage!!, url)
                }
            }
            adInfoLive.observe(this@AdvertisingActivity) { ad ->
                skippable = ad.type != 2
                if (adView == null) {
                    adView = ADView(this@AdvertisingActivity, null)
                }
                adView?.let { adv ->
                    if (ChannelConfig.hasUser()) {
                        adv.reportOpen()
                    }
                    val debug = ChannelConfig.isDebug()
                    // Example: in a non-debug build with a skippable ad, the skip button is shown;
                    // in a debug build it is hidden, and config.active becomes true instead.
                    attachAdView(adv, countDown = true, showSkip = !debug && skippable)
                    adv.ad = ad
                    adv.onCloseListener = {
                        goHomeAndFinish()
                    }
                    adv.config.shown = false
                    adv.config.active = skippable && debug
                }
            }
            // The remaining time goes to the skip button while it is visible, and into the ADView
            // config otherwise.
            countDown.observe(this@AdvertisingActivity) { time ->
                if (binding.getSkipVisible() == true) {
                    binding.setCountdown(time)
                } else {
                    adView?.config?.count = time
                }
                // At zero, a skippable ad goes home. An unskippable ad activates the ADView in
                // debug builds, or else reveals the skip button so the user must leave by hand.
                if (time == 0) {
                    if (skippable) {
                        goHomeAndFinish()
                    } else if (ChannelConfig.isDebug()) {
                        adView?.config?.active = true
                    } else {
                        binding.setSkipVisible(true)
                    }
                }
            }
        }

        when (ChannelConfig.getChannel()) {
            ChannelConfig.Channel.DANGBEI -> loadDangbeiAd()
            ChannelConfig.Channel.HUAN -> loadHuanAd()
            else -> showFallbackAd()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        huanService?.init()
        dangbeiAdService?.init()
        adView?.release()
    }

    override fun onPause() {
        super.onPause()
        huanAd?.release()
        adView?.pause()
    }

    override fun onResume() {
        super.onResume()
        // finishOnResume becomes true only after a Huan ad has loaded, so coming back to this
        // screen afterwards goes straight home.
        if (finishOnResume && ChannelConfig.matchesChannel(ChannelConfig.Channel.HUAN)) {
            goHomeAndFinish()
        }
        adView?.replay()
    }

    private fun loadDangbeiAd() {
        dangbeiAdService = ServiceLocator.getDangbeiAdService()
        if (dangbeiAdService == null) {
            showFallbackAd()
            showErrorToast("当前应用不支持当贝广告")
            return
        }
        // The listener overrides nothing, so only loadAd runs and this code gets no load
        // callbacks.
        val adListener = object : DangbeiAdService.AdListener {}
        dangbeiAdService?.loadAd(this, adListener)
    }

    private fun loadHuanAd() {
        // The service is looked up only once and then kept for onDestroy.
        if (huanService == null) huanService = ServiceLocator.getHuanService()
        huanService?.let { svc ->
            huanAd = svc.createContainer(this, packageName, object : HuanService.ContentRequest {
                override fun onAdLoaded(container: HuanService.MediaContainer) {
                    finishOnResume = true
                }

                override fun onAdError(
                    container: HuanService.MediaContainer,
                    errorCode: Int,
                    message: String
                ) {
                    showFallbackAd()
                }

                override fun onAdClosed(container: HuanService.MediaContainer) {
                    goHomeAndFinish()
                }
            })
        }
        // The Huan view is attached without a skip button. If there is no service or container
        // view, the generic ad is shown instead.
        huanAd?.view?.let {
            attachAdView(it, countDown = true, showSkip = false)
        } ?: run {
            showFallbackAd()
        }
    }

    private fun showFallbackAd() {
        viewModel.loadAdInfo()
    }

    /**
     * Many paths end here: keys, countdown end, ad close callbacks and onResume. The guard keeps
     * them from routing home twice.
     */
    private fun goHomeAndFinish() {
        if (finished == true) return
        finished = true
        ARouter.getInstance().build("/mod_home/main").navigation()
        finish()
    }

    private fun attachAdView(view: View?, countDown: Boolean, showSkip: Boolean) {
        if (countDown) viewModel.startCountDown()
        binding.setSkipVisible(showSkip)
        // The view is added only while it has no parent, which keeps a reused ImageView or ADView
        // from being added a second time. A null view only starts the countdown and sets the skip
        // button's visibility.
        if (view != null && view.parent !is ViewParent) {
            binding.layoutAdContainer.addView(view)
        }
    }
}
