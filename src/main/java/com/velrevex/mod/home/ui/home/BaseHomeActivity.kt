/*
 * Base activity for a tabbed home screen that keeps a nav RecyclerView adapter and a ViewPager of
 * page fragments in step. HomeNavContract supplies the views and the nav height, and it gets the
 * first say over key and touch events. Nav selection drives the pager through the selection
 * listener, while swipes drive the nav back through a page-change listener. Subclasses call
 * setupUiHelper once the binding exists and setupPager with the nav list. Nav.Type events from the
 * event bus and selectPosition calls both route selection through the nav adapter.
 */
package com.velrevex.mod.home.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import app.channel.ChannelConfig
import app.home.navui.HomeNavContract
import app.home.navui.OnHomeUiEventListener
import com.velrevex.common.adapter.FragmentStateAdapterImpl
import com.velrevex.common.bean.Nav
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusLinearLayoutManager
import com.velrevex.mod.home.ui.home.adapter.BaseNavAdapter
import com.velrevex.mod.home.ui.page.BaseHomeFragment
import com.velrevex.mod.home.ui.page.BasePageFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseHomeActivity<VB : ViewDataBinding>(
    private val uiHelper: HomeNavContract
) : BaseViewBindingActivity<VB>(uiHelper.navHeightPx) {

    /**
     * Created on first access; its RecyclerView uses a vertical layout when uiHelper.isRefreshing
     * is true and a horizontal one otherwise.
     */
    val navAdapter: BaseNavAdapter by lazy {
        uiHelper.obtainNavAdapter(context).apply {
            bindRecyclerView(
                uiHelper.navViews.recyclerView,
                FocusLinearLayoutManager(this@BaseHomeActivity, if (uiHelper.isRefreshing()) DividerItemDecoration.VERTICAL else DividerItemDecoration.HORIZONTAL, false)
            )
            // Runs on each nav selection: it resets the current page's scroll and calls
            // onExtraSetup when the same tab is chosen again (index equals lastPosition), then
            // focuses the tab and moves the pager to it.
            onSelectChangeListener = { index, lastPosition, smooth ->
                getCurrentFragment()?.apply {
                    resetScroll()
                    if (lastPosition == index){
                        onExtraSetup()
                    }

                    // On channel "75" the current page is marked visible and the previous one hidden
                    if (ChannelConfig.getChannelId2() == "75" && lastPosition != null && lastPosition != 0 && index != 0) {
                        val selectedFragment = getPagerAdapter().getCachedFragment(index)
                        // Position 0 on either side is excluded, so switching to or from the first
                        // tab leaves the visibility flags unchanged.
                        val lastFragment = getPagerAdapter().getCachedFragment(lastPosition)
                        (lastFragment as BasePageFragment<*>).visibleToUser = false
                        (selectedFragment as? BasePageFragment<*>)?.visibleToUser = true

                    }
                }

                index?.let {
                    navAdapter.focusPosition(it)
                    // A failure in setCurrentItem is printed and swallowed, so the nav keeps its
                    // new focus even if the page does not change.
                    try {
                        uiHelper.navViews.viewPager?.setCurrentItem(it, smooth)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Built lazily through getPagerAdapter; its page count follows navAdapter.itemCount, so nav
     * data must be in place before the pager asks for pages.
     */
    private val fragmentAdapter: Lazy<FragmentStateAdapterImpl<BaseHomeFragment<*>>> =
        lazy {
            object : FragmentStateAdapterImpl<BaseHomeFragment<*>>(supportFragmentManager) {
                override fun createFragment(position: Int): BaseHomeFragment<*> =
                    createPageFragment(position).apply {
                        // Each page gets a provider that returns the selected tab's view, using
                        // position 0 when none is selected; if the layout manager is missing, is
                        // not linear, or has no view at that position, the elvis falls back to
                        // defaultHeaderView.
                        headerViewProvider = {
                            uiHelper.navViews.recyclerView?.layoutManager?.let {
                                (it as? LinearLayoutManager)?.let {
                                    it.findViewByPosition(
                                        navAdapter.selectedPosition ?: 0
                                    )
                                }
                            } ?: uiHelper.navViews.recyclerView
                        }
                    }

                override fun getCount(): Int =
                    navAdapter.itemCount
            }
        }

    /**
     * 创建Fragment
     */
    abstract fun createPageFragment(position: Int): BaseHomeFragment<*>

    override fun useFocusHandler() = true

    /**
     * 按下BACK键后的操作
     */
    abstract fun onBackKeyPressed()

    /**
     * uiHelper consumes events first; otherwise a BACK press is consumed on key-down and handed to
     * onBackKeyPressed, while other keys and the BACK key-up go to the default dispatch.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (uiHelper.dispatchKeyEvent(event)) {
            return true
        }

        if (event?.action == KeyEvent.ACTION_DOWN) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    onBackKeyPressed()
                    return true
                }
            }
        }

        return super.dispatchKeyEvent(event)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (uiHelper.dispatchTouchEvent(ev)) return true
        return super.dispatchTouchEvent(ev)
    }


    override fun initView(savedInstanceState: Bundle?) {
        // Registering here lets selectNav receive Nav.Type events on the main thread.
        registerEventBus()
    }

    /**
     * 绑定View
     */
    fun setupUiHelper() {
        // Order matters: views are bound before the listener is set, and onUiReady runs last so
        // subclasses see a fully wired helper.
        uiHelper.run {
            bindView(mBinding)
            setOnHomeUiEventListener(object : OnHomeUiEventListener {
                override fun getFragment(): BaseHomeFragment<*>? {
                    return getCurrentFragment()
                }

                // Returns true only when the current page is a BasePageFragment reporting
                // hasMoreData(), and in that case also puts focus back on the selected tab.
                override fun isReady(): Boolean {
                    val fragment = getCurrentFragment()
                    var isNoMore = false
                    if (fragment is BasePageFragment<*>) {
                        if (fragment.hasMoreData()) {
                            navAdapter.focusPosition(navAdapter.selectedPosition ?: 0)
                            isNoMore = true
                        }
                    }
                    return isNoMore
                }

            })
            onUiReady()
        }
    }

    open fun onUiReady() {}

    fun setupPager(navList: List<Nav>) {
        uiHelper.navViews.viewPager?.run {
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The nav is updated only when a swipe lands on a tab other than the selected
                    // one, which avoids a redundant selection when the nav itself moved the pager.
                    if (position != navAdapter.selectedPosition) {
                        navAdapter.updateSelection(position, true)
                    }
                }
            })
            adapter = getPagerAdapter()
            // Keeps every other page alive, so 5 tabs give a limit of 4; ViewPager replaces values
            // below 1 with its default, which covers a list of one or zero tabs.
            offscreenPageLimit = navList.size - 1
        }
    }

    /**
     * Falls back to 1 both when the intent is null and when it lacks the extra.
     */
    fun getIndexExtra(intent: Intent?) = intent?.getIntExtra("index", 1) ?: 1

    fun selectPositionIfPresent(index: Int?) {
        index?.let {
            selectPosition(it)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectNav(navType: Nav.Type) {
        selectNavOfType(navType)
    }

    fun selectNavOfType(navType: Nav.Type) {
        // Every matching tab is selected in turn, so with duplicate types the last match wins;
        // null data does nothing.
        navAdapter.data?.forEachIndexed { index, item ->
            if (item.type == navType) {
                selectPosition(index)
            }
        }
    }

    fun selectPosition(index: Int) {
        try {
            // When ChannelConfig.isDebug() is true, only focus moves; otherwise updateSelection is
            // called with false. Any exception is printed and ignored.
            if (ChannelConfig.isDebug())
            navAdapter.focusPosition(index)
        else
            navAdapter.updateSelection(index, false)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun getPagerAdapter() = fragmentAdapter.value

    fun getCurrentFragment(): BaseHomeFragment<*>? {
        return try {
            // Looks up the fragment cached for the pager's current item; any failure, including a
            // failed cast, yields null.
            getPagerAdapter().getCachedFragment(uiHelper.navViews.viewPager?.currentItem) as BaseHomeFragment<*>?
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }
}
