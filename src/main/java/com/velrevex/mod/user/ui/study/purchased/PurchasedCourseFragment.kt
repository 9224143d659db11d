/*
 * Shows the user's purchased courses in a two-column grid that loads page by page from
 * PurchasedCourseViewModel. initData wires up the list observer, padding, scroll listener and
 * empty-state button, then asks for the first page. PurchasedListObserver feeds each result into
 * the adapter, and FragmentEventObserver turns the view model's uiState into dialogs and toasts.
 */
package com.velrevex.mod.user.ui.study.purchased

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ads.getDimenPixelSize
import app.ads.getDimension2
import app.ads.getStringRes
import com.velrevex.common.adapter.quickadapter.itemdecoration.GridItemDecoration
import com.velrevex.common.bean.Nav
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusGridLayoutManager
import com.velrevex.mod.user.R
import com.velrevex.mod.user.ui.study.base.BaseStudyFragment
import com.velrevex.mod.user.ui.study.purchased.adapter.PurchasedCourseAdapter
import org.greenrobot.eventbus.EventBus

/**
 * 已购课程
 */
internal class PurchasedCourseFragment(
    override val emptyEnabled: Boolean = false,
    override val emptyContent: String = R.string.user_string_study_purchased_empty_content.getStringRes(),
    override val emptyButton: String = R.string.user_string_study_purchased_empty_button.getStringRes()
) : BaseStudyFragment(emptyEnabled, emptyContent, emptyButton) {

    /**
     * The view model is built on first access, which also sets its application and subscribes
     * uiState, so that first access must happen while the fragment is attached to an activity.
     */
    val viewModel: PurchasedCourseViewModel by lazy {
        val factory = ViewModelProvider.NewInstanceFactory()
        ViewModelProvider(
            this,
            factory
        ).get(PurchasedCourseViewModel::class.java).apply {
            application = requireActivity().application
            uiState.observe(this@PurchasedCourseFragment, FragmentEventObserver(this@PurchasedCourseFragment))
        }
    }
    /**
     * First access binds the adapter to itemList with a two-column FocusGridLayoutManager and
     * qb_px_16 spacing; context!! throws if the fragment is detached.
     */
    val adapter: PurchasedCourseAdapter by lazy {
        with(PurchasedCourseAdapter(context!!)) {
            bindRecyclerView(mBinding.itemList, FocusGridLayoutManager(this@PurchasedCourseFragment.context, 2))
            mBinding.itemList.addItemDecoration(GridItemDecoration(R.dimen.qb_px_16.getDimension2(), R.dimen.qb_px_16.getDimension2()))
            this
        }
    }

    override fun initData(bundle: Bundle?) {
        viewModel.purchasedListLiveData.observe(this, PurchasedListObserver(viewModel, this))
        mBinding.setListVisible(true)
        mBinding.setButtonVisible(true)
        mBinding.itemList.setPadding(
            R.dimen.qb_px_29.getDimenPixelSize(),
            R.dimen.qb_px_34.getDimenPixelSize(),
            R.dimen.qb_px_29.getDimenPixelSize(),
            R.dimen.qb_px_34.getDimenPixelSize()
        )
        mBinding.itemList.addOnScrollListener(viewModel.scrollListener)
        // Only bt_action reacts: it posts Nav.Type.BOUTIQUE on the default EventBus and then
        // closes the host activity.
        mBinding.setOnClick(View.OnClickListener { view ->
            if (view.id == R.id.bt_action) {
                runIfNoTopActivity {
                    EventBus.getDefault().post(Nav.Type.BOUTIQUE)
                    activity?.finish()
                }
            }
        })
        notifyDataChange()
    }

    /**
     * requestPage gets no page number here, so every call starts again at page 1; isRefresh is
     * only passed through to the request.
     */
    override fun notifyDataChange(isRefresh: Boolean) {
        checkLoginThen {
            viewModel.requestPage(refresh = isRefresh)
        }
    }

    /**
     * PurchasedListObserver calls this when a null list arrives, as happens after a failed
     * request.
     */
    fun showEmpty() {
        requestNextFocus()
    }

}
