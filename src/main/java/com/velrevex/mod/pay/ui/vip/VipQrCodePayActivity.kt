/*
 * Shows the VIP set meals as a focusable list and turns the selected meal into a QR-code payment.
 * The VipPayViewModel is created lazily and starts loading the page on first access. Its uiState
 * codes drive the loading, toast, failure and login prompts, and observeVipPage fills the adapter
 * once data arrives. Choosing a meal through the adapter's select listener calls selectSetMeal,
 * which starts the QR payment and binds the meal. Moving focus outside the content area clears the
 * selection, back presses go through an exit dialog, and every resume checks the login state
 * again.
 */
package com.velrevex.mod.pay.ui.vip

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import app.channel.ChannelConfig
import app.route.Router
import app.util.Logger
import app.util.ToastUtils
import focus.info.FocusInfo
import pay.dialog.vip.VipAccessDialog
import pay.dialog.vip.VipExitDialog
import com.velrevex.common.bean.Payable
import com.velrevex.common.viewmodel.AppViewModel
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusLinearLayoutManager
import com.velrevex.mod.pay.R
import com.velrevex.mod.pay.databinding.PayActivityVipQrcodePayBinding
import com.velrevex.mod.pay.ui.VipRightsActivity
import com.velrevex.mod.pay.ui.base.BasePayableViewModel
import com.velrevex.mod.pay.ui.base.BaseQrCodePayableActivity
import com.velrevex.mod.pay.ui.vip.adapter.VipPaySetMealAdapter2

@Route(path = "/mod_pay/vip_qrcode")
class VipQrCodePayActivity : BaseQrCodePayableActivity<PayActivityVipQrcodePayBinding>(R.layout.pay_activity_vip_qrcode_pay) {

    // Filled from the "redirect" extra by the ARouter injector
    @JvmField
    var redirect: String? = null

    /**
     * NewInstanceFactory builds the ViewModel without arguments, so application is assigned here
     * by hand. uiState states 1 to 5 map to the handlers below, and any other value is ignored.
     */
    private val vipViewModel: VipPayViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(VipPayViewModel::class.java).apply {
            application = this@VipQrCodePayActivity.application
            uiState.observe(this@VipQrCodePayActivity) {
                when (it.state) {
                    1 -> showLoadingDialog()
                    2 -> dismissLoadingDialog()
                    3 -> ToastUtils.showToast(this@VipQrCodePayActivity, it.message)
                    4 -> showFailureDialog(it.message, it.failure)
                    5 -> showLoginConfirm(it.message)
                }
            }
        }
    }

    private val setMealAdapter: VipPaySetMealAdapter2 by lazy {
        VipPaySetMealAdapter2(context).apply {
            // Vertical scrolling is turned off for this layout manager, so the list does not
            // scroll itself as focus moves between rows.
            bindRecyclerView(mBinding.rvSetMeal, object : FocusLinearLayoutManager(this@VipQrCodePayActivity.context, androidx.recyclerview.widget.RecyclerView.VERTICAL, false) {
                override fun canScrollVertically(): Boolean = false
            })
            positionListener = ::selectSetMeal
        }
    }

    private val promotionDialog: VipAccessDialog by lazy { VipAccessDialog(this) }
    private val backDialog: VipExitDialog by lazy { VipExitDialog(this) { finish() } }

    override fun getPageName(): String = "/mod_pay/vip_qrcode"

    override fun shouldAddBackButton(): Boolean = true

    /**
     * Reads the adapter's selected position, which is -1 after focus has left the content view.
     */
    override fun getOrderId(): Int = setMealAdapter.selectedPosition

    override fun getQrImageView(): ImageView = mBinding.ivQrcode

    override fun onViewModelReady(payableViewModel: BasePayableViewModel) {
        mBinding.setViewModel(vipViewModel)
        mBinding.setOnClick { view ->
            when (view) {
                mBinding.tvRights -> {
                    startActivity(Intent(this@VipQrCodePayActivity, VipRightsActivity::class.java))
                }
                mBinding.tvService -> {
                    Router.create().openService()
                }
                mBinding.tvPayTip -> {
                    Router.create().openProtocolSecond()
                }
                mBinding.tvPromotion -> {
                    promotionDialog.show()
                }
            }
        }

        observeVipPage()
    }

    override fun useFocusHandler() = true

    private fun observeVipPage() {
        // LiveData hands its latest page to a new observer, so a page loaded before this call is
        // still shown.
        vipViewModel.vipPageLiveData.observe(this) {
            setMealAdapter.replaceData(it?.setMeals)

            if (ChannelConfig.isDebug()) {
                // In debug builds the first row gets focus after a short delay, which gives the
                // adapter time to lay out its rows so findViewByPosition can return them. Other
                // builds select meal 0 directly.
                mBinding.rvSetMeal.postDelayed({
                    mBinding.rvSetMeal.run {
                        layoutManager?.findViewByPosition(0)?.requestFocus()
                    }
                }, 100)
            } else {
                selectSetMeal(0)
            }

            promotionDialog.imageUrl = it?.promotionAccess?.detailImg

            // Only a redirect of "promotion" opens the promotion dialog, and only when the page
            // supplied a non-empty detail image.
            when (redirect) {
                "promotion" -> {
                    if (!promotionDialog.imageUrl.isNullOrEmpty()) {
                        promotionDialog.show()
                    }
                }
            }
        }
    }

    private fun selectSetMeal(position: Int) {
        Logger.logDebug("selectSetMeal", "选中套餐$position")
        setMealAdapter.selectedPosition = position
        vipViewModel.vipPageLiveData.value?.setMeals?.let { list ->
            if (list.size > position) {
                val setMeal = list[position]
                startQrPay(Payable.newVipType(setMeal.realPrice, setMeal.id, setMeal.name, setMeal.nowRemark))
                mBinding.setSetMeal(setMeal)
            }
        }
    }

    override fun onFocusChanged(oldFocus: View?, newFocus: View?, info: FocusInfo?, isFromTouch: Boolean) {
        super.onFocusChanged(oldFocus, newFocus, info, isFromTouch)

        if (newFocus?.id != R.id.cl_content) {
            setMealAdapter.selectedPosition = -1
        }
    }

    /**
     * The exit dialog replaces the default back behaviour, and its callback finishes the activity.
     */
    override fun onBackPressed() {
        backDialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps a dialog that is still showing from outliving its window.
        if (promotionDialog.isShowing) {
            promotionDialog.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        AppViewModel.getInstance().checkLoginState {
            finish()
        }
    }
}
