/*
 * Shows a full-screen QR-code payment page for one course or a course package passed in as
 * coursePay. When the base activity reports that its view model is ready, the page binds the
 * layout. It then builds a Payable from the course data, the current amount and the VIP toggle,
 * and passes it to startQrPay. The VIP toggle is kept in the binding's balanceSelected flag, and
 * each toggle refreshes the amount in CoursePayViewModel and rebuilds the payable.
 * CoursePayViewModel's uiState drives the loading, toast, failure and login dialogs.
 */
package com.velrevex.mod.pay.ui.course

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ads.getDimenPixelSize
import app.ads.getStringRes
import app.ads.ifElse
import app.ads.toPx
import app.route.Router
import app.util.ScreenUtils2
import app.util.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.velrevex.common.bean.CoursePay
import com.velrevex.common.bean.Payable
import com.velrevex.mod.pay.R
import com.velrevex.mod.pay.databinding.PayActivityCourseQrcodePayBinding
import com.velrevex.mod.pay.ui.base.BasePayableViewModel
import com.velrevex.mod.pay.ui.base.BaseQrCodePayableActivity
import com.velrevex.mod.pay.ui.course.factory.CoursePayViewModelFactory

class CourseQrCodePayActivity :
        BaseQrCodePayableActivity<PayActivityCourseQrcodePayBinding>(R.layout.pay_activity_course_qrcode_pay) {

    /**
     * Filled from the "coursePay" intent extra by CourseQrCodePayActivityAutowired, and null when
     * that extra is absent.
     */
    @Autowired
    @JvmField
    var coursePay: CoursePay? = null

    /**
     * Built on first access, which comes in bindViews after onViewModelReady has checked
     * coursePay, so the non-null assertion holds on that path. Creating it also subscribes this
     * activity to uiState.
     */
    private val vm: CoursePayViewModel by lazy {
        ViewModelProvider(this, CoursePayViewModelFactory(coursePay!!)).get(CoursePayViewModel::class.java).apply {
            setApplication(this@CourseQrCodePayActivity.application)
            uiState.observe(this@CourseQrCodePayActivity, Observer { state ->
                when (state.state) {
                    1 -> showLoadingDialog()
                    2 -> dismissLoadingDialog()
                    3 -> ToastUtils.showMessage(this@CourseQrCodePayActivity, state.message)
                    4 -> showFailureDialog(state.message, state.failure)
                    5 -> showLoginConfirm(state.message)
                }
            })
        }
    }

    override fun getPageName(): String {
        return "/mod_pay/course_pay"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stretches the window to the full screen width and height.
        window.setLayout(ScreenUtils2.getScreenWidth(this), ScreenUtils2.getScreenHeight(this))
    }

    override fun useFocusHandler(): Boolean {
        return true
    }

    override fun onViewModelReady(payableViewModel: BasePayableViewModel) {
        // With no course data no payable can be built, so the page reports an error and closes
        // before vm is ever created.
        if (coursePay == null) {
            showErrorToast(R.string.pay_string_pay_exception.getStringRes())
            finish()
            return
        }
        bindViews()
        createPayable()
    }

    override fun getOrderId(): Int {
        // Returns 1 when the VIP option is selected and 0 otherwise.
        return if (isVipSelected) 1 else 0
    }

    override fun getQrImageView(): ImageView {
        return mBinding.ivQrcode
    }

    private fun createPayable() {
        val payable =
                coursePay?.let {
                    if (it.isCoursePay) {
                        // An amount the view model has not loaded yet is sent as 0. isCoursePay
                        // chooses between a single-course payable and a package payable, and both
                        // take the same fields.
                        Payable.newCourseType(vm.amountLiveData.value ?: 0f, it.id, it.title,
                                it.remark, isVipSelected)
                    } else {
                        Payable.newCoursePackageType(vm.amountLiveData.value ?: 0f, it.id,
                                it.title, it.remark, isVipSelected)
                    }
                }
        payable?.let {
            startQrPay(it)
        }
    }

    private fun bindViews() {
        mBinding.apply {
            setViewModel(this@CourseQrCodePayActivity.vm)
            setCoursePay(this@CourseQrCodePayActivity.coursePay)
            // Starts with the VIP option off, which also makes the flag non-null before
            // ClickListener flips it.
            setBalanceSelected(false)
            setOnClick(ClickListener(this, this@CourseQrCodePayActivity))

            root.post{
                // The root takes focus first, then hands it to the protocol link or the price row.
                root.requestFocus()
                // Turning off focusability keeps later focus moves from landing back on the root.
                root.isFocusable = false
                root.isFocusableInTouchMode = false

                vm.userInfoLiveData.value?.let {
                    val view = it.isVip.ifElse(tvProtocol, llPrice)
                    // The 100 ms delay lets the root's focus settle before the chosen view takes
                    // it. If user info has not loaded yet, nothing is focused.
                    view?.postDelayed(FocusRunnable(view), 100)
                }
            }

            tvName.isSelected = true
            // The compact VIP layout is applied only when user info is already loaded at bind
            // time, and only once.
            vm.userInfoLiveData.value?.let {
                if (it.isVip) {
                    adjustLayout()
                }
            }
        }
    }

    private class ClickListener(private val binding: PayActivityCourseQrcodePayBinding,
                                private val activity: CourseQrCodePayActivity)
        : View.OnClickListener {

        override fun onClick(v: View) {
            when (v.id) {
                R.id.ll_vip -> {
                    // Each tap flips VIP selection, reprices through the view model and restarts
                    // the QR payment with a new payable.
                    binding.setBalanceSelected(!binding.balanceSelected!!)
                    activity.vm.refreshAmount(activity.isVipSelected)
                    activity.createPayable()
                }
                R.id.tv_protocol -> {
                    Router.create().openProtocolSecond()
                }
                // Both the close button and the root close the page.
                R.id.iv_close, R.id.root -> activity.finish()
            }
        }
    }

    private val isVipSelected: Boolean
        get() = mBinding.balanceSelected == true

    /**
     * Resizes the mask, QR area, payment icons and price margin from dimension resources, and sets
     * the text sizes through toPx.
     */
    private fun adjustLayout() {
        mBinding.apply {
            vMask.layoutParams.apply {
                width = R.dimen.qb_px_0.getDimenPixelSize()
                height = R.dimen.qb_px_398.getDimenPixelSize()
            }

            ivBgQr.layoutParams.apply {
                width = R.dimen.qb_px_244.getDimenPixelSize()
                height = R.dimen.qb_px_324.getDimenPixelSize()
            }

            ivQrcode.layoutParams.apply {
                width = R.dimen.qb_px_240.getDimenPixelSize()
                height = R.dimen.qb_px_240.getDimenPixelSize()
            }

            (ivWx.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomMargin = R.dimen.qb_px_18.getDimenPixelSize()
                width = R.dimen.qb_px_22.getDimenPixelSize()
                height = R.dimen.qb_px_22.getDimenPixelSize()
            }

            ivZfb.layoutParams.apply {
                width = R.dimen.qb_px_22.getDimenPixelSize()
                height = R.dimen.qb_px_22.getDimenPixelSize()
            }

            (llPrice.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomMargin = R.dimen.qb_px_13.getDimenPixelSize()
            }

            tvScan.textSize = 16f.toPx()
            tvAmount.textSize = 22f.toPx()
            tvUnit.textSize = 16f.toPx()
            tvTips.textSize = 16f.toPx()
        }
    }

    /**
     * Holds the target view so the focus request can be posted with a delay.
     */
    private class FocusRunnable(private val view: View?): Runnable {

        override fun run() {
            view?.requestFocus()
        }

    }

}
