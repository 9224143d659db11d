/*
 * Moves the HD home screen's navigation bar between a lower resting position and a raised "on top"
 * position, driven by content scrolling and by touch gestures in the top zone. bindView must run
 * first. It stores the binding, records the nav list's top margin as navTopMargin, and snaps the
 * bar down with no animation. dispatchTouchEvent follows each gesture from ACTION_DOWN through
 * ACTION_MOVE, classifies it once as vertical or horizontal, and calls animateNav to raise or
 * lower the bar. animateNav flips binding.navOnTop and sets the animating flag, which makes every
 * move be swallowed until the pager animation finishes.
 */
package com.dalleria.mod_main.ui.uihelper

import android.animation.ValueAnimator
import android.content.Context
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import app.ads.getDimension2
import app.home.navui.HomeNavContract
import app.home.navui.NavViews
import app.home.navui.OnHomeUiEventListener
import app.util.ScreenUtils2
import app.util.listener.InterceptorManager
import com.dalleria.mod_main.R
import com.dalleria.mod_main.databinding.MainActivityHomeHdBinding
import com.velrevex.common.widget.drawable.DrawableTextView
import com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView
import com.velrevex.mod.home.ui.home.adapter.HdNavAdapter

class HdHomeUIPatchHelper(listener: OnHomeUiEventListener? = null) : HomeNavContract {
    override val navHeightPx: Int get() {
        return R.layout.main_activity_home_hd
    }

    var binding: MainActivityHomeHdBinding? = null
    /**
     * Each read builds a new wrapper whose getters read binding lazily, so every view is null
     * until bindView has run.
     */
    override val navViews: NavViews
        get() {
            return object : NavViews {
                override val viewPager: ViewPager?
                    get() {
                        return binding?.viewPager
                    }
                override val recyclerView: FocusCenterRecyclerView?
                    get() {
                        return binding?.navRecycler
                    }
                override val tabOne: TextView?
                    get() {
                        return binding?.btnRecord
                    }
                override val tabTwo: DrawableTextView?
                    get() {
                        return binding?.btnVip
                    }
                override val tabThree: DrawableTextView?
                    get() {
                        return binding?.btnUpdate
                    }
                override val tabFour: DrawableTextView?
                    get() {
                        return binding?.btnHelp
                    }

                override fun setOnClick(onClickListener: View.OnClickListener) {
                    binding?.setOnClick(onClickListener)
                }

            }


        }

    override fun bindView(vb: ViewDataBinding) {
        // The cast throws ClassCastException if a binding for any other layout is passed.
        binding = vb as MainActivityHomeHdBinding

        // navTopMargin is both the distance the list and pager slide and the drag threshold in
        // dispatchTouchEvent; it becomes 0 when the list has no ConstraintLayout params.
        val layoutParams =
            navViews?.recyclerView?.layoutParams as? ConstraintLayout.LayoutParams
        navTopMargin = layoutParams?.topMargin ?: 0
        navViews?.recyclerView?.run {
            alpha = 1f
        }
        navViews?.viewPager?.run {
            layoutParams?.let {
                it.height = ScreenUtils2.getStatusBarHeight(this?.context) + navTopMargin
            }
        }
        // Duration 0 applies the resting state at once to the masks, logo, list and pager, and
        // also resets navOnTop to false.
        animateNav(false, 0)
    }


    private var navAdapter: HdNavAdapter? = null
    override val userEventListener: OnHomeUiEventListener?
        get() = homeListener

    /**
     * Only a positive dy raises the bar, and only while it is down; scrolling back never lowers it
     * here, since lowering happens only through a downward drag in dispatchTouchEvent.
     */
    override fun createScrollListener(): (Int) -> Unit {
        return { dy ->
            if (dy > 0) {
                if (binding?.navOnTop != true) animateNav(true)
            }
        }
    }

    /**
     * Creates one adapter on the first call and reuses it afterwards, ignoring later contexts;
     * animateNav reads this same instance to restore focus.
     */
    override fun obtainNavAdapter(context: Context): HdNavAdapter {
        if (navAdapter == null) {
            navAdapter = HdNavAdapter(context)
        }
        return navAdapter!!
    }

    override fun setOnHomeUiEventListener(listener: OnHomeUiEventListener?) {
        homeListener = listener
    }

    override fun isRefreshing(): Boolean = false

    /**
     * Returning true consumes the event before children see it; returning false lets normal
     * dispatch continue.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {

        // ── 顶部区域探测（仅 ACTION_DOWN 执行一次）────────────────────────
        if (event?.action == MotionEvent.ACTION_DOWN) {
            inTopZone = InterceptorManager.requireInstance().canProceed(
                event.rawX.toInt(),
                event.rawY.toInt()
            )
        }
        // 顶部以下区域：不拦截，直接分发给 Fragment
        if (inTopZone != true) return false

        // ── 以下逻辑仅在顶部区域内生效 ───────────────────────────────────
        when (event?.action) {
            // Resets per-gesture state. downX/downY are the last handled point, not the gesture's
            // start, because they advance after each unconsumed move.
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                totalDx = 0f
                totalDy = 0f
                verticalGesture = false
                firstMove = true
                consumed = false
            }

            MotionEvent.ACTION_MOVE -> {
                // While a nav animation runs, every move is swallowed, so a gesture cannot start a
                // second, competing animation.
                if (animating) {
                    consumed = true
                    return true
                }
                // dx and dy are absolute distances since the last handled point, so
                // totalDx/totalDy sum path length, not net displacement.
                val dx = Math.abs(event.rawX - (downX ?: 0f))
                val dy = Math.abs(event.rawY - (downY ?: 0f))
                if (dx == 0f && dy == 0f) return true

                // Direction is fixed by the first real move only; dy >= dx counts as vertical, so
                // a perfect diagonal is vertical.
                if (firstMove) {
                    firstMove = false
                    verticalGesture = dy >= dx
                }
                totalDx += dx
                totalDy += dy

                // A sideways step inside a vertical gesture is consumed and skipped. downX/downY
                // are not advanced, so its distance carries into the next step.
                if (verticalGesture) {
                    if (dx > dy) {
                        consumed = true; return true
                    }
                    // For an upward drag while the bar is down, the bar rises once the summed
                    // vertical path reaches navTopMargin. For example, with a margin of 120, moves
                    // of 50, 40 and 40 reach 130 on the third move.
                    if (event.rawY - (downY ?: 0f) < 0f && binding?.navOnTop != true) {
                        if (totalDy >= navTopMargin) animateNav(true)
                        consumed = true; return true
                    }
                    // A downward drag lowers the bar only when there is no fragment or the
                    // fragment reports it is at the top, so content scrolls back first. The test
                    // here is a strict > against >= on the way up.
                    if (binding?.navOnTop == true && event.rawY - (downY ?: 0f) > 0f && (userEventListener?.getFragment() == null || userEventListener?.getFragment()
                            ?.isAtTop == true)
                    ) {
                        if (totalDy > navTopMargin) animateNav(false)
                        consumed = true; return true
                    }
                } else {
                    // A mostly vertical step in a horizontal gesture is swallowed without setting
                    // consumed or advancing the reference point.
                    if (dx < dy) {
                        return true
                    }
                    // Horizontal travel below the qb_px_100 dimension is held from children; past
                    // it, consumed is cleared and moves pass through.
                    if (totalDx < getDimension2(R.dimen.qb_px_100)) {
                        consumed = true; return true
                    }
                    consumed = false
                }

                // Reached only for steps not returned early above, so the next move is measured
                // from this point.
                downX = event.rawX
                downY = event.rawY
            }

            MotionEvent.ACTION_UP -> {
                // ACTION_UP is swallowed only when the last relevant move set consumed, so
                // children get no release for a drag handled here.
                if (consumed) return true
            }
        }
        return false
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        return false
    }

    var homeListener: OnHomeUiEventListener? = listener

    /**
     * Set in bindView; the shared threshold and translation distance for raising and lowering.
     */
    var navTopMargin = 0

    private var downX: Float? = null
    private var downY: Float? = null
    /**
     * True from the pager animation's start until it ends or is cancelled; checked on every
     * ACTION_MOVE.
     */
    private var animating = false
    private var totalDx = 0f
    private var totalDy = 0f
    /**
     * true  = 顶部区域可用
     * false = 顶部以下区域，此区域内事件不做拦截，直接交给 Fragment
     * null  = ACTION_DOWN 尚未到达（异常流程，不拦截）
     */
    private var inTopZone: Boolean? = null

    private var firstMove = true
    /**
     * Fixed by the first move of each gesture; reset on ACTION_DOWN.
     */
    private var verticalGesture = true
    /**
     * Decides whether the current gesture's ACTION_UP is swallowed.
     */
    private var consumed = false


    /**
     * Sets binding.navOnTop before anything animates, so navOnTop checks see the target at once.
     * Runs a 300 ms progress animator toward qb_px_391 or 0, whatever duration is passed. Fades
     * the masks in and the logo out, or the reverse, and slides the list and pager up by
     * navTopMargin. Only the pager animation carries the listener, so it alone drives animating;
     * when it ends, the adapter's focusPosition returns to its selected position, or 0.
     */
    private fun animateNav(navOnTop: Boolean, duration: Long = 300) {

        binding?.run {
            this.navOnTop = navOnTop
            val navOffset: Float =
                getDimension2(R.dimen.qb_px_391).toFloat()
            ValueAnimator.ofFloat(mCurrentProgress ?: 0f, if (navOnTop) navOffset else 0f)
                .setDuration(300)
                .apply {
                    addUpdateListener { anim ->
                        this@HdHomeUIPatchHelper.binding?.setCurrentProgress(anim.animatedValue as Float)
                    }
                }.start()

            val animateMaskOne = ViewCompat.animate(vMask1).alpha(if (navOnTop) 1f else 0f)

            val animateMaskTwo = ViewCompat.animate(vMask2).alpha(if (navOnTop) 1f else 0f)

            val animateMaskThree = ViewCompat.animate(vMask3).alpha(if (navOnTop) 1f else 0f)

            val animateLogo = ViewCompat.animate(logoView).alpha(if (navOnTop) 0f else 1f)

            val animateTitle =
                ViewCompat.animate(navRecycler).translationY(if (navOnTop) -navTopMargin.toFloat() else 0f)


            val or: ViewPropertyAnimatorCompat =
                ViewCompat.animate(viewPager).translationY(if (navOnTop) -navTopMargin.toFloat() else 0f)
            or.setListener(object : ViewPropertyAnimatorListener {
                override fun onAnimationStart(view: View) {
                    animating = true
                }

                override fun onAnimationEnd(view: View) {
                    onFinished()
                }

                override fun onAnimationCancel(view: View) {
                    onFinished()
                }

                fun onFinished() {
                    animating = false
                    navAdapter?.run {
                        focusPosition(navAdapter?.selectedPosition ?: 0)
                    }
                }
            })
            listOf(
                animateMaskOne,
                animateMaskTwo,
                animateMaskThree,
                animateLogo, animateTitle, or
            ).forEach {
                it.setDuration(duration).start()
            }
        }

    }
}
