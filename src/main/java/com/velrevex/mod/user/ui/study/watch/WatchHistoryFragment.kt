/*
 * Shows the user's play history in a four-column focusable grid, with an edit mode where clicking
 * a record deletes it and a confirm dialog whose positive button deletes with a null record. Data
 * comes from WatchHistoryViewModel: recordsLiveData feeds the adapter and the list/empty
 * visibility, while uiState drives loading dialogs, toasts, failure dialogs and login prompts. The
 * view model, adapter and dialog are lazy, so the first reference in initData creates and wires
 * them. The adapter binds to mBinding.itemList, so that binding must exist first. Outside edit mode, a
 * click opens an audio or video route chosen by the record's type and its isZclResource flag.
 */
package com.velrevex.mod.user.ui.study.watch

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import app.base.common.adapter.binding.callback.ItemClickListener
import app.ads.getDimenPixelSize
import app.ads.getStringRes
import app.ads.ifElse
import app.channel.ChannelConfig
import app.dialog.TipsDialog2
import app.route.Router
import app.util.ToastUtils
import app.focus.FocusHandlerManager

import com.velrevex.common.bean.Nav
import com.velrevex.common.bean.PlayRecord
import com.velrevex.common.ui.base.BaseActivity
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusGridLayoutManager
import com.velrevex.mod.user.R
import com.velrevex.mod.user.ui.study.base.BaseStudyFragment
import com.velrevex.mod.user.ui.study.watch.adapter.WatchHistoryAdapter

import org.greenrobot.eventbus.EventBus

class WatchHistoryFragment(override val emptyEnabled: Boolean = true,
                           override val emptyContent: String = getStringRes(R.string.user_string_study_watch_empty_content),
                           override val emptyButton: String = getStringRes(R.string.user_string_study_collections_empty_button)) :
        BaseStudyFragment(emptyEnabled, emptyContent, emptyButton) {

    /**
     * Index of the row that receives focus after a delete in edit mode. It stays -1 until the
     * first such delete.
     */
    private var focusPosition: Int = -1

    /**
     * Built on its first show. The positive button dismisses the dialog, calls deleteRecord with
     * null instead of a single record, then moves focus on.
     */
    private val dialog by lazy {
        TipsDialog2.Builder().let {
            it.setTitle(getStringRes(R.string.user_string_dialog_tips_title))
            it.setNegativeText(getStringRes(R.string.user_string_dialog_tips_negative))
            it.setPositiveText(getStringRes(R.string.user_string_dialog_tips_positive))
            it.setNegativeListener(DismissListener())
            it.setPositiveListener(object : TipsDialog2.ButtonClickListener {
                override fun onButtonClick(v: View, dialog: Dialog) {
                    dialog.dismiss()
                    viewModel.deleteRecord(null)
                    requestNextFocus()
                }
            })
            // context!! throws if the fragment is detached when the dialog is first built.
            it.create(context!!)
        }
    }

    /**
     * NewInstanceFactory cannot pass the application, so setApplication injects it right after
     * creation. uiState is observed once, with this fragment as owner, on first access.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
                .get(WatchHistoryViewModel::class.java)
                .also {
                    it.setApplication(requireActivity().application)
                    it.uiState.observe(this, Observer { dialogState ->
                        when (dialogState.state) {
                            1 -> {
                                showLoadingDialog()
                            }
                            2 -> {
                                dismissLoadingDialog()
                            }
                            3 -> {
                                ToastUtils.show(context, dialogState.message)
                            }
                            4 -> {
                                val a: FragmentActivity = requireActivity()
                                if(a is BaseActivity){
                                    a.showFailureDialog(dialogState.message, dialogState.failure)
                                }
                            }
                            5 -> {
                                val a: FragmentActivity = requireActivity()
                                if(a is BaseActivity){
                                    a.showLoginConfirm(dialogState.message)
                                }
                            }
                        }
                    })
                }
    }
    private val adapter: WatchHistoryAdapter by lazy {
        val layoutManager = FocusGridLayoutManager(context, 4).apply {
            orientation = RecyclerView.VERTICAL
        }
        WatchHistoryAdapter(context!!).also {
            // This call attaches the adapter and its layout manager to mBinding.itemList, so the first
            // access to adapter needs the view binding to be ready.
            it.bindRecyclerView(mBinding.itemList, layoutManager)
            it.setOnItemClickListener(object : ItemClickListener<PlayRecord> {
                override fun onItemClick(record: PlayRecord?, position: Int) {
                    // Null records and date rows do nothing on click, in either mode.
                    if (record == null || record.isDate) {
                        return
                    }
                    if (it.editMode) {
                        // Before the delete, focus moves to the previous row. For example,
                        // clicking position 5 focuses 4, while positions 0 and 1 leave focus where
                        // it is.
                        if (position > 1) {
                            focusPosition = position - 1
                            val v = mBinding.itemList.layoutManager?.findViewByPosition(focusPosition)
                            v?.requestFocus()
                        }
                        // The record to delete is read again from the adapter by position rather
                        // than taken from the click argument.
                        viewModel.deleteRecord(it.getItem(position) as PlayRecord)
                    } else {
                        // 播放器启动相关
                        if (record.isAudio() && ChannelConfig.isDebug()) {
                            showToast(getString(R.string.common_string_tv_no_support_audio))
                        } else if (record.isAudio()) {
                            // In non-debug builds, isZclResource picks the web route over the
                            // native player. Video records follow the same split below.
                            if (record.isZclResource()) {
                                Router.create().openRadioWeb(record.courseId)
                            } else {
                                Router.create().openRadioPlayer(record.courseId,
                                        record.resourceId,
                                        record.length)
                            }
                        } else {
                            if (record.isZclResource()) {
                                Router.create().openVideoWeb(record.courseId)
                            } else {
                                Router.create().openPlayer(record.courseId, record.resourceId)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * True only after the records have loaded at least once (the LiveData value is non-null) and
     * the adapter holds no items. Before the first load it returns false.
     */
    fun isListEmpty(): Boolean {
        return viewModel.recordsLiveData.value != null && adapter.itemCount <= 0
    }

    fun setEditMode(mode: Boolean) {
        adapter.editMode = mode
    }

    /**
     * Records load only if checkLoginThen runs the block, and reset is passed straight to
     * loadRecords.
     */
    override fun notifyDataChange(reset: Boolean) {
        checkLoginThen {
            viewModel.loadPage(showLoading = reset)
        }
    }

    override fun initData(arguments: Bundle?) {
        // 按钮显示逻辑
        mBinding.setListVisible(true)
        // The empty-state button shows only when emptyButton is non-empty, and it is hidden in
        // debug builds on channel id "167".
        binding@ mBinding.setButtonVisible(
                emptyButton.length > 0
                        && !(ChannelConfig.isDebug()
                        && ChannelConfig.getChannelId2() == "167")
        )
        mBinding.itemList.setPadding(
                getDimenPixelSize(R.dimen.qb_px_14ss),
                getDimenPixelSize(R.dimen.qb_px_10),
                getDimenPixelSize(R.dimen.qb_px_15ss),
                0)
        // 播放历史观察数据变化
        viewModel.recordsLiveData.observe(this, Observer<List<PlayRecord>?> {
            // On a null list, focus goes to btAction in edit mode and to the next target
            // otherwise. The adapter is then replaced with that null list.
            if (it == null) {
                if (adapter.editMode) {
                    mBinding.btAction.requestFocus()
                } else {
                    requestNextFocus()
                }
            }
            adapter.replaceData(it)
            mBinding.setListVisible(it.isNullOrEmpty())
            if (ChannelConfig.isDebug()) {
                // In debug builds, after 20 ms the focus handler releases the activity and makes
                // its focus-state view visible again.
                Handler().postDelayed({
                    FocusHandlerManager.getDefault().releaseActivity(activity)
                    FocusHandlerManager.getDefault().getFocusState(activity)?.getView()?.visibility =
                            View.VISIBLE
                }, 20)
            }
        })
        // 滚动监听
        mBinding.itemList.addOnScrollListener(viewModel.endlessScrollListener)
        // 点击事件
        mBinding.setOnClick(View.OnClickListener {
            when (it) {
                mBinding.tvManager -> {
                    // The second label toggles between manage and done text, and its selected
                    // state is what sets the adapter's editMode.
                    it.isSelected = !it.isSelected
                    (it as TextView).text = it.isSelected.ifElse(
                            getStringRes(R.string.user_string_removable_done),
                            getStringRes(R.string.user_string_removable_manage))
                    adapter.editMode = it.isSelected
                }
                // The first label opens the lazily built confirm dialog.
                mBinding.tvClear -> dialog.show()
                mBinding.btAction -> {
                    // Only if runIfNoTopActivity runs the block, this posts RECOMMEND on the event
                    // bus and finishes the host activity.
                    runIfNoTopActivity {
                        EventBus.getDefault().post(Nav.Type.RECOMMEND)
                        activity?.finish()
                    }
                }
            }
        })
        // The first load runs after the observers above are registered, so its result reaches
        // them.
        notifyDataChange()
    }

    /**
     * The negative button only closes the dialog and leaves the records untouched.
     */
    private class DismissListener : TipsDialog2.ButtonClickListener {
        override fun onButtonClick(v: View, dialog: Dialog) {
            dialog.dismiss()
        }
    }
}
