/*
 * Shows the user's followed teachers in a five-column focusable grid and supports a manage mode,
 * where clicking a teacher unfollows them, plus an unfollow-all button guarded by a confirmation
 * dialog. Data comes from FollowTeacherViewModel. initData observes teacherList, attaches the view
 * model's scroll listener for paging, then triggers the first load through notifyDataChange. The
 * view model, adapter and dialog are lazy, so first access must come after the binding and host
 * activity exist. Manage mode is held in adapter.showMask, which both the second label and
 * setManageMode set.
 */
package com.velrevex.mod.user.ui.study.follow

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ads.getDimenPixelSize
import app.ads.getDimension2
import app.ads.getStringRes
import app.ads.ifElse
import app.channel.ChannelConfig
import app.dialog.TipsDialog2
import app.route.Router
import app.util.ToastUtils
import com.velrevex.common.adapter.quickadapter.itemdecoration.GridItemDecoration
import com.velrevex.common.bean.Nav
import com.velrevex.common.bean.Teacher
import com.velrevex.common.ui.base.BaseActivity
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusGridLayoutManager
import com.velrevex.mod.user.R
import com.velrevex.mod.user.ui.study.base.BaseStudyFragment
import com.velrevex.mod.user.ui.study.watch.adapter.FollowTeacherAdapter
import org.greenrobot.eventbus.EventBus

class FollowTeacherFragment(
    override val emptyEnabled: Boolean = true,
    override val emptyContent: String = getStringRes(R.string.user_string_study_follow_teacher_empty_content),
    override val emptyButton: String = getStringRes(R.string.user_string_study_collections_empty_button)
) : BaseStudyFragment(emptyEnabled, emptyContent, emptyButton) {

    /**
     * The first access binds the application and subscribes to uiState with this fragment as
     * lifecycle owner, so the subscription is made once per fragment instance.
     */
    private val viewModel: FollowTeacherViewModel by lazy {
        val factory = ViewModelProvider.NewInstanceFactory()
        val application = requireActivity().application
        val model = ViewModelProvider(this, factory).get(FollowTeacherViewModel::class.java)
        model.setApplication(application)
        // Forwards the view model's UI states to this fragment and its activity
        model.uiState.observe(this, Observer { state ->
            when (state.state) {
                // State codes: 1 shows loading, 2 hides it, 3 toasts the message, and 4 and 5 go
                // to the host only when it is a BaseActivity. Other codes are ignored.
                1 -> showLoadingDialog()
                2 -> dismissLoadingDialog()
                3 -> ToastUtils.show(context, state.message)
                4 -> if (requireActivity() is BaseActivity) {
                    (requireActivity() as BaseActivity).showFailureDialog(state.message, state.failure)
                }
                5 -> if (requireActivity() is BaseActivity) {
                    (requireActivity() as BaseActivity).showLoginConfirm(state.message)
                }
            }
        })
        model
    }

    /**
     * Building the adapter also adds grid spacing and binds it to mBinding.itemList with five columns,
     * so it needs the binding to be ready.
     */
    private val adapter by lazy {
        FollowTeacherAdapter(context!!).apply {
            mBinding.itemList.addItemDecoration(GridItemDecoration(getDimension2(R.dimen.qb_px_16), getDimension2(R.dimen.qb_px_16)))
            bindRecyclerView(mBinding.itemList, FocusGridLayoutManager(this@FollowTeacherFragment.context, 5))
            setOnItemClickListener { data: Teacher?, position: Int ->
                if (showMask) {
                    // Before unfollowing, focus moves to the previous cell so it survives the
                    // reload that follows. Position 0 leaves focus where it is.
                    if (position > 0) {
                        mBinding.itemList.layoutManager?.findViewByPosition(position - 1)?.requestFocus()
                    }
                    viewModel.unfollowTeacher(data?.id)
                } else {
                    // Outside manage mode, a click opens the teacher's detail page instead.
                    Router.create().openTeacherDetail(data?.id)
                }
            }
        }
    }

    /**
     * The dialog is built once and reused. The negative button only dismisses it.
     */
    private val dialog: TipsDialog2 by lazy {
        TipsDialog2.Builder().run {
            setTitle(getStringRes(R.string.user_string_dialog_tips_title2))
            setNegativeText(getStringRes(R.string.user_string_dialog_tips_negative))
            setNegativeListener(object : TipsDialog2.ButtonClickListener {
                override fun onButtonClick(v: View, dialog: Dialog) {
                    dialog.dismiss()
                }
            })
            setPositiveText(getStringRes(R.string.user_string_dialog_tips_confirm))
            setPositiveListener(object : TipsDialog2.ButtonClickListener {
                override fun onButtonClick(v: View, dialog: Dialog) {
                    dialog.dismiss()
                    // On success, unfollowAll refetches page 1, which replaces the list.
                    viewModel.unfollowAll()
                    requestNextFocus()
                }
            })
            create(context!!)
        }
    }

    private fun setupUnfollowAllButton() {
        mBinding.tvClear.setText(R.string.user_string_removable_un_follow_all)
        mBinding.tvClear.setPadding(getDimenPixelSize(R.dimen.qb_px_30), 0, getDimenPixelSize(R.dimen.qb_px_30), 0)
    }

    /**
     * The list counts as empty only when a non-null list has arrived and the adapter has no items.
     * While teacherList is null, after an error or a reply with no list, this returns false.
     */
    fun isListEmpty(): Boolean {
        return viewModel.teacherList.value != null && adapter.itemCount <= 0
    }

    fun setManageMode(manageMode: Boolean) {
        adapter.showMask = manageMode
    }

    override fun initData(savedInstanceState: Bundle?) {

        setupUnfollowAllButton()

        mBinding.setListVisible(true)
        // The button shows only when its text is non-empty, unless the debug flag and that
        // specific channel id occur together.
        mBinding.setButtonVisible(emptyButton.isNotEmpty() && (!ChannelConfig.isDebug() || ChannelConfig.getChannelId() != "167"))
        mBinding.itemList.setPadding(getDimenPixelSize(R.dimen.qb_px_30), getDimenPixelSize(R.dimen.qb_px_34), getDimenPixelSize(R.dimen.qb_px_30), getDimenPixelSize(R.dimen.qb_px_34))
        viewModel.apply {

            teacherList.observe(this@FollowTeacherFragment, Observer {
                // A null value means an error or a reply without a list. Focus then goes to the
                // empty-state text in manage mode, or moves on otherwise.
                if (it == null) {
                    if (adapter.showMask) {
                        mBinding.btAction.requestFocus()
                    } else {
                        requestNextFocus()
                    }
                }
                adapter.replaceData(it)
                mBinding.setListVisible(it.isNullOrEmpty())
            })

            // This listener asks the view model for the next page when scrolling reaches the end.
            mBinding.itemList.addOnScrollListener(endlessScrollListener)
        }

        mBinding.setOnClick(object : View.OnClickListener {

            override fun onClick(view: View) {
                when (view) {
                    mBinding.tvManager -> {
                        // The selected state, the label text and the adapter mask change together
                        // so they stay in step.
                        view.isSelected = !view.isSelected
                        (view as TextView).text = view.isSelected.ifElse(
                            getStringRes(R.string.user_string_removable_done),
                            getStringRes(R.string.user_string_removable_manage)
                        )
                        adapter.showMask = view.isSelected
                    }

                    mBinding.tvClear -> {
                        dialog.show()
                    }

                    mBinding.btAction -> {
                        // Posts a RECOMMEND navigation event on the default EventBus and finishes
                        // the host activity.
                        runIfNoTopActivity {
                            EventBus.getDefault().post(Nav.Type.RECOMMEND)
                            activity?.finish()
                        }

                    }

                    else -> {

                    }
                }
            }
        })
        // Starts the initial load once the views and observers are in place.
        notifyDataChange()
    }

    override fun notifyDataChange(reload: Boolean) {
        checkLoginThen {
            // Always fetches page 1 because of fetchPage's default. reload only sets the reset
            // flag given to subscribeEntity.
            viewModel.fetchPage(reset = reload)
        }
    }

}
