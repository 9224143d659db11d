/*
 * Shows one navigation page as a focus-driven grid of page elements, and manages the back-to-top
 * and scroll tips shown over it. Loading runs in two stages through PageViewModel:
 * pageAreaLiveData brings the page config, which builds the PageScaler converter, spacing
 * decoration and padding; areaItemsLiveData then builds the adapter and layout manager, but only
 * once that converter exists. Scroll events compare the layout manager's offset with scrollOffset
 * to toggle the tips through binding flags. A change in user info clears the items, so the next
 * onResume fetches the page again.
 */
package com.velrevex.mod.home.ui.page

import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velrevex.common.adapter.quickadapter.itemdecoration.GridItemDecoration
import com.velrevex.common.bean.Nav
import com.velrevex.common.bean.PageElement2
import com.velrevex.common.bean.UserInfo
import com.velrevex.common.ui.base.BaseActivity
import com.velrevex.common.viewmodel.AppViewModel
import com.velrevex.lib_focushandler.widget.recyclerview.BetterRecyclerView
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.MultiTypeOffsetGridLayoutManager
import com.velrevex.mod.home.R
import com.velrevex.mod.home.databinding.HomeFragmentPageBinding
import com.velrevex.mod.home.ui.page.adapter.PageElementAdapter
import app.channel.ChannelConfig
import app.mine.config.SettingConfigs
import app.dialog.AdDialog
import app.util.ToastUtils
import app.ui.focus.search.FocusSearcher
import pay.page.area.PageScaler

class PageFragment : BasePageFragment<HomeFragmentPageBinding>(R.layout.home_fragment_page) {

    /**
     * Null when the arguments carry no "nav"; fetchData then loads nothing.
     */
    private val nav by lazy { arguments?.getParcelable<Nav?>("nav") }
    private val adId by lazy { arguments?.getString("adId") }
    private var layoutManager: MultiTypeOffsetGridLayoutManager? = null
    private var adapter: PageElementAdapter? = null
    private var itemDecoration: GridItemDecoration? = null
    private var gridScrollListener: RecyclerView.OnScrollListener? = null
    private var adPopup: AdDialog? = null

    /**
     * Polled in onResume; when unset it counts as false, so onRefreshNeeded is not called.
     */
    var refreshCheck: (() -> Boolean)? = null

    /**
     * Built on first access, which also registers the uiState observer, so the first read must
     * happen once the fragment is attached to its activity.
     */
    private val viewModel: PageViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        )[PageViewModel::class.java].apply {
            setApplication(requireActivity().application)
            // UI events posted by the view model, identified by an int code
            uiState.observe(this@PageFragment) { state ->
                when (state.state) {
                    1 -> this@PageFragment.showLoadingDialog()
                    2 -> this@PageFragment.dismissLoadingDialog()
                    3 -> ToastUtils.show(this@PageFragment.context, state.message)
                    // Codes 4 and 5 are ignored when the host activity is not a BaseActivity.
                    4 -> {
                        if (requireActivity() is BaseActivity) {
                            (requireActivity() as BaseActivity).showFailureDialog(
                                state.message,
                                state.failure,
                            )
                        }

                    }

                    5 -> {
                        if (requireActivity() is BaseActivity) {
                            (requireActivity() as BaseActivity).showLoginConfirm(state.message)
                        }
                    }
                }
            }
        }
    }
    /**
     * True while the scroll offset is past the threshold in onScrolled; it also decides whether
     * hasMoreData scrolls to the top.
     */
    private var backTopShown = false
    /**
     * Runs the delayed auto-hide of the scroll tip; every pending message is dropped in
     * applyBackTop and onDestroyView.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Both flags are ignored: each call reloads the page by its code.
     */
    override fun fetchData(refresh: Boolean, useCache: Boolean) {
        nav?.pageCode?.let { viewModel.loadPage(it) }
    }

    /**
     * Returns true only after it has started the scroll to the top, which happens only while the
     * back-top tip is shown.
     */
    override fun hasMoreData(): Boolean {
        if (backTopShown) {
            reloadData()
            return true
        }
        return false
    }

    /**
     * Scrolls the grid to the top rather than fetching data.
     */
    override fun reloadData() {
        mBinding.recyclerView.smoothScrollToPosition(0)
    }

    /**
     * Fades the tip container in and out as its children appear and disappear.
     */
    private fun setupBackTop() {
        mBinding.llScrollTip.layoutTransition = LayoutTransition().apply {
            setAnimator(
                LayoutTransition.APPEARING,
                ObjectAnimator.ofFloat(mBinding.llScrollTip, "alpha", 0f, 1f)
            )
            setAnimator(
                LayoutTransition.DISAPPEARING,
                ObjectAnimator.ofFloat(mBinding.llScrollTip, "alpha", 1f, 0f)
            )
        }
        // Only the back-top view reacts to clicks; it scrolls to the top.
        mBinding.setOnClick {
            when (it.id) {
                R.id.tv_back_top -> {
                    reloadData()
                }
            }
        }
    }

    /**
     * isDown is true for the downward hint, false for the back-to-top tip, and null when the tip
     * is hidden.
     */
    private fun applyBackTop(isTrigger: Boolean, isDown: Boolean? = null) {
        // Cancels an earlier auto-hide so it cannot hide a tip shown after it was scheduled.
        handler.removeCallbacksAndMessages(null)
        mBinding.showScrollTip = isTrigger
        mBinding.isDownScrollTip = isDown
        // In debug channels the back-top button is hidden and only the tip is shown.
        mBinding.showBackTop = !ChannelConfig.isDebug

        // Only the back-to-top tip in debug channels hides itself, three seconds after it appears.
        if (isTrigger && isDown == false && ChannelConfig.isDebug) {
            handler.postDelayed({
                applyBackTop(false)
            }, 3000)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the user-info observer, which points at this fragment.
        AppViewModel.getInstance().userInfoLiveData.removeObserver(userObserver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Keeps a pending auto-hide from touching the binding after the view is gone.
        handler.removeCallbacksAndMessages(null)
        adapter = null
        layoutManager = null
    }

    override fun onResume() {
        super.onResume()
        // Fetches when the items were cleared (for example after a user change) or when the
        // adapter holds nothing yet.
        if (viewModel.areaItemsLiveData.value == null || adapter?.data.isNullOrEmpty()) {
            fetchData()
        }
        // A missing check defaults to a lambda that returns false.
        val refreshCheckResult = refreshCheck ?: { false }
        if (refreshCheckResult() && viewModel.adLiveData.value == null) {
            onRefreshNeeded()
        }
    }

    open fun onRefreshNeeded() {}

    override fun initViews() {
        with(mBinding.recyclerView as BetterRecyclerView) {
            // Sets the focus offset ratio of the grid to 3.
            setOffsetRatio(3)
            setIncludeTopBottomPadding(true)
            setFocusSearchListener(object : FocusSearcher {
                // Moving up from the grid jumps to the header; in any other direction the focused
                // view stays as it is.
                override fun findFocus(focused: View?, direction: Int): View? =
                    if (direction == View.FOCUS_UP) this@PageFragment.headerView else focused

                override fun findFocusFrom(focused: View, direction: Int): View? = findFocus(focused, direction)
            })
        }
        // Each page config rebuilds the converter, decoration and padding, so items are laid out
        // at its scale.
        viewModel.pageAreaLiveData.observe(this) {
            val page = it ?: return@observe
            val configNotNull = page.config ?: return@observe
            viewModel.converter = PageScaler(context!!, configNotNull)
            // Removes the earlier decoration first, so spacing does not add up when the config
            // arrives again.
            itemDecoration?.let { decoration ->
                requireView().findViewById<RecyclerView>(R.id.rv).removeItemDecoration(decoration)
            }
            val spacing = viewModel.converter?.scale(configNotNull.spacing)?.toFloat() ?: 0f
            itemDecoration = GridItemDecoration(spacing, 0f)
            requireView().findViewById<RecyclerView>(R.id.rv).addItemDecoration(itemDecoration!!)
            // The right padding subtracts the spacing the decoration adds after the last column: a
            // scaled margin of 40 with spacing 20 gives 40 on the left and 20 on the right.
            val padding = viewModel.converter?.scale(configNotNull.margin) ?: 0
            requireView().findViewById<ViewGroup>(R.id.rv).setPadding(
                padding,
                SettingConfigs.themeConfig.pagePaddingTop,
                (padding - spacing).toInt(),
                SettingConfigs.themeConfig.pagePaddingBottom
            )
            // The listener from an earlier config emission is replaced, so only one is attached.
            gridScrollListener?.let { listener ->
                requireView().findViewById<RecyclerView>(R.id.rv).removeOnScrollListener(listener)
            }
            gridScrollListener = object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView,
                        newState: Int
                    ) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Glide pauses image requests while the list is dragged or settling and
                        // resumes them once it is idle, so decoding does not slow scrolling.
                        when (newState) {
                            RecyclerView.SCROLL_STATE_IDLE -> {
                                try {
                                    if (context != null) {
                                        Glide.with(requireContext()).resumeRequests()
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            RecyclerView.SCROLL_STATE_DRAGGING -> {
                                try {
                                    if (context != null) {
                                        Glide.with(requireContext()).pauseRequests()
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            RecyclerView.SCROLL_STATE_SETTLING -> {
                                try {
                                    if (context != null) {
                                        Glide.with(requireContext()).pauseRequests()
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // The delta is measured against scrollOffset, the offset from the previous
                        // call, and 0 stands in when no layout manager exists yet.
                        val scroll = (layoutManager?.getCurrentScrollOffset() ?: 0)
                        val scrollDelta = scroll - scrollOffset
                        // Any movement hides the downward hint shown on recommend pages.
                        if (scrollDelta != 0 && mBinding.showScrollTip == true && mBinding.isDownScrollTip == true) {
                            mBinding.showScrollTip = false
                        }
                        val recyclerViewHeight = mBinding.recyclerView.height
                        // For a grid 800 px tall the threshold is 1200 px: scrolling down past it
                        // shows the back-to-top tip, and scrolling back above it hides the tip
                        // again.
                        val threshold = recyclerViewHeight * 1.5f
                        if (scrollDelta > 0 && !backTopShown && scroll >= threshold) {
                            backTopShown = true
                            applyBackTop(true, false)
                        }
                        if (scrollDelta < 0 && backTopShown && scroll < threshold) {
                            backTopShown = false
                            applyBackTop(false)
                        }
                        scrollBy(scrollDelta)
                    }
                }
            requireView().findViewById<RecyclerView>(R.id.rv).addOnScrollListener(gridScrollListener!!)
        }
    }

    override fun loadData() {
        viewModel.areaItemsLiveData.observe(this) {
            // Items are ignored until pageAreaLiveData has set the converter, because the layout
            // manager needs its content width.
            if (viewModel.converter == null) return@observe
            // The adapter and layout manager are built once; later emissions only scroll to the
            // top.
            if (adapter == null) {
                adapter = PageElementAdapter(context!!).apply {
                    // Content width comes from the scaled page config.
                    layoutManager = object : MultiTypeOffsetGridLayoutManager(this@PageFragment.context!!, viewModel.converter!!.contentWidth) {
                        override fun onFocusSearchFailed(
                            focused: View,
                            direction: Int,
                            recycler: RecyclerView.Recycler,
                            state: RecyclerView.State,
                        ): View? {
                            // A failed search downward returns null, so no view is picked past the
                            // last row; the other directions use the default search.
                            return when (direction) {
                                View.FOCUS_DOWN -> {
                                    null
                                }

                                else -> {
                                    super.onFocusSearchFailed(focused, direction, recycler, state)
                                }
                            }
                        }
                    }.also { manager ->
                        manager.spanSizeLookup =
                            object : GridLayoutManager.SpanSizeLookup() {
                                // A missing item takes one span; any other item takes its own
                                // spanSize.
                                override fun getSpanSize(position: Int): Int {
                                    val pageElement = getItem(position) as PageElement2?
                                    if (pageElement == null) return 1
                                    return pageElement.spanSize
                                }
                            }
                    }

                    bindRecyclerView(requireView().findViewById(R.id.rv), layoutManager)
                }
                // Set up only when the adapter is first created, so the click handler and
                // transitions are installed once.
                setupBackTop()
                // Recommend pages open with the downward hint shown.
                if ((nav?.type ?: null) == Nav.Type.RECOMMEND) {
                    applyBackTop(true, true)
                }
            }
            // Every item emission, including the null set by a user change, scrolls back to the
            // top.
            reloadData()
        }

        // One dialog is created lazily and reused for every ad that asks to be shown.
        viewModel.adLiveData.observe(this) {
            if (it.isNeedShow) {
                if (adPopup == null && context != null) {
                    adPopup = AdDialog(context!!)
                }

                adPopup?.setAd(it)
                adPopup?.show()
            }
        }

        // Tied to this fragment's lifecycle and also removed in onDestroy.
        AppViewModel.getInstance().userInfoLiveData.observe(this, userObserver)
    }

    /**
     * Clearing the items makes onResume fetch the page again, so its content matches the new user.
     */
    private val userObserver by lazy {
        Observer<UserInfo?> {
            viewModel.areaItemsLiveData.value = null
        }
    }
}
