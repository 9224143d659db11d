/*
 * This is the fragment counterpart of the activity helper. It builds layout params that match the
 * container type, then after 300 ms replaces any view tagged for the same promotion with a new
 * FloatAdView. Confirming reports a click, and hiding reports a show; both record a class name and
 * then remove the view.
 */
package app.ads

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.Logger
import com.velrevex.common.R
import com.velrevex.common.bean.AdPromotion
import com.velrevex.common.ui.base.BaseFragment
import com.velrevex.common.viewmodel.operation.OpAppViewModel
import com.velrevex.common.widget.FloatAdView
import me.jessyan.autosize.utils.ScreenUtils

fun BaseFragment.addFloatAdView(rootView: ViewGroup?, promotion: AdPromotion?, bottomMargin: Int) {
    // A FrameLayout gets bottom-right gravity. A ConstraintLayout gets the view anchored
    // top-right, with a top margin that puts it bottomMargin above the screen bottom. Any other
    // type gets null params.
    val params = when (rootView) {
        is FrameLayout -> FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.END or Gravity.BOTTOM
            rightMargin = R.dimen.qb_px_10.getDimenPixelSize()
            this.bottomMargin = bottomMargin
        }
        is ConstraintLayout -> ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // Zero is ConstraintLayout's PARENT_ID, so the view is anchored to the container.
            rightToRight = 0
            topToTop = 0
            rightMargin = R.dimen.qb_px_10.getDimenPixelSize()
            // Index 1 is the screen height, e.g. a height of 1080 with a margin of 40 puts the top
            // edge 1040 px down.
            topMargin = ScreenUtils.getScreenSize(context)[1] - bottomMargin
        }
        else -> null
    }

    // A null rootView skips everything, and so does a fragment that is detached by the time the
    // runnable runs, because its context is then null.
    rootView?.postDelayed({
        context?.let { context ->
            val tag = "floatAd_" + promotion?.id
            var childView = rootView.findViewWithTag<FloatAdView>(tag)
            if (childView != null) {
                rootView.removeView(childView)
                Logger.logDebug("Fragment addFloatAdView", "remove first")
            }
            childView = FloatAdView(context)
            childView.tag = tag
            childView.setOnEnsureBlock {
                OpAppViewModel.getInstance().onPromotionClicked(promotion)
                OpAppViewModel.getInstance().markClass(javaClass.name)
                rootView.removeView(childView)
            }
            childView.setOnHideBlock {
                OpAppViewModel.getInstance().reportPromotionShown(promotion)
                OpAppViewModel.getInstance().markClass(javaClass.name)
                rootView.removeView(childView)
            }
            childView.setAdPromotion(promotion)
            if (params != null) rootView.addView(childView, params) else rootView.addView(childView)
        }
    }, 300)
}

@JvmName("addFloatAdViewOf")
fun addFloatAdView(fragment: BaseFragment, rootView: ViewGroup?, promotion: AdPromotion?, bottomMargin: Int) =
    fragment.addFloatAdView(rootView, promotion, bottomMargin)
