/*
 * Shows the VIP purchase page: a list of set meals, each possibly with a gift video or image
 * banner, plus protocol, notice and promotion entry points. The activity's own VipPayViewModel
 * supplies page data and UI state codes. Picking a meal hands a VIP Payable to the base class's
 * view model through getViewModel. onViewModelReady binds clicks and observes the page data, and
 * each page update refills the adapter. Calling finish only shows an exit dialog, which does the
 * real finish.
 */
package com.velrevex.mod.pay.ui.vip

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.channel.ChannelConfig
import app.ads.addFloatAdView
import app.ads.getStringRes
import app.player.PlayerProvider
import app.common.api.Marker
import app.route.Router
import app.util.Logger
import app.util.ToastUtils
import pay.dialog.PayNoticeDialog
import pay.dialog.vip.VipAccessDialog
import pay.dialog.vip.VipExitDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.velrevex.common.bean.Payable
import com.velrevex.common.bean.VipPageInfo
import com.velrevex.common.viewmodel.AppViewModel
import com.velrevex.common.viewmodel.operation.OpAppViewModel
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusLinearLayoutManager
import com.velrevex.mod.pay.R
import com.velrevex.mod.pay.databinding.PayActivityVipBinding
import com.velrevex.mod.pay.ui.VipRightsActivity
import com.velrevex.mod.pay.ui.base.BasePayableActivity
import com.velrevex.mod.pay.ui.base.BasePayableViewModel
import com.velrevex.mod.pay.ui.vip.adapter.VipPaySetMealAdapter

@Route(path = "/mod_pay/vip")
class VipPayActivity : BasePayableActivity<PayActivityVipBinding>(R.layout.pay_activity_vip) {

    /**
     * Set from the "redirect" extra before initView; the value "promotion" opens the promotion
     * dialog once page data arrives with a detail image.
     */
    @JvmField
    var redirect: String? = null

    /**
     * Set from the "scheme_tag" extra and passed to setPayType in initView.
     */
    @JvmField
    var schemeTag: String? = null

    /**
     * Created on first access with a plain NewInstanceFactory, so the application is handed over
     * afterwards through setApplication; the uiState observer is registered once, at that same
     * moment.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(VipPayViewModel::class.java)
            .also {
            it.setApplication(application)
            it.uiState.observe(this, Observer {
                // State codes: 1 shows loading, 2 hides it, 3 toasts the message, 4 shows a
                // failure dialog, 5 asks to log in; any other value is ignored.
                when (it.state) {
                    1 -> {
                        showLoadingDialog()
                    }
                    2 -> {
                        dismissLoadingDialog()
                    }
                    3 -> {
                        ToastUtils.showToast(this, it.message)
                    }
                    4 -> {
                        showFailureDialog(it.message, it.failure)
                    }
                    5 -> {
                        showLoginConfirm(it.message)
                    }
                }
            })
        }
    }

    /**
     * A meal click calls selectSetMeal and a position change calls selectPosition; the first use
     * of the adapter binds it to rvSetMeal.
     */
    private val adapter by lazy {
        VipPaySetMealAdapter(context).apply {
            setMealListener = { info, _ -> selectSetMeal(info) }
            positionListener = { selectPosition(it) }
            bindRecyclerView(mBinding.mealList, object : FocusLinearLayoutManager(context, androidx.recyclerview.widget.RecyclerView.VERTICAL, false) {
                override fun canScrollVertically() = false
            })
        }
    }

    private val promotionDialog: VipAccessDialog by lazy {
        VipAccessDialog(this)
    }

    /**
     * The callback opens home when the result is true; either way it calls super.finish, because
     * this class's finish only shows the dialog.
     */
    private val payDialog: VipExitDialog by lazy {
        VipExitDialog(this, !payType.isNullOrEmpty(), { result ->
            if (result) {
                Router.create().openHome()
            }
            super.finish()
        })
    }

    /**
     * trial is set true before the source loads; sound starts on only when ChannelConfig.isDebug()
     * is true and muted otherwise.
     */
    private fun playGiftVideo(data: String?) {
        mBinding.trial = true
        mBinding.videoView.setLooping(true)
        mBinding.videoView.setDataSource(data)
        applySoundState(ChannelConfig.isDebug())
    }

    /**
     * Does nothing for a null meal or when the user is not logged in; if the protocol group is
     * visible, the agree box must be checked before a VIP Payable is built from the meal's price,
     * id, name and remark.
     */
    private fun selectSetMeal(info: VipPageInfo.SetMeal?) {
        if (info != null && AppViewModel.getInstance().isLoggedIn()) {
            if (mBinding.groupProtocol.visibility == View.VISIBLE && !mBinding.agreementCheckBox.isChecked) {
                showErrorToast(getStringRes(R.string.pay_string_agree_protocol_first))
            } else getViewModel()?.setPayable(
                Payable.newVipType(
                    info.realPrice,
                    info.id,
                    info.name,
                    info.nowRemark
                )
            )
        }
    }

    /**
     * A position past the end of setMeals changes only adapter.selectedPosition. Otherwise a video
     * gift stops the banner and plays, an image gift stops the video and rotates its images, and
     * no gift stops both.
     */
    private fun selectPosition(position: Int) {
        adapter.selectedPosition = position
        viewModel.vipPageLiveData.value?.also { page ->
            page.setMeals?.also { list ->
                if (list.size > position) {
                    val setMeal = list[position]
                    if (setMeal.giveGift != null) {
                        if (setMeal.giveGift?.isVideoType() == true) {
                            mBinding.imageBanner.stopAutoPlay()
                            playGiftVideo(setMeal.giveGift?.video)
                        } else {
                            mBinding.videoView.pause(false)
                            setMeal.giveGift?.img?.also {
                                mBinding.imageBanner.setData(it)
                                mBinding.imageBanner.startAutoPlay()
                            }
                        }
                    } else {
                        mBinding.imageBanner.stopAutoPlay()
                        mBinding.videoView.pause(false)
                    }
                    mBinding.setMealInfo(setMeal)
                }
            }
        }
    }

    /**
     * checked mirrors the volume: true gives 1f on both channels, and false mutes with 0f.
     */
    private fun applySoundState(isLoop: Boolean) {
        mBinding.checked = isLoop
        val volume = if (isLoop) 1f else 0f
        mBinding.videoView.setVolume(volume, volume)
    }

    /**
     * The audio service comes from the application context rather than this activity; other
     * services use the normal lookup.
     */
    override fun getSystemService(name: String): Any? {
        return if ("audio" == name) applicationContext.getSystemService(name)
        else super.getSystemService(name)
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN && currentFocus == mBinding.imageBanner) {
            event.keyCode
        }
        return super.dispatchKeyEvent(event)
    }

    // Leaving is confirmed by the exit dialog, which finishes the activity itself.
    override fun finish() {
        payDialog.show()
    }


    override fun useFocusHandler() = true

    override fun shouldAddBackButton() = true

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        payType = schemeTag
    }

    /**
     * After the base teardown, an open promotion dialog is dismissed and the video player is
     * released.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (promotionDialog.isShowing) {
            promotionDialog.dismiss()
        }
        mBinding.videoView.release()
    }

    override fun onPause() {
        super.onPause()
        mBinding.imageBanner.stopAutoPlay()
        mBinding.videoView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.imageBanner.startAutoPlay()
        mBinding.videoView.resume()
    }

    override fun getPageName() = "/mod_pay/vip"

    override fun onViewModelReady(payableViewModel: BasePayableViewModel) {

        mBinding.viewModel = viewModel

        mBinding.vip = ChannelConfig.isCustomCommonFlag()

        // Controls are enabled outside debug builds, and in debug builds only on the HUAWEI
        // channel.
        mBinding.enabled = !(ChannelConfig.isDebug()) || ChannelConfig.matchesChannel(
            ChannelConfig.Channel.HUAWEI
        )

        mBinding.setOnClick { view ->
            if (view == mBinding.tvProtocol) Router.create().openProtocolSecond()
            else if (view == mBinding.tvNotice) PayNoticeDialog(this).show()
            else if (view == mBinding.tvRights) startActivity(Intent(this,VipRightsActivity::class.java))
            else if (view == mBinding.tvPromotion) promotionDialog.show()
            else if (view == mBinding.tvService) Router.create().openService()
            else if (view == mBinding.viewVoice) applySoundState(!(mBinding.checked ?: false))
            else if (view == mBinding.clVideo) {
                // trial is set from the state before the toggle: pausing a playing video sets it
                // false, and starting a stopped one sets it true.
                mBinding.videoView.also {
                    mBinding.trial = !it.isPlaying
                    if (it.isPlaying) {
                        it.pause()
                    } else it.start()
                }
            } else if (view == mBinding.tvAgree) mBinding.agreementCheckBox.performClick()
        }

        mBinding.trial = true

        viewModel.vipPageLiveData.observe(this, Observer {
            adapter.replaceData(it?.setMeals)
            // In debug builds the first row is focused after 100 ms instead of calling
            // selectPosition directly; otherwise position 0 is selected at once.
            if (ChannelConfig.isDebug()) mBinding.mealList.postDelayed({
                val selected = mBinding.mealList.layoutManager?.findViewByPosition(0)
                selected?.requestFocus()
            }, 100)
            else selectPosition(0)
            promotionDialog.imageUrl = it?.promotionAccess?.detailImg
            // A "promotion" redirect opens the dialog only when the page supplied a non-empty
            // detail image URL.
            if (redirect == "promotion") {
                if (promotionDialog.imageUrl.isNullOrEmpty().not()) promotionDialog.show()
            }
        })

        PlayerProvider.impl.attach(this, object : Marker {})

        Logger.logDebug("VipPayActivity", "already show = ${OpAppViewModel.getInstance().isClassMarked(VipPayActivity::class.java.name)}")

        // Float ads and promotion loading run only while this class name is not yet marked in
        // OpAppViewModel.
        if (OpAppViewModel.getInstance().isClassMarked(VipPayActivity::class.java.name).not()) {
            viewModel.promotionLiveData.observe(this, Observer {
                addFloatAdView(it)
            })
            viewModel.loadPromotion(3)
        }
    }
}
