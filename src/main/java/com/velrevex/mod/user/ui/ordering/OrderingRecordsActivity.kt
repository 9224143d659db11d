/*
 * Shows the user's order records, loaded page by page, in a focus-driven TV list and reacts to the
 * view model's data and UI-state streams. The view model loads page 1 when it is created and loads
 * later pages from its scroll listener. Each emission either replaces or extends the adapter data,
 * depending on vm.page, and then toggles the empty state. UI-state codes are mapped to the loading
 * dialog, a toast, the failure dialog and the login prompt. The action button opens the VIP page.
 */
package com.velrevex.mod.user.ui.ordering

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.route.Router
import app.util.ToastUtils
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusLinearLayoutManager
import com.velrevex.mod.user.R
import com.velrevex.mod.user.databinding.UserActivityOrderingRecordsBinding
import com.velrevex.mod.user.ui.ordering.adapter.OrderingRecordsAdapter
import com.velrevex.mod.user.ui.ordering.dialog.OrderingCourseDialog

class OrderingRecordsActivity : BaseViewBindingActivity<UserActivityOrderingRecordsBinding>(R.layout.user_activity_ordering_records) {
    /*************************************** Override Methods **************************************/
    override fun initView(savedInstanceState: Bundle?) {
        // Touching vm here creates the view model, and its init starts the first request.
        // recordsAdapter is created and bound to the RecyclerView only when the first list
        // arrives.
        vm.recordsLiveData.observe(this) {
            // vm.page == 1 is passed as the flag for a fresh first page; any later page gives
            // false, so that data is added to the current list.
            recordsAdapter.updateData(it, vm.page == 1)
            binding.emptyStateVisible = recordsAdapter.data.isNullOrEmpty()
            if (recordsAdapter.data.isNullOrEmpty()) {
                val button = findViewById<Button>(R.id.bt_action)
                // post waits until the button has been laid out before asking for focus, so focus
                // lands on the action button when the list is empty.
                button.post { button.requestFocus() }
            }
            // Focus moves to the first row only after a first-page load, so loading more pages
            // does not move the user's focus.
            if (vm.page == 1) {
                recordsAdapter.focusAfterLayout(0)
            }
        }
        // 列表加载更多监听
        binding.recordsRecyclerView.addOnScrollListener(vm.endlessScrollListener)
        // 操作按钮点击监听
        binding.onClick = View.OnClickListener {
            if (it.id == R.id.bt_action) {
                Router.create().openVipPage()
            }
        }
    }
    /*********************************** Property && Variable **************************************/
    private val vm by lazy {
        val factory: ViewModelProvider.NewInstanceFactory = ViewModelProvider.NewInstanceFactory()
        ViewModelProvider(this, factory)[OrderingRecordsViewModel::class.java].apply {
            setApplication(this@OrderingRecordsActivity.application)
            uiState.observe(this@OrderingRecordsActivity) {
                // Codes 1 to 5 map to show loading, dismiss loading, toast, failure dialog and
                // login prompt, in that order; any other code is ignored.
                when (it.state) {
                    1 -> {
                        showLoadingDialog()
                    }
                    2 -> {
                        dismissLoadingDialog()
                    }
                    3 -> {
                        ToastUtils.show(this@OrderingRecordsActivity, it.message)
                    }
                    4 -> {
                        showFailureDialog(it.message, it.failure)
                    }
                    5 -> {
                        showLoginConfirm(it.message)
                    }
                }
            }
        }
    }

    private val recordsAdapter: OrderingRecordsAdapter by lazy {
        OrderingRecordsAdapter(context).apply {
            bindRecyclerView(binding.recordsRecyclerView, FocusLinearLayoutManager(this@OrderingRecordsActivity.context, RecyclerView.VERTICAL, false))
            setOnItemClickListener { item, _ ->
                when (item.type) {
                    // Only records whose type is 3 or 5 open the course dialog, filled from
                    // courseArray; clicks on other types do nothing.
                    3, 5 -> {
                        courseDialog.courseNames = item?.courseArray
                        courseDialog.show()
                    }
                }
            }
        }
    }

    private val courseDialog by lazy {
        OrderingCourseDialog(this)
    }

    override fun getPageName(): String {
        return "/mod_user/ordering_records"
    }

    override fun shouldAddBackButton(): Boolean {
        return true
    }

    override fun useFocusHandler(): Boolean {
        return true
    }
}
