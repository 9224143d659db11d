/*
 * Shows a course package: its details through data binding, its courses in a focus-aware list, and
 * buttons to pay for the package or read its full remark. initView binds the lazily built
 * CoursePackageViewModel, which on first access also starts observing uiState to drive dialogs and
 * toasts. It then requests the package by the injected packageId and refills the adapter whenever
 * packageLiveData changes.
 */
package com.velrevex.mod.course.ui.pkg

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.focus.FocusHandlerManager
import app.route.Router
import app.util.ToastUtils
import com.velrevex.common.bean.CoursePackage
import com.velrevex.common.bean.CoursePay
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusLinearLayoutManager
import com.velrevex.mod.course.R
import com.velrevex.mod.course.databinding.CourseActivityPackageBinding
import com.velrevex.mod.course.ui.pkg.adapter.CoursePackageCourseAdapter

class CoursePackageActivity : BaseViewBindingActivity<CourseActivityPackageBinding>(R.layout.course_activity_package) {

    @JvmField
    var packageId: String? = null

    /**
     * NewInstanceFactory builds the model with no arguments, so the application is set right after
     * the model is obtained.
     */
    private val viewModel by lazy {
    val activity = this
    val factory = ViewModelProvider.NewInstanceFactory()
    val application = activity.application
    val model = ViewModelProvider(activity, factory).get(CoursePackageViewModel::class.java)
    model.setApplication(application)
    // UI state codes: 1 loading, 2 loaded, 3 toast, 4 failure, 5 login confirm
    model.uiState.observe(activity, Observer { state->
        when (state.state) {
            1 -> activity.showLoadingDialog()
            2 -> activity.dismissLoadingDialog()
            3 -> ToastUtils.showToast(activity, state.message)
            4 -> activity.showFailureDialog(state.message, state.failure)
            5 -> activity.showLoginConfirm(state.message)
        }
    })
    model
 }


    private val adapter by lazy {
    val adapter = CoursePackageCourseAdapter(this)
    adapter.bindRecyclerView(binding.courseList, FocusLinearLayoutManager(context, 0, false))
    adapter
 }


    override fun initView(savedInstanceState: Bundle?) {
    binding.setViewModel(viewModel)
    binding.courseList.apply {
        isFocusable = false
        isFocusableInTouchMode = false
    }
    binding.setOnClick {
        when (it.id) {
            R.id.ll_pay -> {
                // Both clicks do nothing until the package has loaded.
                val bean = viewModel.packageLiveData.value
                if (bean != null) Router.create().openCoursePay(CoursePay.newInstance(bean))
            }
            R.id.tv_more -> {
                val bean = viewModel.packageLiveData.value
                if (bean != null) Router.create().openRemarkDetail(bean.remark)
            }
        }
    }
    // Every layout change of the pay bar releases this activity from the focus handler.
    binding.llPay.addOnLayoutChangeListener { _,_,_,_,_,_,_,_,_ ->
        FocusHandlerManager.getDefault().releaseActivity(this)
    }
    // With no packageId, no request is made.
    packageId?.let { viewModel.loadPackage(it) }
    viewModel.packageLiveData.observe(this, Observer<CoursePackage?> {
        // A null package or course list is passed straight to replaceData.
        adapter.replaceData(it?.courseList)
    })
 }


    override fun shouldAddBackButton(): Boolean = true

    override fun useFocusHandler(): Boolean = true

}
