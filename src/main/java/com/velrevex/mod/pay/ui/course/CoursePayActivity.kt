/*
 * A purchase page for a course or course package. onCreate sizes the window. onViewModelReady
 * binds data, wires clicks and moves focus. A separate CoursePayViewModel, viewModel2, computes
 * the price and drives dialogs through uiState. Pressing pay builds a Payable from that price and
 * the year-card checkbox and passes it to the base payable view model. Opening VIP returns through
 * onActivityResult with request code 1003, which refreshes the price.
 */
package com.velrevex.mod.pay.ui.course

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import app.channel.ChannelConfig
import app.ads.getDimenPixelSize
import app.ads.getStringRes
import app.route.Router
import app.util.ScreenUtils2
import app.util.ToastUtils
import app.focus.FocusHandlerManager
import pay.dialog.PayNoticeDialog
import com.velrevex.common.bean.CoursePay
import com.velrevex.common.bean.Payable
import com.velrevex.common.viewmodel.AppViewModel
import com.velrevex.mod.pay.R
import com.velrevex.mod.pay.databinding.PayActivityCoursePayBinding
import com.velrevex.mod.pay.ui.base.BasePayableActivity
import com.velrevex.mod.pay.ui.base.BasePayableViewModel
import com.velrevex.mod.pay.ui.course.factory.CoursePayViewModelFactory

class CoursePayActivity : BasePayableActivity<PayActivityCoursePayBinding>(R.layout.pay_activity_course_pay) {

    override fun useFocusHandler() = true
    @Autowired
    @JvmField
    var coursePay: CoursePay? = null
    /**
     * Created on first access through the factory with coursePay!!, so it must not be read before
     * the null check in onViewModelReady. The uiState codes map as follows: 1 shows loading, 2
     * hides it, 3 shows a toast, 4 shows a failure dialog, and 5 asks for login. Other codes are
     * ignored.
     */
    private val viewModel2 by lazy {
        val activity: CoursePayActivity = this
        val factory = CoursePayViewModelFactory(coursePay!!)
        ViewModelProvider(activity, factory).get(CoursePayViewModel::class.java).also {
            it.setApplication(activity.application)
            it.uiState.observe(activity, Observer { state ->
                when (state.state) {
                    1 -> activity.showLoadingDialog()
                    2 -> activity.dismissLoadingDialog()
                    3 -> ToastUtils.showToast(activity, state.message)
                    4 -> activity.showFailureDialog(state.message, state.failure)
                    5 -> activity.showLoginConfirm(state.message)
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 开通VIP页面返回的结果
        if (1003 == requestCode && resultCode == Activity.RESULT_OK) {
            val userInfo = AppViewModel.getInstance().userInfoLiveData.value
            if (userInfo != null && userInfo.isVip) {
                if (ChannelConfig.isDebug()) {
                    binding.payButton.requestFocus()
                }
                viewModel2!!.userInfoLiveData.value = AppViewModel.getInstance().userInfoLiveData.value
                // A VIP no longer sees the year-card box, so it is unchecked to match the price.
                binding.cbYearCard.isChecked = false
                viewModel2!!.refreshAmount(false)
                setResult(Activity.RESULT_OK)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the OPPO_GAME channel gets a non-zero top margin, which the height helper receives.
        // The width is always the full screen width.
        val topMargin: Int = if (ChannelConfig.matchesChannel(ChannelConfig.Channel.OPPO_GAME)) R.dimen.qb_px_10.getDimenPixelSize() else 0
        window.setLayout(ScreenUtils2.getScreenWidth(this),
                ScreenUtils2.getScreenHeight(this) - topMargin)
    }

    override fun getPageName() = "/mod_pay/course_pay"

    override fun onViewModelReady(payableViewModel: BasePayableViewModel) {
        if (coursePay == null) {
            showErrorToast(R.string.pay_string_pay_exception.getStringRes())
            finish()
            return
        }
        binding.viewModel = viewModel2
        binding.coursePay = coursePay
        binding.countVisible = ChannelConfig.matchesChannel(ChannelConfig.Channel.DUER, ChannelConfig.Channel.CUSTOM_JPZQ)
        binding.countDown = ChannelConfig.deviceKey == "6"
        // Toggling the year card recomputes the price in viewModel2.
        binding.cbYearCard.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean -> viewModel2.refreshAmount(isChecked) }
        binding.setOnClick { view: View ->
            when (view.id) {
                // The agreement is enforced only while its checkbox is visible.
                R.id.bt_pay -> if (binding.cbAgree.isVisible && !binding.cbAgree.isChecked) {
                    showErrorToast(R.string.pay_string_agree_protocol_first.getStringRes())
                } else {
                    if (coursePay == null) return@setOnClick
                    // isCoursePay picks the course or package Payable. The amount falls back to 0f
                    // when amountLiveData holds no value.
                    val payable: Payable = if (coursePay!!.isCoursePay) {
                        Payable.newCourseType(viewModel2.amountLiveData.value
                                ?: 0f, coursePay!!.id, coursePay!!.title, coursePay!!.remark, isYearCardChecked)
                    } else {
                        Payable.newCoursePackageType(viewModel2.amountLiveData.value
                                ?: 0f, coursePay!!.id, coursePay!!.title, coursePay!!.remark, isYearCardChecked)
                    }
                    //提交支付
                    payableViewModel.setPayable(payable)
                }
                R.id.tv_open_vip -> {
                    val router = Router.create()
                    router.withActivity(this, 1003)
                    router.openVipPage()
                }
                R.id.tv_agreement -> Router.create().openProtocolSecond()
                R.id.tv_notice -> PayNoticeDialog(this).show()
                R.id.iv_close, R.id.root -> finish()
                R.id.tv_agreement_start -> binding.cbAgree.performClick()
            }
        }
        // Posted so it runs after layout. The root takes focus and then becomes unfocusable, so it
        // cannot keep focus. After 100 ms focus moves to the pay button when the channel is VIP or
        // isCountDown is not false; otherwise it goes to the year card. The focus handler then
        // releases the activity.
        binding.root.post {
            binding.root.requestFocus()
            binding.root.isFocusable = false
            binding.root.isFocusableInTouchMode = false
            val focusView = if (ChannelConfig.isVip() || binding.countDown != false) binding.payButton else binding.cbYearCard
            focusView.postDelayed({
                focusView.requestFocus()
                FocusHandlerManager.getDefault().releaseActivity(this)
            }, 100)
        }
        binding.tvName.isSelected = true
        // A horizontal cover switches the image to the qb_px_200 by qb_px_106 size.
        coursePay?.let { coursePay ->
            coursePay.useHorCover.let {
                if (it)
                    binding.coverImage.layoutParams.apply {
                        width = R.dimen.qb_px_200.getDimenPixelSize()
                        height = R.dimen.qb_px_106.getDimenPixelSize()
                    }
            }
        }
    }

    private val isYearCardChecked: Boolean
        get() = binding.cbYearCard.isChecked

}
