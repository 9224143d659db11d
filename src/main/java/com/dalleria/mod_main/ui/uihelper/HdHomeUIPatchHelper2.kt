/*
 * Supplies BaseHomeNavHandler with the HD v2 layout binding, the nav view lookup and the
 * raise/lower animation. bindView must run before any other call that touches binding. runNavAnimate
 * sets binding.navOnTop, animates a progress value and the view properties, and holds locked for
 * the length of the pager animation.
 */
package com.dalleria.mod_main.ui.uihelper

import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import app.ads.getDimension2
import app.home.navui.BaseHomeNavHandler
import app.home.navui.NavViews
import app.home.navui.OnHomeUiEventListener
import app.util.Logger
import com.dalleria.mod_main.R
import com.dalleria.mod_main.databinding.MainActivityHomeHdV2Binding
import com.velrevex.common.widget.drawable.DrawableTextView
import com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView

class HdHomeUIPatchHelper2(listener: OnHomeUiEventListener? = null) : BaseHomeNavHandler() {


    override val navHeightPx: Int get() {
        return R.layout.main_activity_home_hd_v2
    }

    var binding: MainActivityHomeHdV2Binding? = null
    override fun bindView(vb: ViewDataBinding) {
        // The binding is stored before super.bindView, so any navViews reads made during that call
        // already find the views; the cast throws for a binding of another layout.
        binding = vb as MainActivityHomeHdV2Binding
        super.bindView(vb)
    }

    /**
     * Each read returns a new wrapper whose getters read binding lazily; all of them are null
     * before bindView.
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

    var homeListener: OnHomeUiEventListener? = listener
    override val userEventListener: OnHomeUiEventListener?
        get() = homeListener


    override fun setOnHomeUiEventListener(listener: OnHomeUiEventListener?) {
        homeListener = listener
    }


    /**
     * Reports navOnTop straight from the binding; the !! throws NullPointerException if this is
     * called before bindView.
     */
    override fun getSwipeEnabled(): Boolean? {
        return binding!!.navOnTop
    }

    /**
     * navOnTop is set before anything animates. The progress animator always runs 300 ms, while
     * the masks, logo, list and pager use the passed duration. The list rises by getTopMargin();
     * the pager rises by getTopMargin() minus getDefaultNavHeight(), for example 200 - 80 = 120
     * px, so it stops lower than the list.
     */
    override fun runNavAnimate(navOnTop: Boolean, duration: Long) {
        binding?.run {
            this.navOnTop = navOnTop
            ValueAnimator.ofFloat(mCurrentProgress ?: 0f, if (navOnTop) navOffset else 0f)
                .setDuration(300)
                .apply {
                    addUpdateListener { anim ->
                        this@HdHomeUIPatchHelper2.binding?.setCurrentProgress(anim.animatedValue as Float)
                    }
                }.start()

            Logger.logDebug("BaseHomeUIPatchHelper", "isNavOnTop=" + navOnTop)
            val animateMaskOne = ViewCompat.animate(vMask1).alpha(if (navOnTop) 1f else 0f)

            val animateMaskTwo = ViewCompat.animate(vMask2).alpha(if (navOnTop) 1f else 0f)

            val animateMaskThree = ViewCompat.animate(vMask3).alpha(if (navOnTop) 1f else 0f)

            val animateLogo = ViewCompat.animate(logoView).alpha(if (navOnTop) 0f else 1f)

            val animateTitle =
                ViewCompat.animate(navRecycler).translationY(if (navOnTop) -topMargin.toFloat() else 0f)


            val or: ViewPropertyAnimatorCompat =
                ViewCompat.animate(viewPager)
                    .translationY(if (navOnTop) -topMargin.toFloat() + defaultNavHeight else 0f)
            // Only the pager animation has a listener, so locked is true from its start until it
            // ends or is cancelled; then focusPosition returns to selectedPosition, or 0.
            or.setListener(object : ViewPropertyAnimatorListener {
                override fun onAnimationStart(view: View) {
                    locked = true
                }

                override fun onAnimationEnd(view: View) {
                    onFinished()
                }

                override fun onAnimationCancel(view: View) {
                    onFinished()
                }

                fun onFinished() {
                    locked = false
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


    /**
     * Read from the qb_px_391 dimension on every access; it is the progress animator's end value
     * when the bar rises.
     */
    val navOffset: Float
        get() = getDimension2(R.dimen.qb_px_391).toFloat()
}
