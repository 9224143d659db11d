/*
 * Shared logic for home navigation handlers that hide or show the nav through the subclass's
 * runNavAnimate. bindView records the RecyclerView's top margin, which then sets the drag
 * distances used in dispatchTouchEvent. On ACTION_DOWN the interceptor decides whether the gesture
 * is handled at all, and later MOVE and UP events use state kept for that gesture.
 */
package app.home.navui

import android.content.Context
import android.view.KeyEvent
import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding

import app.ads.getDimension2
import app.channel.ChannelConfig
import app.util.AppContext
import app.util.ScreenUtils2
import app.util.listener.InterceptorManager

import com.velrevex.mod.home.R
import com.velrevex.mod.home.ui.home.adapter.BaseNavAdapter
import com.velrevex.mod.home.ui.home.adapter.HdNavAdapter

import kotlin.math.abs

abstract class BaseHomeNavHandler : HomeNavContract {

    var navAdapter: BaseNavAdapter? = null

    // 导航是否隐藏
    var navHidden: Boolean = false
    open val isNavHidden: Boolean get() = navHidden


    // topMargin（px）
    private var topMarginPx: Int = 0

    val topMargin: Int get() = topMarginPx

    init {
        // 读取尺寸，结果未使用
        getDimension2(R.dimen.qb_px_391)
    }

    /**
     * Height of the system navigation bar, counted only when ChannelConfig is enabled; it is read
     * once, on first use.
     */
    val defaultNavHeight: Int by lazy {
        if (ChannelConfig.isEnabled()) ScreenUtils2.getNavBarHeight(AppContext.getAppContext()) else 0
    }

    // 触摸拦截
    var locked = false
    private var downX: Float? = null
    private var downY: Float? = null
    private var totalDx = 0f
    private var totalDy = 0f
    private var firstMove = true
    private var verticalSwipe = true
    private var consumed = false
    /**
     * When set, every move of a gesture is consumed, but its ACTION_UP returns false and clears
     * the flag.
     */
    var pendingTap = false
    // 按下时的拦截判断结果，仅为 true 时处理后续事件
    private var interceptResult: Boolean? = null

    override fun bindView(vb: ViewDataBinding) {
        val views = navViews
        // 记录原 topMargin
        val lp = views.recyclerView?.layoutParams as? ConstraintLayout.LayoutParams
        // Stays 0 if there is no RecyclerView or its layout params are not ConstraintLayout
        // params.
        topMarginPx = lp?.topMargin ?: 0
        // 重置 RecyclerView 透明度，导航未隐藏时调整 ViewPager 高度
        views.recyclerView?.alpha = 1.0f
        if (!isNavHidden) {
            // The ViewPager height becomes the status bar height plus the recorded margin, for
            // example 24 + 100 = 124 px.
            views.viewPager?.layoutParams?.apply {
                height = ScreenUtils2.getStatusBarHeight(navViews.viewPager?.context) + topMargin
            }
        }
        // A zero duration applies the current hidden state without animating.
        runNavAnimate(isNavHidden, 0)
    }

    abstract fun runNavAnimate(hidden: Boolean, duration: Long = 300L)

    /**
     * 统一的触摸分发实现，子类可按需覆写
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (isNavHidden) return false
        var consume = false
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            // This is decided once per gesture and reused by later events, so a gesture whose DOWN
            // was not intercepted is never consumed.
            interceptResult = InterceptorManager.requireInstance().canProceed(ev.rawX.toInt(), ev.rawY.toInt())
        }
        if (ev != null && interceptResult == true) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.rawX
                    downY = ev.rawY
                    totalDx = 0f
                    totalDy = 0f
                    verticalSwipe = false
                    firstMove = true
                    consumed = false
                }
                MotionEvent.ACTION_MOVE -> {
                    if (locked || pendingTap) {
                        consumed = true
                        return true
                    }
                    // Distances are measured from the last move that fell through, so the totals
                    // add up step lengths.
                    val dx = abs(ev.rawX - (downX ?: 0f))
                    val dy = abs(ev.rawY - (downY ?: 0f))
                    if (dx == 0f && dy == 0f) return true
                    if (firstMove) {
                        firstMove = false
                        // The direction is locked on the first move, and a tie counts as vertical.
                        verticalSwipe = dy >= dx
                    }
                    totalDx += dx
                    totalDy += dy
                    if (verticalSwipe) {
                        when {
                            dx > dy -> {
                                consumed = true
                                return true
                            }

                            (ev.rawY - (downY ?: 0f)) < 0 && getSwipeEnabled() != true -> {
                                // Reached on an upward drag while swipe is not enabled: hides once
                                // the total vertical travel reaches topMargin. For example, with a
                                // margin of 100 and steps of 40 and 70, the nav hides on the
                                // second move.
                                if (totalDy >= topMargin && !isNavHidden) {
                                    runNavAnimate(true)
                                }
                                consumed = true
                                return true
                            }

                            // A downward drag with swipe enabled, while the fragment is at its top
                            // or no fragment is known, uses a threshold of topMargin plus
                            // defaultNavHeight.
                            getSwipeEnabled() == true && (ev.rawY - (downY ?: 0f)) > 0 && (userEventListener?.getFragment()?.isAtTop ?: true) -> {
                                if (totalDy > (topMargin + defaultNavHeight) && !isNavHidden) {
                                    runNavAnimate(false)
                                }
                                consumed = true
                                return true
                            }

                            else -> {

                            }
                        }
                    } else {
                        when {
                            dx < dy -> {
                                // Returns true without marking the gesture consumed.
                                return true
                            }

                            // Horizontal travel is consumed until it reaches the qb_px_100
                            // dimension; after that, moves pass through.
                            totalDx < getDimension2(R.dimen.qb_px_100) -> {
                                consumed = true
                                return true
                            }

                            else -> {
                                consumed = false
                            }
                        }
                    }
                    // Moves that returned early do not advance this baseline, so the next step is
                    // measured from the older point.
                    downX = ev.rawX
                    downY = ev.rawY
                }
                MotionEvent.ACTION_UP -> {
                    // UP counts as consumed only when some move was consumed and no tap was
                    // pending.
                    if (consumed) {
                        if (pendingTap) {
                            pendingTap = false
                        } else {
                            consume = true
                        }
                    }
                }
            }
        }
        return consume
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean = false


    /**
     * Creates an HdNavAdapter once and returns the same instance afterwards.
     */
    override fun obtainNavAdapter(context: Context): BaseNavAdapter {
        if (navAdapter == null) {
            navAdapter = HdNavAdapter(context)
        }
        return navAdapter!!
    }

    override fun createScrollListener(): (Int) -> Unit {
        return { dy->
            when {
                // A positive scroll dy hides a visible nav unless swipe is enabled.
                dy > 0 && getSwipeEnabled() != true && !isNavHidden -> {
                    runNavAnimate(true)
                }
            }
        }
    }

    override fun isRefreshing(): Boolean = false

    abstract fun getSwipeEnabled(): Boolean?

    abstract override fun setOnHomeUiEventListener(listener: OnHomeUiEventListener?)

}
