/*
 * Shows one navigation page as a grid of elements whose layout is scaled from a page design config
 * served by PageViewModelV2. `loadData` subscribes for good to `areaLive` and `elementsLive`. An
 * area config builds the `sizer`, spacing, padding and a scroll listener. Element lists are then
 * pushed into the lazily built adapter, but only once a `sizer` exists, because building the
 * adapter reads `sizer!!`. Scrolling past 1.5 list heights shows a back-to-top tip, and every
 * back-to-top action just smooth-scrolls to position 0. `onResume` fetches again whenever data,
 * sizer or adapter contents are missing.
 */
package com.velrevex.mod.home.ui.page

import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velrevex.common.adapter.quickadapter.QuickTvAdapter
import com.velrevex.common.adapter.quickadapter.itemdecoration.GridItemDecoration
import com.velrevex.common.bean.Nav
import com.velrevex.common.bean.PageArea2
import com.velrevex.common.bean.PageElement2
import com.velrevex.common.bean.UserInfo
import com.velrevex.common.bean.event.ClearData
import com.velrevex.common.ui.base.BaseActivity
import com.velrevex.common.viewmodel.AppViewModel
import com.velrevex.common.viewmodel.operation.OpAppViewModel
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.MultiTypeOffsetGridLayoutManager
import com.velrevex.mod.home.R
import com.velrevex.mod.home.databinding.HomeFragmentPageV2Binding
import com.velrevex.mod.home.ui.page.adapter.PageElementAdapter
import com.velrevex.mod.home.ui.page.adapter.PageElementAdapter2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.channel.ChannelConfig
import app.mine.config.SettingConfigs
import app.dialog.state.DialogState
import app.util.Logger
import app.util.ToastUtils
import app.ads.addFloatAdView
import app.ads.getDimenPixelSize
import app.ui.focus.search.FocusSearcher
import pay.page.area.ScaledPageArea

class PageFragment2: BasePageFragment<HomeFragmentPageV2Binding>(R.layout.home_fragment_page_v2) {

    companion object {
        /**
         * @param nav 对应的菜单
         * @param sideNav 当前页是否为侧边栏
         */
        fun newInstance(nav: Nav?, sideNav: Boolean = false): PageFragment2 {
            val fragment = PageFragment2()
            val bundle = Bundle()
            bundle.putParcelable("nav", nav)
            bundle.putBoolean("sideNav", sideNav)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val nav //对应的菜单
            : Nav? by lazy { arguments?.getParcelable("nav") }
    private val sideNav //是否为当前页侧边栏
            : Boolean by lazy { arguments?.getBoolean("sideNav") ?: false }

    /**
     * Scoped to this fragment through `NewInstanceFactory`, so PageViewModelV2 is built with no
     * arguments and gets the application afterwards. The state observer is attached once, on first
     * access, with the fragment as lifecycle owner. Unknown state types are ignored, and types 4
     * and 5 do nothing unless the host activity is a BaseActivity.
     */
    private val viewModel: PageViewModelV2 by lazy {
        val application = requireActivity().application
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(PageViewModelV2::class.java).apply {
            setApplication(application)
            //根据状态事件显示加载、提示或对话框
            uiState.observe(this@PageFragment2, Observer<DialogState> { state ->
                when (state.state) {
                    1 -> this@PageFragment2.showLoadingDialog()
                    2 -> this@PageFragment2.dismissLoadingDialog()
                    3 -> ToastUtils.show(this@PageFragment2.context, state.message)
                    4 -> if (this@PageFragment2.requireActivity() is BaseActivity) {
                        (this@PageFragment2.requireActivity() as BaseActivity).showFailureDialog(state.message, state.failure)
                    }
                    5 -> if (this@PageFragment2.requireActivity() is BaseActivity) {
                        (this@PageFragment2.requireActivity() as BaseActivity).showLoginConfirm(state.message)
                    }
                }
            })
        }
    }

    private var pageWidth: Int? = null //当前页的设计稿宽度
    /**
     * First access creates `layoutManager`, binds `rv` and sets up back-to-top, and it requires
     * `viewModel.sizer` to be non-null. `pageWidth` is read only here, so a later area config does
     * not change the width the adapter was built with.
     */
    private val elementAdapter: QuickTvAdapter<PageElement2> by lazy {
        val adapter = if (ChannelConfig.isCustomCommonFlag && ChannelConfig.isDebug) {
            PageElementAdapter(context!!)
        } else {
            PageElementAdapter2(context!!, pageWidth)
        }
        val width = viewModel.sizer!!.contentWidth
        layoutManager = object : MultiTypeOffsetGridLayoutManager(context!!, width) {
            override fun onFocusSearchFailed(
                focused: View, direction: Int,
                recycler: RecyclerView.Recycler, state: RecyclerView.State
            ): View? {
                // Returning null keeps focus where it is while the list scrolls 120 px, so a later
                // key press can find newly laid-out items below. Other directions use the default
                // search.
                if (direction == View.FOCUS_DOWN) { //向下查找焦点失败时继续向下滚动
                    mBinding.recyclerView.smoothScrollBy(0, 120)
                    return null
                }
                return super.onFocusSearchFailed(focused, direction, recycler, state)
            }
        }
        layoutManager?.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Positions with no item take a single span.
                return adapter.getItem(position)?.spanSize ?: 1
            }
        })
        adapter.bindRecyclerView(mBinding.recyclerView, layoutManager)
        setupBackTop() //设置点击回到顶部和滚动回到顶部提示
        // Recommend pages start with the downward-scroll tip showing, and the scroll listener
        // hides it on the first movement.
        if (nav?.type == Nav.Type.RECOMMEND) {
            applyBackTop(true, true)
        }
        return@lazy adapter
    }

    /**
     * Setting `elementsLive` to null makes `elementsObserver` replace the adapter data with null.
     * Only a recommend page that is not marked in OpAppViewModel requests promotion 1 again, and
     * only when a user exists.
     */
    private val userObserver: Observer<UserInfo?> by lazy { //用户状态改变的时候，重置数据
        Observer {
            //清空当前数据
            viewModel.elementsLive.value = null
            if (ChannelConfig.hasUser()) {
                if (nav?.type == Nav.Type.RECOMMEND && !OpAppViewModel.instance.isClassMarked(
                        javaClass.name
                    )) {
                    viewModel.loadPromotion(1)
                }
            }
        }
    }

    /**
     * Bound to the main looper, so the delayed auto-hide in `applyBackTop` runs on the UI thread.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private var layoutManager: MultiTypeOffsetGridLayoutManager? = null
    private var backTopShown = false
    private var itemDecoration: GridItemDecoration? = null
    private var gridScrollListener: RecyclerView.OnScrollListener? = null

    //onResume 时满足该条件则调用 onRefreshNeeded
    var refreshCondition: (() -> Boolean)? = null

    open fun onRefreshNeeded() {
    }

    //设置点击回到顶部和滚动回到顶部提示
    private fun setupBackTop() {
        // Children added to or removed from `llScrollTip` fade in from alpha 0 and fade out to
        // alpha 0 instead of popping.
        val transition = LayoutTransition()
        transition.setAnimator(
            LayoutTransition.APPEARING, ObjectAnimator.ofFloat(
                mBinding.llScrollTip, "alpha", 0f, 1f
            )
        )
        transition.setAnimator(
            LayoutTransition.DISAPPEARING, ObjectAnimator.ofFloat(
                mBinding.llScrollTip, "alpha", 1f, 0f
            )
        )
        mBinding.llScrollTip.layoutTransition = transition
        mBinding.setOnClick { v: View ->
            if (v.id == R.id.tv_back_top) {
                reloadData()
            }
        }
    }

    //页面顶部弹出返回顶部显示逻辑
    private fun applyBackTop(
        show: Boolean,
        isDownTips: Boolean? = null
    ) {
        // Clearing pending callbacks first means each call cancels any earlier 3 s auto-hide, so
        // an older timer cannot hide a newer tip.
        handler.removeCallbacksAndMessages(null)
        mBinding.showBackTop = show
        mBinding.isDownScrollTip = isDownTips
        // The scroll tip is hidden in debug builds, yet the auto-hide below runs only in debug
        // builds and only for the non-downward tip.
        mBinding.showScrollTip = !ChannelConfig.isDebug
        if (show && isDownTips == false && ChannelConfig.isDebug) //3s 后自动隐藏
            handler.postDelayed({ applyBackTop(false) }, 3000)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClearPageData(clearData: ClearData) {
        // Only pages the user cannot see are cleared. The visible page keeps its data and scroll
        // listeners.
        if (!visibleToUser) {
            viewModel.areaLive.value = null
            viewModel.elementsLive.value = null
            if (viewModel.sizer != null) elementAdapter.data?.clear()
            mBinding.recyclerView.clearOnScrollListeners()
            Logger.logDebug("PageFragment", "clearData")
        }
    }

    private val pageAreaObserver: Observer<PageArea2> by lazy {
        Observer {
            if (it != null && it.config != null) {
                val config = it.config!!
                pageWidth = config.width
                // A side-nav page passes the current `rv` width to ScaledPageArea, while other
                // pages pass 0.
                viewModel.sizer = ScaledPageArea(
                    context!!, config,
                    if (sideNav) mBinding.recyclerView.width else 0
                )
                // The previous decoration is removed first so that repeated area configs do not
                // stack spacing.
                if (itemDecoration != null) {
                    mBinding.recyclerView.removeItemDecoration(itemDecoration!!)
                }
                val space = viewModel.sizer?.scale(config.spacing)?.toFloat() ?: 0f
                itemDecoration = GridItemDecoration(space, 0f)
                mBinding.recyclerView.addItemDecoration(itemDecoration!!)
                val margin = viewModel.sizer?.scale(config.margin) ?: 0
                // With a scaled margin of 40 and spacing of 16, the left padding is 40 and the
                // right padding is 24. The right edge then looks like the left once the decoration
                // adds spacing beside each item.
                val halfSpacing = margin - space
                mBinding.recyclerView.setPadding(
                    margin,
                    SettingConfigs.themeConfig.pagePaddingTop,
                    halfSpacing.toInt(),
                    SettingConfigs.themeConfig.pagePaddingBottom
                )
                // The listener from an earlier area config is replaced, so only one is attached.
                // `deltaY` is the layout manager's offset minus the offset kept by
                // `getScrollOffset()`, and that delta is then handed to `scrollBy`.
                gridScrollListener?.let { mBinding.recyclerView.removeOnScrollListener(it) }
                gridScrollListener = object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        val scrollOffset = layoutManager?.getCurrentScrollOffset() ?: 0
                        val deltaY = scrollOffset - this@PageFragment2.scrollOffset
                        if (deltaY != 0) {
                            // Any real movement dismisses the initial downward tip set for
                            // recommend pages.
                            if (mBinding.showBackTop == true && mBinding.isDownScrollTip == true)
                                mBinding.showBackTop = false
                        }
                        // If the list is 800 px tall, the trigger is 1200. The tip appears when
                        // scrolling down reaches 1200 and goes away when scrolling up drops below
                        // it. `backTopShown` stops repeated calls while staying on the same side.
                        val triggle = mBinding.recyclerView.height * 1.5f
                        //页面向下滚动大于 1.5 个列表高度显示返回顶部提示
                        if (deltaY > 0 && !backTopShown && scrollOffset >= triggle) {
                            backTopShown = true
                            applyBackTop(true, false)
                        }
                        if (deltaY < 0 && backTopShown && scrollOffset < triggle) {
                            backTopShown = false
                            applyBackTop(false)
                        }
                        scrollBy(deltaY)
                    }
                }
                mBinding.recyclerView.addOnScrollListener(gridScrollListener!!)
            }
        }
    }

    private val elementsObserver: Observer<List<PageElement2>?> by lazy {
        Observer {
            // Lists that arrive before an area config are dropped, because touching
            // `elementAdapter` without a `sizer` would throw. The next `onResume` fetches them
            // again.
            if (viewModel.sizer != null) {
                // elementAdapter is built once per fragment, so a view made again for this same
                // fragment takes the adapter and layout manager over from the old list.
                if (elementAdapter.recyclerView2 !== mBinding.recyclerView) {
                    elementAdapter.recyclerView2?.layoutManager = null
                    elementAdapter.bindRecyclerView(mBinding.recyclerView, layoutManager)
                    setupBackTop()
                }
                elementAdapter.replaceData(it)
                // A pending refresh request scrolls back to the top after the new data is in, then
                // clears the flag.
                if (needsRefresh) {
                    reloadData()
                    needsRefresh = false
                }
                if (ChannelConfig.hasUser()) {
                    // Only the first pad code is queried.
                    ChannelConfig.padCodes?.let { codes ->
                        codes.firstOrNull()?.let { viewModel.fetchKeyStatus(it) }
                    }
                }
            }
        }
    }

    /**
     * `show` is not used, and a nav without a page code fetches nothing.
     */
    override fun fetchData(show: Boolean, scrollToTop: Boolean) {
        nav?.pageCode?.let { pageCode ->
            viewModel.initPageList(pageCode, scrollToTop)
        }
    }

    /**
     * When the back-to-top tip is showing, this consumes the call by scrolling to the top and
     * returns true. Otherwise it returns false.
     */
    override fun hasMoreData(): Boolean {
        //回到顶部提示显示时，先滚动回顶部
        return if (backTopShown) {
            reloadData()
            true
        } else {
            false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Observers added with `observeForever` are not tied to any lifecycle, so they must be
        // removed here or the ViewModel keeps calling into this fragment.
        viewModel.areaLive.removeObserver(pageAreaObserver)
        viewModel.elementsLive.removeObserver(elementsObserver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops a pending auto-hide so it cannot write to the binding after the view is gone.
        handler.removeCallbacksAndMessages(null)
        // initViews and loadData run again for the next view of this same fragment.
        dataLoaded = false
    }

    override fun onResume() {
        super.onResume()
        // Fetches when there is no list or no sizer yet. When both exist but the adapter is empty,
        // it fetches again too.
        if (viewModel.elementsLive.value == null || viewModel.sizer == null) {
            fetchData()
        } else {
            if (elementAdapter.data?.isEmpty() == true) { //异常情况
                fetchData()
            }
        }
        // `onRefreshNeeded` runs only when a condition is set, it returns true, and `adLive` holds
        // no value.
        if (refreshCondition?.invoke() == true && viewModel.adLive.value == null) {
            onRefreshNeeded()
        }
    }

    override fun initViews() {
        // `onClearPageData` receives ClearData events only on channel "75", because the event bus
        // is registered only there.
        if (ChannelConfig.channelId2 == "75") {
            registerEventBus()
        }
        mBinding.viewModel = viewModel
        mBinding.recyclerView.setOffsetRatio(3)
        mBinding.recyclerView.setIncludeTopBottomPadding(true)
        //向上查找焦点时返回头部视图
        mBinding.recyclerView.setFocusSearchListener(object : FocusSearcher {
            override fun findFocusFrom(focused: View, direction: Int): View? {
                return findFocus(focused, direction)
            }

            override fun findFocus(view: View?, direction: Int): View? {
                // Moving up leaves the list for `headerView`. Any other direction returns the view
                // passed in, so the list's own handling decides.
                return if (direction == View.FOCUS_UP) headerView else view
            }
        })
    }

    override fun loadData() {
        viewModel.areaLive.observeForever(pageAreaObserver)
        viewModel.elementsLive.observeForever(elementsObserver)
        // Column updates apply only when the adapter is the PageElementAdapter variant, which is
        // built only in debug builds with the custom common flag.
        if (!ChannelConfig.padCodes.isNullOrEmpty()) {
            viewModel.messageLive.observe(viewLifecycleOwner, Observer {
                if (elementAdapter is PageElementAdapter) {
                    (elementAdapter as PageElementAdapter).updateSelectedTypes(it)
                    elementAdapter.notifyDataSetChanged()
                }
            })
        }
        AppViewModel.instance.userInfoLiveData.observe(viewLifecycleOwner, userObserver)
        // The promotion is shown as a floating view over `rootFrame`, 100 px dimension resource in
        // size, and only on unmarked recommend pages.
        if (nav?.type == Nav.Type.RECOMMEND && !OpAppViewModel.instance.isClassMarked(
                PageFragment2::class.java.name
            )) {
            viewModel.promotionLiveData.observe(viewLifecycleOwner) {
                addFloatAdView(mBinding.rootFrame, it, getDimenPixelSize(R.dimen.qb_px_100))
            }
            viewModel.loadPromotion(1)
        }
    }

    override fun reloadData() {
        // No new data is requested. This only smooth-scrolls to the first item, and the scroll
        // listener then hides the tip once the offset drops below the trigger.
        mBinding.recyclerView.smoothScrollToPosition(0)
    }

    override fun onExtraSetup() {
        // Unlike `fetchData`, this goes through `loadPage` with fixed flags rather than
        // `initPageList`.
        nav?.pageCode?.let { pageCode ->
            viewModel.loadPage(pageCode, false, true)
        }
    }
}
