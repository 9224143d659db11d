/*
 * Shows VIP packages as a horizontal, focus-driven list and runs QR-code payment for the chosen
 * one. Once the base class reports its view model ready, the page binds click handling and
 * observes page info. Each new page info refills the list and selects a package, which starts a QR
 * payment and switches the gift area between a looping video and an image banner. Focus leaving
 * the content area clears the selection, and lifecycle callbacks pause, resume and release the
 * media.
 */
package com.velrevex.mod.pay.ui.vip

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import app.channel.ChannelConfig
import app.route.Router
import app.dialog.state.DialogState
import app.util.Logger
import app.util.ToastUtils
import focus.info.FocusInfo
import pay.dialog.vip.VipAccessDialog
import pay.dialog.vip.VipExitDialog
import com.velrevex.common.bean.Payable
import com.velrevex.common.bean.VipPageInfo
import com.velrevex.common.ui.base.mvvm.BaseViewModel
import com.velrevex.common.viewmodel.AppViewModel
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusLinearLayoutManager
import com.velrevex.mod.pay.R
import com.velrevex.mod.pay.databinding.PayActivityVipQrcodePayV2Binding
import com.velrevex.mod.pay.ui.VipRightsActivity
import com.velrevex.mod.pay.ui.base.BasePayableViewModel
import com.velrevex.mod.pay.ui.base.BaseQrCodePayableActivity
import com.velrevex.mod.pay.ui.vip.adapter.VipPaySetMealAdapter3

/**
 * @Description: VIP二维码支付页面
 */
@Route(path = "/mod_pay/vip_qrcode")
class VipQrCodePayActivity2 : BaseQrCodePayableActivity<PayActivityVipQrcodePayV2Binding>(
    R.layout.pay_activity_vip_qrcode_pay_v2) {

    /**
     * Filled from the launching intent's "redirect" extra; the value "promotion" opens the
     * promotion dialog once page info brings a detail image.
     */
    @Autowired
    @JvmField
    var redirect: String? = null

    /** 充值界面ViewModel  */
    private val payViewModel: VipPayViewModel by lazy {
        // Built with NewInstanceFactory, then handled as BaseViewModel to attach the application
        // and observe view state before being cast back; these observers register on first access,
        // which happens in onViewModelReady.
        val viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(VipPayViewModel::class.java) as BaseViewModel
        viewModel.setApplication(application)
        // 页面状态分发
        viewModel.uiState.observe(this, Observer<DialogState> { state ->
            when (state.state) {
                // State types map 1 to loading, 2 to hiding it, 3 to a toast, 4 to the error view
                // with extra data and 5 to the empty view; other types are ignored.
                1 -> showLoadingDialog()
                2 -> dismissLoadingDialog()
                3 -> ToastUtils.show(this, state.message)
                4 -> showFailureDialog(state.message, state.failure)
                5 -> showLoginConfirm(state.message)
            }
        })
        viewModel as VipPayViewModel
    }

    /** 套餐列表  */
    private val setMealAdapter: VipPaySetMealAdapter3 by lazy {
        VipPaySetMealAdapter3(context).also { adapter ->
            //bind
            adapter.bindRecyclerView(mBinding.rvSetMeal,object : FocusLinearLayoutManager(context,
                RecyclerView.HORIZONTAL,
                false){
                override fun canScrollVertically(): Boolean {
                    return false
                }
            })
            // Every selection the adapter reports goes through selectSetMeal, so the QR payment
            // and gift area follow the list.
            adapter.positionListener = { selectSetMeal(it) }
        }

    }

//推广详情弹框
    private val promotionDialog: VipAccessDialog by lazy { VipAccessDialog(this) }

    private val exitDialog: VipExitDialog by lazy {
        // Confirming in the dialog finishes the page; back presses only show this dialog.
        VipExitDialog(this, onFinishClick = {
            super@VipQrCodePayActivity2.finish()
        })
    }

    /**
     * 当前选择的vip套餐位置
     */
    override fun getOrderId(): Int {
        // Returns the adapter's selected position, not a server id; it is -1 after focus leaves
        // the content area.
        val index = setMealAdapter.selectedPosition
        return index
    }

    override fun getQrImageView(): ImageView {
        return mBinding.ivQrcode
    }
    override fun getPageName(): String = "/mod_pay/vip_qrcode"
    override fun shouldAddBackButton(): Boolean {
        return true
    }

    override fun onViewModelReady(payableViewModel: BasePayableViewModel) {
        mBinding.viewModel = payViewModel
        mBinding.setOnClick(View.OnClickListener { v ->
            if (v == mBinding.tvRights) {
                startActivity(Intent(this@VipQrCodePayActivity2, VipRightsActivity::class.java))
            }else if (v == mBinding.tvPromotion) {
                promotionDialog.show()
            } else if (v == mBinding.tvService) {
                Router.create().openService()

            } else if (v == mBinding.tvProtocol) {
                Router.create().openProtocolSecond()

            }
            // vip购买分割线 点击，切换视频，是否显示
            else if (v == mBinding.viewDivider) {
                // Passes true when showVideo is false or null, which sets showBanner and raises
                // video volume to full; otherwise showBanner clears and the video is muted.
                updateVideoVisibility(mBinding.showVideo != true)
            } else if(v== mBinding.clVideo){
                //控制视频
                val videoView = mBinding.videoView
                // Set before playback is toggled, so showVideo is true exactly when the video is
                // about to start.
                mBinding.showVideo = !videoView.isPlaying

                if (videoView.isPlaying) {
                    videoView.pause()
                } else {
                    videoView.start()
                }
            }
        })

        // vip页面数据观察
        observeVipPageInfo()
    }

    override fun onFocusChanged(
        oldFocus: View?,
        newFocus: View?,
        direction: FocusInfo?,
        needScroll: Boolean
    ) {
        super.onFocusChanged(oldFocus, newFocus, direction, needScroll)
        // Any focus outside cl_content, including no focus at all, clears the selection to -1,
        // which getOrderId then reports.
        if (newFocus == null || newFocus.id != R.id.cl_content) {
            setMealAdapter.selectedPosition = -1
        }
    }
    private fun observeVipPageInfo() {
        payViewModel.vipPageLiveData.observe(this, Observer<VipPageInfo> {
            setMealAdapter.replaceData(it?.setMeals)
            // When ChannelConfig.isDebug() is true, the first list item is focused after 100 ms so
            // its view exists, leaving selection to the adapter's listener; otherwise package 0 is
            // selected directly.
            if (ChannelConfig.isDebug()) {
                mBinding.rvSetMeal.postDelayed({
                    val firstChild =
                        mBinding.rvSetMeal.layoutManager?.findViewByPosition(0)
                    firstChild?.apply {
                        this.requestFocus()
                    }
                }, 100)
            } else {
                selectSetMeal(0)
            }
            // 推广提示
            promotionDialog.imageUrl =  it?.promotionAccess?.detailImg

             // Shown only when redirect is "promotion" and the new page info supplied a non-empty
             // detail image.
             if(redirect == "promotion" && !promotionDialog.imageUrl.isNullOrEmpty()){
                promotionDialog.show()
            }
        })
    }

    /**
     * 切换套餐
     */
    private fun selectSetMeal(position: Int) {
        Logger.logDebug("selectSetMeal", "选中套餐=$position")
        // Selection is stored even when the position is out of range; payment and display change
        // only when the list holds that index, e.g. with 3 packages position 3 fails the size
        // check and nothing else happens.
        setMealAdapter.selectedPosition = position
        val value = payViewModel.vipPageLiveData.value
        if (value != null) {
            val setMeals = value.setMeals
            if (setMeals != null && setMeals.size > position) {
                // 切换支付参数
                val setMeal = setMeals[position]
                // Hands this package's price, id, name and remark to startQrPay as a VIP payable.
                startQrPay(
                    Payable.newVipType(
                        setMeal.realPrice, setMeal.id, setMeal.name,
                        setMeal.nowRemark
                    )
                )
                if (setMeal.giveGift != null) {
                    // Video gifts stop the banner loop; image gifts pause the video and loop the
                    // images if any are given; no gift stops both.
                    if (setMeal.giveGift?.isVideoType() == true) {
                        mBinding.imageBanner.stopAutoPlay()
                        playGiftVideo(setMeal.giveGift?.video)
                    } else {
                        // banner display
                        mBinding.videoView.pause(false)
                        setMeal.giveGift?.img?.let {
                            mBinding.imageBanner.setData(it)
                            mBinding.imageBanner.startAutoPlay()
                        }
                    }
                } else {
                    mBinding.imageBanner.stopAutoPlay()
                    mBinding.videoView.pause(false)
                }
                mBinding.setMeal = setMeal
            }
        }
    }

    /**
     * 播放礼品视频
     */
    private fun playGiftVideo(videoUrl: String?) {
        mBinding.showVideo = true
        mBinding.videoView.setLooping(true)
        mBinding.videoView.setDataSource(videoUrl)
        // The banner flag and video sound are on only when ChannelConfig.isDebug() is true;
        // otherwise the video plays muted with the banner flag off.
        updateVideoVisibility(ChannelConfig.isDebug())
    }
    /**
     * 更新下区域的显示
     */
    private fun updateVideoVisibility(show: Boolean) {
        mBinding.showBanner = show

        // 控制视频声音
        val value = if (show) 1.0f else 0.0f
        mBinding.videoView.setVolume(value, value)
    }


    override fun onBackPressed() {
        exitDialog.show()
    }


    override fun onResume() {
        super.onResume()
        // Passes finish as the callback so the login check can close this page.
        AppViewModel.getInstance().checkLoginState(::finish)
        // VIP购买持续播放视频和图片资源
        mBinding.imageBanner.startAutoPlay()
        mBinding.videoView.resume()
    }

    override fun onPause() {
        super.onPause()
        // 暂停背景动画
        mBinding.imageBanner.stopAutoPlay()
        mBinding.videoView.onPause()
    }



    override fun useFocusHandler(): Boolean = true

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player and dismisses a still-showing promotion dialog so neither outlives
        // the activity.
        mBinding.videoView.release()
        if (promotionDialog.isShowing) {
            promotionDialog.dismiss()
        }
    }
}
