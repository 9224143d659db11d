/*
 * Runs the TV home screen's navigation. bindView takes the TV layout binding and sets its
 * guideline position and exchange flag from the channel configuration. The nav adapter is created
 * lazily and then reused. Touch, refresh and scroll hooks do nothing, and a Back key-down is
 * consumed when the event listener reports ready. Each read of navViews builds a TvFocusController
 * that reads views from the stored binding and installs a focus-not-found handler on the view
 * pager. That handler turns left and right presses that find no target, or land on the nav tabs,
 * into a shake animation or, on a quick second press, a move of the nav selection.
 */
package app.home.delegate

import android.app.Activity
import android.content.Context
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.OvershootInterpolator
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.ads.getDimension2
import app.channel.ChannelConfig
import app.focus.FocusHandlerManager
import app.home.navui.HomeNavContract
import app.home.navui.NavViews
import app.home.navui.OnHomeUiEventListener
import app.ui.focus.search.NextFocusFinder
import com.dalleria.mod_main.R
import com.dalleria.mod_main.databinding.MainActivityHomeTvBinding
import com.velrevex.common.widget.drawable.DrawableTextView
import com.velrevex.lib_focushandler.widget.FocusViewPager
import com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView
import com.velrevex.mod.home.ui.home.adapter.BaseNavAdapter
import com.velrevex.mod.home.ui.home.adapter.TvNavAdapter

internal class TvHomeDelegate(
    private var eventListener: OnHomeUiEventListener? = null
) : HomeNavContract {
    private var binding: MainActivityHomeTvBinding? = null
    private var navAdapter: TvNavAdapter? = null
    override fun obtainNavAdapter(context: Context): BaseNavAdapter {
        // The TvNavAdapter is created on the first call and the same instance is returned
        // afterwards, so the context passed to later calls is ignored. Selection moves in
        // TvFocusController read this field, so they can only happen after this has been called.
        if (navAdapter == null) {
            navAdapter = TvNavAdapter(context)
        }
        return navAdapter!!
    }

    override fun isRefreshing(): Boolean {
        return false
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        return false
    }

    override fun createScrollListener(): ((Int) -> Unit)? {
        return null
    }

    override fun bindView(vb: ViewDataBinding) {
        binding = vb as MainActivityHomeTvBinding
        binding?.apply {
            // Products matching GLKT get the qb_px_38 dimension as the guideline position, and all
            // others get qb_px_33.
            setGuidelinePosition(if (ChannelConfig.matchesProduct(ChannelConfig.Product.GLKT)) {
                R.dimen.qb_px_38.getDimension2()
            } else {
                R.dimen.qb_px_33.getDimension2()
            })
        }
        binding?.apply {
            // The exchange tab is enabled only when the current product matches the id "49".
            setExchangeEnabled(ChannelConfig.getProduct()?.matchesProductId("49"))
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Only a Back key-down is considered. It is consumed with true when the listener is ready,
        // while any other event, or a missing listener, returns false.
        if (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_BACK) {
            eventListener?.apply {
                if (isReady()) {
                    return true
                }
            }
        }
        return false
    }

    override val userEventListener: OnHomeUiEventListener?
        get() = eventListener

    override val navHeightPx: Int
        get() = R.layout.main_activity_home_tv

    override fun setOnHomeUiEventListener(userEventListener: OnHomeUiEventListener?) {
        eventListener = userEventListener
    }

    override val navViews: NavViews
        get() = TvFocusController()

    internal inner class TvFocusController : NavViews {

        init {
            // This runs at construction, so the handler is only installed if bindView has already
            // set the binding, since viewPager is null otherwise.
            viewPager?.setFocusNotFoundListener(FocusNotFoundHandler())
        }

        override val viewPager: FocusViewPager?
            get() = binding?.viewPager

        override val tabOne: TextView?
            get() = binding?.navSecond

        override val tabTwo: DrawableTextView?
            get() = binding?.navThird

        override val tabThree: DrawableTextView?
            get() = binding?.navExchange

        override val tabFour: DrawableTextView?
            get() = binding?.navFourth

        override val recyclerView: FocusCenterRecyclerView?
            get() = binding?.recyclerView

        override fun setOnClick(onClickListener: View.OnClickListener) {
            binding?.setOnClick(onClickListener)
        }

        // Time of the last press that shook the view. A press that moves the selection returns
        // before updating it.
        private var lastKeyTime = 0L

        // A second press within a second moves the nav selection; otherwise the focused view shakes.
        private fun handleKeyNavigation(focusedView: View, isLeftKey: Boolean) {
            val currentTime = System.currentTimeMillis()
            // Example: presses at 5000 ms and 5600 ms are 600 ms apart, so the second one moves
            // the selection. A press at 6200 ms after one at 5000 ms is 1200 ms apart, so it
            // shakes again. The first press always shakes, because lastKeyTime starts at 0.
            val isDoubleTap = currentTime - lastKeyTime < 1000

            if (isDoubleTap) {
                val offset = if (isLeftKey) -1 else 1
                // With no adapter, the position defaults to 0 and the item count to 0, so the
                // range check fails and the view shakes.
                val nextPos = (navAdapter?.selectedPosition ?: 0) + offset
                // Example: selectedPosition 0 with a left press gives -1, which is out of range.
                // The code falls through, records the time and shakes instead.
                if (nextPos in 0 until (navAdapter?.itemCount ?: 0)) {
                    navAdapter?.focusPosition(nextPos)
                    return
                }
            }
            lastKeyTime = currentTime
            animateFocusShift(focusedView, isLeftKey)
        }
        private fun animateFocusShift(view: View, isLeft: Boolean) {
            val distance = if (isLeft) -1 else 1
            // Shifts by qb_px_10 in the key's direction. With REVERSE and repeatCount 2, it plays
            // out, back and out again in three 80 ms passes, using an overshoot bounce.
            val translate = TranslateAnimation(
                0.0f, (distance * R.dimen.qb_px_10.getDimension2()),
                0.0f, 0.0f
            ).apply {
                interpolator = OvershootInterpolator()
                duration = 80L
                repeatCount = 2
                repeatMode = Animation.REVERSE
            }
            view.startAnimation(translate)
            // The same animation also starts on the view held in the activity's focus state from
            // FocusHandlerManager. This only happens when the context is an Activity and such a
            // view exists.
            FocusHandlerManager.getDefault()
                .getFocusState(view.context as? Activity)?.getView()?.startAnimation(translate)
        }

        inner class FocusNotFoundHandler() : NextFocusFinder {
            override fun findNextFocus(
                currentFocus: View,
                nextViewTemp: View?,
                direction: Int
            ): View? {
                // Only focus moves that find nothing or land on the nav tabs are handled here
                if (nextViewTemp == null ||
                    nextViewTemp == tabTwo ||
                    nextViewTemp == tabThree ||
                    nextViewTemp == tabFour
                ) {
                    // Left shakes or moves the selection and then still returns nextViewTemp.
                    // Right does the same but returns null, and down returns null. Up keeps
                    // nextViewTemp.
                    when (direction) {
                        View.FOCUS_LEFT -> {
                            handleKeyNavigation(currentFocus, true)
                        }

                        View.FOCUS_RIGHT -> {
                            handleKeyNavigation(currentFocus, false)
                            return null
                        }

                        View.FOCUS_DOWN -> {
                            return null
                        }
                    }
                }
                // Moves that reach here keep the candidate that the focus search found, null
                // included.
                return nextViewTemp
            }

        }
    }
}
