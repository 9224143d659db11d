/*
 * Pay page for a click-read course, opened by route with the book and the course passed as extras.
 * onViewModelReady binds the course to the layout and turns the buy button into a course Payable
 * for the base pay flow. It also watches the read status from ClickReadViewModel. Status 2 polls
 * queryAccess every two seconds, and closing the pay flow also calls queryAccess, so access is
 * checked again. Both view models relay their uiState to the loading, toast, error and empty
 * views.
 */
package com.velrevex.mod_clickread.ui.pay

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.course.clickread.ClickReadDialog
import app.ads.getColorCompat
import app.ads.getStringRes
import app.util.HighlightUtils
import app.util.MacAddressUtil
import app.util.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.velrevex.common.bean.CoursePay
import com.velrevex.common.bean.Payable
import com.velrevex.common.bean.third.AliBookSimple
import com.velrevex.mod.pay.ui.base.BasePayableActivity
import com.velrevex.mod.pay.ui.base.BasePayableViewModel
import com.velrevex.mod.pay.ui.course.CoursePayViewModel
import com.velrevex.mod.pay.ui.course.factory.CoursePayViewModelFactory
import com.velrevex.mod_clickread.R
import com.velrevex.mod_clickread.databinding.ClickreadActivityBookPayBinding
import com.velrevex.mod_clickread.ui.ClickReadViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/mod_clickread/clickread_pay")
class ClickReadBookPayActivity :
    BasePayableActivity<ClickreadActivityBookPayBinding>(R.layout.clickread_activity_book_pay) {

    /**
     * Filled by ARouter injection from the extra named book_info, and null when absent.
     */
    @Autowired(name = "book_info")
    @JvmField
    var bookInfo: AliBookSimple? = null

    /**
     * Filled from the coursePay extra, and every later step depends on it being non-null.
     */
    @Autowired(name = "coursePay")
    @JvmField
    var courseInfo: CoursePay? = null

    /**
     * Lazy, so the uiState observer is registered on first access, with this activity as the
     * lifecycle owner.
     */
    private val clickReadVm by lazy {
        val model = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(ClickReadViewModel::class.java)
        model.application = application
        model.uiState.observe(this, Observer { state ->
            when (state.state) {
                // Status codes 1 to 5 map to show loading, hide loading, toast, error and empty,
                // and other codes are ignored.
                1 -> showLoadingDialog()
                2 -> dismissLoadingDialog()
                3 -> ToastUtils.showToast(this, state.message)
                4 -> showFailureDialog(state.message, state.failure)
                5 -> showLoginConfirm(state.message)
            }
        })
        model
    }

    private val payVm by lazy {
        // courseInfo!! throws if the course is null, so payVm must only be read after the null
        // check in onViewModelReady.
        val model = ViewModelProvider(this, CoursePayViewModelFactory(courseInfo!!))
            .get(CoursePayViewModel::class.java)
        model.application = application
        model.uiState.observe(this, Observer { state ->
            when (state.state) {
                1 -> showLoadingDialog()
                2 -> dismissLoadingDialog()
                3 -> ToastUtils.showToast(this, state.message)
                4 -> showFailureDialog(state.message, state.failure)
                5 -> showLoginConfirm(state.message)
            }
        })
        model
    }

    private val payHelper by lazy { ClickReadDialog(this) }

    private fun queryAccess() {
        val course: CoursePay? = courseInfo
        // A null course sends the id as the string "null", because Kotlin's toString on null
        // returns that.
        clickReadVm.reportReadStatus(course?.id.toString(), MacAddressUtil.getDeviceId(this))
    }

    /**
     * observe click read status
     */
    class StateObserver(private val activity: ClickReadBookPayActivity) : Observer<Int> {
        override fun onChanged(integer: Int) {
            // Values other than 1, 2 and 3 are ignored.
            when (integer) {
                1 -> activity.handleLoaded(activity.payHelper)
                3 -> {
                    activity.dispatchLoadState(activity.payHelper)
                    activity.retryDelayed()
                }

                2 -> {
                    // Each status 2 schedules one more query after 2000 ms, and lifecycleScope
                    // cancels a pending delay when the activity is destroyed.
                    activity.lifecycleScope.launch {
                        delay(2000)
                        activity.queryAccess()
                    }

                }
            }
        }
    }

    override fun onViewModelReady(payableViewModel: BasePayableViewModel) {
        val course: CoursePay? = courseInfo
        // Without a course no payable can be built, so the page toasts and closes before payVm is
        // ever created.
        if (course == null) {
            showErrorToast(getStringRes(R.string.pay_string_pay_exception))
            finish()
            return
        }

        val aliBook = bookInfo
        binding.run {
            setViewModel(payVm)
            setAliBook(aliBook)
            setCoursePay(course)

            setOnClick(View.OnClickListener {
                when (it.id) {
                    R.id.iv_back -> onBackPressed()

                    R.id.tv_buy -> {
                        val courseInfo = courseInfo
                        if (courseInfo != null) {
                            // The amount falls back to 0f while payVm holds no price, and the
                            // result is handed to setPayable on the base view model.
                            val payable = Payable.newCourseType(
                                price = payVm.amountLiveData.value ?: 0f,
                                courseId = courseInfo.id,
                                name = courseInfo.title,
                                remark = courseInfo.remark,
                                vip = false
                            )
                            payableViewModel.setPayable(payable)
                        }
                    }
                }
            })

            // Builds the notice from the no-refund and tip strings, colored with
            // common_color_base_red4.
            binding.tvNotice2.text =
                HighlightUtils.highlightKeyword(
                    getStringRes(R.string.clickread_nonsupport_refund),
                    getStringRes(R.string.clickread_pay_tips_2),
                    R.color.common_color_base_red4.getColorCompat()
                )
        }

        // Registered after binding, so status changes can use payHelper and trigger polling.
        clickReadVm.statusLiveData.observe(this, StateObserver(this))
        // Closing the pay flow queries the read status again.
        closeAction = {
            queryAccess()
        }
    }

    // Status 1: the access check started; the activating dialog shows while it runs.
    private fun handleLoaded(dialog: ClickReadDialog) {
        if (!dialog.isShowing) dialog.show()
    }

    // Status 3: the server granted access; the activating dialog closes.
    private fun dispatchLoadState(dialog: ClickReadDialog) {
        dialog.dismiss()
    }

    // After access is granted the reader (request 1009) reloads its book.
    private fun retryDelayed() {
        setResult(android.app.Activity.RESULT_OK)
        finish()
    }

    override fun useFocusHandler(): Boolean = false

    override fun getPageName(): String = "/mod_clickread/clickread_pay"
}
