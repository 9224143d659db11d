/*
 * Shows the user's collected courses in a focusable two-column grid with an empty state. A manage
 * toggle switches the list into edit mode, where clicking an item deletes it, and a confirm dialog
 * clears all collections. The view model is created lazily with its UI state forwarded to the
 * fragment. The adapter is also lazy, and its factory attaches decoration and a layout manager to
 * `rv`, so the adapter must first be touched after the binding exists. `initData` wires clicks,
 * observes the list and attaches the scroll listener, then starts a login-gated forced load. Item
 * clicks either delete in edit mode or route audio and video courses to different screens.
 */
package com.velrevex.mod.user.ui.study.collection

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.base.common.adapter.binding.callback.ItemClickListener
import app.channel.ChannelConfig
import app.dialog.TipsDialog2
import app.ads.getDimenPixelSize
import app.ads.getDimension2
import app.ads.getStringRes
import app.ads.ifElse
import app.route.Router
import app.dialog.state.DialogState
import app.util.ToastUtils
import com.velrevex.common.adapter.quickadapter.itemdecoration.GridItemDecoration
import com.velrevex.common.bean.CourseCollection
import com.velrevex.common.bean.Nav
import com.velrevex.common.ui.base.BaseActivity
import com.velrevex.common.ui.base.BaseFragment
import com.velrevex.common.ui.base.mvvm.BaseViewModel
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusGridLayoutManager
import com.velrevex.mod.user.R
import com.velrevex.mod.user.ui.study.base.BaseStudyFragment
import com.velrevex.mod.user.ui.study.collection.adapter.CollectionCourseAdapter
import org.greenrobot.eventbus.EventBus

class MyCollectionsFragment(
    override val emptyEnabled: Boolean = true,
    override val emptyContent: String = getStringRes(R.string.user_string_study_collections_empty_content),
    override val emptyButton: String = getStringRes(R.string.user_string_study_collections_empty_button)
) : BaseStudyFragment(emptyEnabled, emptyContent, emptyButton) {

    /**
     * Because the view model is built on first access, the state observer is attached then and is
     * tied to this fragment's lifecycle. Codes 4 and 5 show nothing unless the activity is a
     * `BaseActivity`, and codes other than 1 to 5 are ignored.
     */
    private val vm by lazy {
        val fragment: BaseFragment = this
        val factory = ViewModelProvider.NewInstanceFactory()
        val application = fragment.requireActivity().application
        val model: BaseViewModel = ViewModelProvider(fragment, factory).get(MyCollectionsViewModel::class.java)
        model.setApplication(application)
        // Forwards the view model's UI state to the hosting fragment and activity
        model.uiState.observe(fragment, Observer<DialogState> { state ->
            when (state.state) {
                1 -> fragment.showLoadingDialog()
                2 -> fragment.dismissLoadingDialog()
                3 -> ToastUtils.show(fragment.context, state.message)
                4 -> if (fragment.requireActivity() is BaseActivity) {
                    (fragment.requireActivity() as BaseActivity).showFailureDialog(state.message, state.failure)
                }
                5 -> if (fragment.requireActivity() is BaseActivity) {
                    (fragment.requireActivity() as BaseActivity).showLoginConfirm(state.message)
                }
            }
        })
        // The view model was held as a `BaseViewModel` so it could be attached and observed; this
        // cast restores the concrete type.
        model as MyCollectionsViewModel
    }

    /**
     * Built with `context!!`, so it must first be shown while the fragment is attached. The
     * positive button clears everything, closes the dialog and moves focus out of the list; the
     * negative button only closes it.
     */
    private val tipDialog by lazy {
        TipsDialog2.Builder().apply {
            setTitle(getStringRes(R.string.user_string_dialog_tips_title))
            setNegativeText(getStringRes(R.string.user_string_dialog_tips_negative))
            setPositiveText(getStringRes(R.string.user_string_dialog_tips_positive))
            setNegativeListener(DialogDismissListener())
            setPositiveListener(object : TipsDialog2.ButtonClickListener {
                override fun onButtonClick(v: View, dialog: Dialog) {
                    vm.clearCollections()
                    dialog.dismiss()
                    requestNextFocus()
                }
            })
        }.create(context!!)
    }

    /**
     * `lazy` accepts any `() -> T`, so the factory object serves as the initializer. It runs once,
     * so the decoration and layout manager are added to `rv` only once.
     */
    private val adapter by lazy(CollectionAdapterFactory(this))

    class CollectionAdapterFactory(val fragment: MyCollectionsFragment) : Function0<CollectionCourseAdapter> {
        override fun invoke(): CollectionCourseAdapter {
            val adapter = CollectionCourseAdapter(fragment.context!!)
            fragment.mBinding.itemList.addItemDecoration(GridItemDecoration(
                R.dimen.qb_px_16.getDimension2(),
                R.dimen.qb_px_16.getDimension2()))

            // Two spans per row, laid out vertically.
            val layoutManager = FocusGridLayoutManager(fragment.context, 2)
            layoutManager.orientation = RecyclerView.VERTICAL
            adapter.bindRecyclerView(fragment.mBinding.itemList, layoutManager)
            // The listener keeps the factory so it can reach the fragment and its view model.
            adapter.setOnItemClickListener(CollectionItemClickListener(adapter, this))
            return adapter
        }
    }

    class CollectionItemClickListener(
        private val adapter: CollectionCourseAdapter,
        private val factory: CollectionAdapterFactory
    ) : ItemClickListener<CourseCollection> {
        /**
         * Null items are ignored.
         */
        override fun onItemClick(t: CourseCollection?, position: Int) {
            if (t == null) return

            if (adapter.editMode) {
                // Move focus to the previous item before this one is removed
                if (position > 0) {
                    factory.fragment.mBinding.itemList.layoutManager?.findViewByPosition(position - 1)?.requestFocus()
                }
                // Both the course id and the list position are passed to the view model's delete
                // call.
                factory.fragment.vm.deleteCourse(t.courseId, position)
            } else {
                // In a debug channel, audio courses only show a "not supported" toast. In other
                // channels they open through `openRadioOrCourse` with the `isZclResource` flag.
                if (t.isAudioType && ChannelConfig.isDebug()) {
                    factory.fragment.showToast(getStringRes(R.string.common_string_tv_no_support_audio))
                } else if (t.isAudioType) {
                    Router.create().openRadioOrCourse(t.courseId, t.isZclResource)
                } else {
                    if (t.hasBeforeRecord()) {
                        // Non-audio courses go through `openCollection`, which picks the player
                        // route.
                        factory.fragment.openCollection(t)
                    } else {
                        factory.fragment.openCollection(t)
                    }
                }
            }
        }
    }

    /**
     * `force` is true for the first load from `initData` and false when the base class reloads on
     * resume.
     */
    override fun notifyDataChange(force: Boolean) {
        checkLoginThen { vm.loadPage(showLoading = force) }
    }

    override fun initData(savedInstanceState: Bundle?) {
        mBinding.setListVisible(true)
        // The button is shown only when the empty-button text is not empty and the build is not
        // both a debug channel and channel id "167".
        mBinding.setButtonVisible(emptyButton.isNotEmpty() && !(ChannelConfig.isDebug() && ChannelConfig.getChannelId2() == "167"))

        // Left and right padding use the 29 dimension, top and bottom the 34 dimension.
        mBinding.itemList.setPadding(
            R.dimen.qb_px_29.getDimenPixelSize(),
            R.dimen.qb_px_34.getDimenPixelSize(),
            R.dimen.qb_px_29.getDimenPixelSize(),
            R.dimen.qb_px_34.getDimenPixelSize()
        )

        mBinding.setOnClick(object : View.OnClickListener {
            override fun onClick(v: View) {

                when (v) {
                    // `tvClear` opens the clear-all confirmation.
                    mBinding.tvClear -> {
                        tipDialog.show()
                    }
                    mBinding.tvManager -> {
                        // Each click flips the selection, swaps the label between "done" and
                        // "manage", and mirrors the state into `adapter.editMode`. The base
                        // class's `onPause` clicks this view when it is selected, which turns edit
                        // mode off.
                        v.isSelected = !v.isSelected
                        (v as TextView).text =
                            v.isSelected.ifElse(getStringRes(R.string.user_string_removable_done),
                                getStringRes(R.string.user_string_removable_manage))
                        adapter.editMode = v.isSelected
                    }
                    // When this activity is not on top, it calls `EventBus.c().l` with
                    // `Nav.Type.RECOMMEND` and finishes the activity; otherwise the base class
                    // opens home.
                    mBinding.btAction -> runIfNoTopActivity {
                        EventBus.getDefault().post(Nav.Type.RECOMMEND)
                        activity?.finish()
                    }
                }
            }
        })

        vm.listLiveData.observe(this, object : Observer<List<CourseCollection>> {
            override fun onChanged(data: List<CourseCollection>) {
                // A null list moves focus to `btAction` in edit mode, or to the host's
                // next-focus view otherwise.
                if (data == null) {
                    if (adapter.editMode) {
                        mBinding.btAction.requestFocus()
                    } else {
                        requestNextFocus()
                    }
                }
                adapter.replaceData(data)
                // Passes true for a null or empty list, the same value `initData` sets before any
                // data arrives.
                mBinding.setListVisible(data.isNullOrEmpty())
            }
        })

        // Scrolling of `rv` is reported to the view model's listener.
        mBinding.itemList.addOnScrollListener(vm.scrollListener)

        // The first load is forced and runs only if the user is logged in.
        notifyDataChange()
    }

    /**
     * Returns false before the list live data has any value, even while the adapter is empty.
     */
    fun isListEmpty() = vm.listLiveData.value != null && adapter.itemCount <= 0

    class DialogDismissListener : TipsDialog2.ButtonClickListener {
        override fun onButtonClick(v: View, dialog: Dialog) {
            dialog.dismiss()
        }
    }

    /**
     * Routes in this order: a ZCL resource opens the web video, a course with a previous record
     * opens the player at `beforeResourceId`, and any other course opens the basic player.
     */
    fun openCollection(t: CourseCollection) {
        if (t.isZclResource) Router.create().openVideoWeb(t.courseId)
        else if (t.hasBeforeRecord()) Router.create().openPlayer(t.courseId, t.beforeResourceId)
        else Router.create().openPlayerBasic(t.courseId)
    }

    /**
     * Changes only the adapter; `tvManager` keeps its selected state and label.
     */
    fun setEditMode(mode: Boolean) {
        adapter.editMode = mode
    }
}
