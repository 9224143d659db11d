/*
 * Adds a floating promotion view to the activity's content frame 300 ms after the call. Any
 * existing view tagged for the same promotion is removed first, so repeated calls leave only one
 * view per promotion. Confirming reports a click, and hiding reports that the promotion was shown;
 * both then record a class name with OpAppViewModel and remove the view.
 */
package app.ads

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.util.Logger
import com.velrevex.common.R
import com.velrevex.common.bean.AdPromotion
import com.velrevex.common.ui.base.BaseActivity
import com.velrevex.common.viewmodel.operation.OpAppViewModel
import com.velrevex.common.widget.FloatAdView

/**
 * @param bottomMargin 底部margin
 */
fun BaseActivity.addFloatAdView(promotion: AdPromotion?,
                                bottomMargin: Int = R.dimen.qb_px_40.getDimenPixelSize(),
                                lp: FrameLayout.LayoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                    // This default layout pins the view bottom-right; when a
                                    // caller passes its own lp, bottomMargin is ignored.
                                    gravity = Gravity.END or Gravity.BOTTOM
                                    rightMargin = R.dimen.qb_px_10.getDimenPixelSize()
                                    this.bottomMargin = bottomMargin
                                }) {
    (findViewById<View>(android.R.id.content) as ViewGroup).let { rootView ->
        rootView.postDelayed({
            // The view is added only when the content frame's first child is a ViewGroup;
            // otherwise the call does nothing.
            if (rootView.getChildAt(0) is ViewGroup) {
                // A null promotion gives the tag "floatAd_null", so all such calls share one slot.
                val tag = "floatAd_" + promotion?.id
                var childView = rootView.findViewWithTag<FloatAdView>(tag)
                if (childView != null) {
                    rootView.removeView(childView)
                    Logger.logDebug("Activity addFloatAdView", "remove first")
                }
                childView = FloatAdView(this)
                childView.tag = tag
                childView.setOnEnsureBlock {
                    OpAppViewModel.getInstance().onPromotionClicked(promotion)
                    OpAppViewModel.getInstance().markClass(javaClass.name)
                    // The view is removed only after the click has been reported.
                    rootView.removeView(childView)
                }
                childView.setOnHideBlock {
                    OpAppViewModel.getInstance().reportPromotionShown(promotion)
                    OpAppViewModel.getInstance().markClass(javaClass.name)
                    rootView.removeView(childView)
                }
                // The promotion is set before the view is attached.
                childView.setAdPromotion(promotion)
                rootView.addView(childView, lp)
            }
        }, 300)
    }
}
