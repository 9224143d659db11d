/*
 * Runs the launch ad screen. It picks an ad source by channel, shows either an image with a skip
 * countdown or a promotion view, and then hands off to the next route. initView subscribes to the
 * view model's imageUrl, promotionsLive and countDown streams. It then starts initAds, either at
 * once or after privacy consent. The image and promotion views are created once, reused, and added
 * through attachAdView, which also starts the countdown. Every exit path goes through finishOnce,
 * so Router.navigateNext runs only once.
 */
package com.velrevex.common.ui.adv

import android.os.Bundle
import android.text.format.DateUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewParent
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.velrevex.common.R
import com.velrevex.common.arouter.service.DangbeiAdService
import com.velrevex.common.arouter.service.HuanService
import com.velrevex.common.bean.AdPromotion
import com.velrevex.common.databinding.CommonActivityAdvertisingBinding
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity
import com.velrevex.common.viewmodel.operation.OpAppViewModel
import com.velrevex.common.widget.AdPromotionView
import app.ads.noColon as removeColons
import app.channel.ChannelConfig
import app.image.glide.GlideImageLoader
import app.route.Router
import app.service.ServiceLocator
import app.util.AppUtil
import app.util.Logger
import app.util.MacAddressUtil
import app.util.NetworkUtil
import app.util.ToastUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdvertisingActivity2 : BaseViewBindingActivity<CommonActivityAdvertisingBinding>(R.layout.common_activity_advertising) {
    /**
     * Created on first access. The dialogState observer is registered at that point, so its events
     * only arrive after initView first touches viewModel.
     */
    private val viewModel: AdvertisingViewModel2 by lazy {
        val factory = ViewModelProvider.NewInstanceFactory()
        val app = application
        ViewModelProvider(this, factory).get(AdvertisingViewModel2::class.java).also { model ->
            model.setApplication(app)
            // Forward the view model's dialog/loading events to the activity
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
    private var dangbeiService: DangbeiAdService? = null
    private var huanService: HuanService? = null
    private var exitOnResume = false
    private var huanListener: HuanService.MediaContainer? = null

    private var imageView: ImageView? = null
    private var promotionView: AdPromotionView? = null
    /**
     * Null and false both mean not yet finished, because finishOnce compares only against TRUE.
     */
    private var finished: Boolean? = null
    /**
     * False when the first promotion's element type is 5. In that case a finished countdown does
     * not close the screen; it unlocks closing instead.
     */
    private var closeEnabled = true

    override fun useFocusHandler(): Boolean {
        return false
    }

    /**
     * Skip visibility is set on every call. A view is added only when getParent() returns null, so
     * the reused ImageView or promotion view is never added twice on later emissions.
     */
    fun attachAdView(adView: View?, show: Boolean, enable: Boolean) {
        if (show) {
            viewModel.startCountDown()
        }
        binding!!.setSkipVisible(enable)

        // Only attach views that are not already in a parent
        if (adView != null && adView.getParent() !is ViewParent) {
            binding!!.layoutAdContainer.addView(adView)
        }
    }

    /**
     * Key handling applies only to ACTION_DOWN events when ChannelConfig.isDebug() is true. With
     * no promotion view, every key is consumed: BACK finishes, and ENTER or centre keys finish
     * except on Dangbei. With a promotion view, the key is forwarded to it and still reaches
     * super.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (ChannelConfig.isDebug()) {
                if (promotionView == null) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                        finishOnce()
                    } else if (!ChannelConfig.matchesChannel(ChannelConfig.Channel.DANGBEI)) {
                        when (event.getKeyCode()) {
                            KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_NUMPAD_ENTER -> finishOnce()
                        }
                    }
                    return true
                } else {
                    promotionView?.handleKeyCode(event.getKeyCode())
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding!!.setAdVisible(ChannelConfig.matchesChannel(ChannelConfig.Channel.DANGBEI))
        // The close click lets the promotion view report the close before the screen finishes.
        binding!!.setOnBtClick(View.OnClickListener { view: View? ->
            promotionView?.reportClose()
            finishOnce()
        })
        binding!!.setSkipVisible(false)
        viewModel.apply {
            // A null or empty URL ends the screen at once. Otherwise the single FIT_XY ImageView
            // is attached with the countdown running and skip enabled, then loaded through Glide.
            getImageUrl().observe(this@AdvertisingActivity2) { str: String? ->
                if (str == null || str.isEmpty()) {
                    finishOnce()
                    return@observe
                }
                if (imageView == null) {
                    imageView = ImageView(this@AdvertisingActivity2)
                    imageView!!.setScaleType(ImageView.ScaleType.FIT_XY)
                }
                this@AdvertisingActivity2.attachAdView(imageView, true, true)
                GlideImageLoader.getLazyInstance().load(imageView!!, str)
            }
            // Only the first promotion is shown, and only when it is non-null. The skip button is
            // enabled only outside debug with closing allowed. In debug, config.active decides
            // whether the promotion can close.
            getPromotions().observe(this@AdvertisingActivity2) { promotionBeans: List<AdPromotion?>? ->
                if (promotionBeans != null && !promotionBeans.isEmpty() && promotionBeans[0] != null) {
                    val promotion = promotionBeans[0]
                    closeEnabled = promotion?.element?.elementType != 5
                    if (promotionView == null) promotionView = AdPromotionView(this@AdvertisingActivity2, null)
                    promotionView?.let { view ->
                        this@AdvertisingActivity2.attachAdView(view, true, !ChannelConfig.isDebug() && closeEnabled)
                        view.adPromotion = promotion
                        view.onCloseListener = { finishOnce() }
                        view.config.shown = false
                        view.config.active = closeEnabled && ChannelConfig.isDebug()
                    }
                }
            }
            // Each tick goes to the binding while skip is visible, and otherwise to the promotion
            // view's config.count. For example, with element type 5 outside debug, reaching 0 does
            // not finish; it reveals the skip button.
            getCountDown().observe(this@AdvertisingActivity2) { number: Int? ->
                if (binding!!.skipVisible == true) {
                    binding!!.countdown = number
                } else promotionView?.config?.count = number
                if (number == 0) {
                    if (closeEnabled) finishOnce()
                    else if (ChannelConfig.isDebug()) {
                        promotionView?.config?.active = true
                    } else {
                        binding!!.setSkipVisible(true)
                    }
                }
            }
            // Without first-launch privacy already settled, ads wait until the consent callback
            // runs initAds.
            if (ChannelConfig.isPrivacyAgreed()) {
                this@AdvertisingActivity2.initAds()
            } else {
                viewModel.checkPrivacy(this@AdvertisingActivity2) { initAds() }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drop a duplicate launcher start when the app task already exists
        if (!isTaskRoot && !ChannelConfig.isDebug()) {
            val mainIntent: android.content.Intent = getIntent()
            val action: String? = mainIntent.getAction()
            // Only a MAIN/LAUNCHER intent is dropped. It uses plain finish, so navigateNext is not
            // called for the duplicate.
            if (mainIntent.hasCategory(android.content.Intent.CATEGORY_LAUNCHER) && android.content.Intent.ACTION_MAIN == action) {
                finish()
            }
        }
    }

    /**
     * Services are called only if set; dangbeiService is assigned only in loadDangbeiAd.
     */
    override fun onDestroy() {
        super.onDestroy()
        huanService?.init()
        dangbeiService?.init()
        promotionView?.release()
    }

    /**
     * Pause and resume pair: the promotion is paused here and replayed in onResume.
     */
    override fun onPause() {
        super.onPause()
        huanListener?.release()
        promotionView?.pause()
    }

    override fun onResume() {
        super.onResume()
        if (exitOnResume) {
            finishOnce()
        }
        promotionView?.replay()
    }

    fun chooseAdSource() {
        when (ChannelConfig.getChannel()) {
            ChannelConfig.Channel.DANGBEI -> loadDangbeiAd()
            else -> loadDefaultAd()
        }
    }

    /**
     * When the locator has no Dangbei service, the default promotions path is used instead, and a
     * debug line is logged.
     */
    fun loadDangbeiAd() {
        dangbeiService = ServiceLocator.getDangbeiAdService()
        if (dangbeiService == null) {
            this.loadDefaultAd()
            Logger.logDebug(logTag, "当前应用不支持当贝广告")
            return
        }
        dangbeiService?.loadAd(this, object : DangbeiAdService.AdListener {})
    }

    fun loadDefaultAd() {
        viewModel.loadPromotions()
    }

    fun initAds() {
        chooseAdSource()

        // The report sends the login MAC with colons removed, plus the version name and code. It
        // runs regardless of which ad source was chosen.
        OpAppViewModel.getInstance().reportAppDownload(MacAddressUtil.getDeviceId(this).removeColons(), AppUtil.getVersionName(this), AppUtil.getVersionCodeOrZero(this))

        // When offline, the logout dialog appears after one second. The delay runs in
        // lifecycleScope, so it is cancelled if the activity is destroyed first.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            lifecycleScope.launch {
                delay(DateUtils.SECOND_IN_MILLIS)
                showLogoutDialog()
            }
        }
    }

    fun finishOnce() {
        // Guards against the countdown, key, close button and empty-URL paths all firing. Without
        // it, navigateNext could run twice.
        if (java.lang.Boolean.TRUE == finished) {
            return
        }
        finished = true
        Router.create().navigateNext()
        finish()
    }
}
