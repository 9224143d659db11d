/*
 * Shows the user's textbook collections in a grid and deletes them, either one at a time from a
 * confirm dialog or several at once in manage mode. The lazily built viewModel loads pages into
 * collectionsData, which TextbookListObserver pushes into the adapter. Deletion requests go to
 * deleteCourses, and a true deleteDoneData leaves manage mode, sets RESULT_OK and reloads. The
 * adapter owns the selection state, so updateRemoveLabel is called after every change to it.
 */
package com.velrevex.mod_practice.textbook

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.velrevex.common.adapter.quickadapter.itemdecoration.GridItemDecoration
import com.velrevex.common.bean.TextBookCollection
import com.velrevex.common.bean.base.BaseCourse
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusGridLayoutManager
import com.velrevex.mod_practice.R
import com.velrevex.mod_practice.databinding.PracticeActivityDelTextbookBinding
import com.velrevex.mod_practice.widget.DelConfirmDialog
import com.velrevex.mod_practice.widget.OperateConfirmDialog
import app.base.common.adapter.binding.callback.ItemClickListener
import app.ads.getDimension2
import app.ads.getStringRes
import base.lib.core.util.GridColumnConfig
import app.util.ToastUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TextbookDelActivity : BaseViewBindingActivity<PracticeActivityDelTextbookBinding>(
    R.layout.practice_activity_del_textbook,
    true
) {

    /**
     * The uiState observer is registered inside the lazy block, so loading, toast, error and empty
     * handling starts on the first access to viewModel, which is observeData in initView. Type
     * codes other than 1 to 5 are ignored.
     */
    private val viewModel by lazy {
        val model = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(TextbookViewModel::class.java)
        model.setApplication(application)
        // 根据状态类型分发界面事件
        model.uiState.observe(this) { state ->
            when (state.state) {
                1 -> showLoadingDialog()
                2 -> dismissLoadingDialog()
                3 -> ToastUtils.showToast(this, state.message)
                4 -> showFailureDialog(state.message, state.failure)
                5 -> showLoginConfirm(state.message)
            }
        }
        model
    }

    private val adapter by lazy {
        // The first access wires the adapter to rvTextbook: item spacing, a grid layout manager,
        // the viewModel's loadMoreListener for paging, and item clicks. It also forces itemSizes,
        // so the item width and column count depend on when the adapter is first touched.
        TextbookAdapter(context = this, itemSpacing = itemSizes.itemHeight, editMode = true).also { adapter ->
            binding.recyclerView.addItemDecoration(
                GridItemDecoration(
                    R.dimen.qb_px_24.getDimension2(),
                    R.dimen.qb_px_24.getDimension2()
                )
            )
            adapter.bindRecyclerView(
                binding.recyclerView,
                object : FocusGridLayoutManager(
                    context,
                    itemSizes.columnCount.takeIf { it > 0 } ?: 5
                ) {
                    override fun canScrollVertically(): Boolean = true
                }
            )
            binding.recyclerView.addOnScrollListener(viewModel.getScrollListener())
            adapter.setOnItemClickListener(ItemClickHandler(adapter, this))
        }
    }

    private val itemSizes by lazy {
        // The usable width is the list width minus its start and end padding; for example, a width
        // of 1000 with 24 on each side gives 952. The value is read once and never recomputed.
        val availableWidth = binding.recyclerView.width.toFloat() -
                binding.recyclerView.paddingStart -
                binding.recyclerView.paddingEnd
        GridColumnConfig(
            availableWidth,
            1160,
            R.dimen.qb_px_180.getDimension2(),
            208,
            316,
            16
        )
    }

    override fun useFocusHandler(): Boolean = false

    override fun shouldAddBackButton(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        // Observers are attached before the first page is requested.
        binding.setOnClick(ClickHandler(binding, this))
        observeData()
        viewModel.loadCollections()
    }

    private fun observeData() {
        viewModel.collectionsData.observe(this, TextbookListObserver(this))

        viewModel.deleteDoneData.observe(this) {
            // Only a true value acts; the success message is shown, selection mode is turned off,
            // and the caller is told through RESULT_OK that data changed.
            if (it) {
                showErrorToast(R.string.practice_del_success.getStringRes())
                applyManageMode(isManaging = false)
                setResult(RESULT_OK)
                viewModel.loadCollections()
            }
        }
    }

    /**
     * 更新「清除」按钮文字（根据选中数量）。
     */
    private fun updateRemoveLabel() {
        // With nothing selected the button reads cancel, and ClickHandler then treats a tap as
        // leaving manage mode, so label and behaviour stay matched.
        val text = if (adapter.getSelectedIds().isEmpty()) {
            R.string.common_cancel
        } else {
            R.string.practice_remove
        }
        binding.tvRemove.text = text.getStringRes()
    }

    /**
     * 切换「管理模式」和「普通模式」。
     */
    private fun applyManageMode(isManaging: Boolean) {
        binding.setSecondaryVisible(isManaging)
        adapter.multipleMode = isManaging
        // The label is refreshed because the adapter's mode and selection may have changed.
        updateRemoveLabel()
    }

    /**
     * 课本集列表数据观察者。
     */
    private class TextbookListObserver(private val activity: TextbookDelActivity) :
        Observer<List<TextBookCollection>?> {
        override fun onChanged(t: List<TextBookCollection>?) {
            activity.adapter.updateData(t, activity.viewModel.isFirstPage)
            // Selection is cleared on every delivery, so any pending selection is dropped whenever
            // a page arrives. The primary view shows when the list is null or empty.
            activity.adapter.clearSelection()
            activity.binding.setPrimaryVisible(t.isNullOrEmpty())
            //scroll recyclerview to top
            if (activity.viewModel.isFirstPage) {
                // The scroll runs 200 ms later inside lifecycleScope, so it is cancelled if the
                // activity is destroyed first.
                activity.lifecycleScope.launch {
                    delay(200)
                    activity.binding.recyclerView.layoutManager?.scrollToPosition(0)
                }
            }
            activity.updateRemoveLabel()
        }
    }

    private class ItemClickHandler(
        private val adapter: TextbookAdapter,
        private val activity: TextbookDelActivity
    ) : ItemClickListener<BaseCourse> {
        override fun onItemClick(data: BaseCourse, position: Int) {
            // In manage mode a tap only toggles that item's selection; otherwise it opens a
            // single-item delete dialog.
            if (adapter.multipleMode) {
                adapter.toggleSelection(position)
                activity.updateRemoveLabel()
            } else {
                // Every item is assumed to be a TextBookCollection; any other BaseCourse would
                // throw ClassCastException here.
                val textbook = data as TextBookCollection
                val collectId = textbook.id
                OperateConfirmDialog(
                    activity,
                    true,
                    data,
                    collectId,
                    object : OperateConfirmDialog.OnOperateConfirmListener {
                        override fun onConfirm(operateId: String) {
                            // The id given back by the dialog is used, not collectId directly.
                            activity.viewModel.deleteCourses(operateId)
                        }
                    }).show()
            }
        }
    }

    private class ClickHandler(
        private val binding: PracticeActivityDelTextbookBinding,
        private val activity: TextbookDelActivity
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            when (v.id) {
                R.id.tv_manage -> activity.applyManageMode(isManaging = true)
                R.id.tv_select -> {
                    // toggleSelectAll returns true when every item is now selected, which flips
                    // the label to cancel select all.
                    val isSelectAll = activity.adapter.toggleSelectAll()
                    val selectText = if (isSelectAll) {
                        R.string.practice_cancel_select_all
                    } else {
                        R.string.practice_select_all
                    }
                    binding.tvSelect.text = selectText.getStringRes()
                    activity.updateRemoveLabel()
                }

                R.id.tv_remove -> {
                    val ids = activity.adapter.getSelectedIds()
                    // An empty id string means nothing is selected, so the button leaves manage
                    // mode instead of deleting.
                    if (ids.isNullOrEmpty()) {
                        activity.applyManageMode(isManaging = false)
                        return
                    }
                    // The ids are captured now, so a selection change while the dialog is open
                    // does not alter what gets deleted.
                    val callback = DelConfirmCallback(ids, this)
                    DelConfirmDialog(
                        activity,
                        activity.adapter.selectedCount,
                        callback
                    ).show()
                }
            }
        }

        /**
         * Keeps a reference to ClickHandler only to reach the activity's viewModel. The result
         * comes back through deleteDoneData, as for a single delete.
         */
        private class DelConfirmCallback(
            private val ids: String,
            private val listener: ClickHandler
        ) : DelConfirmDialog.OnConfirmListener {
            override fun onConfirm() {
                listener.activity.viewModel.deleteCourses(ids)
            }
        }
    }

}
