/*
 * Rounded image view that shows a course tag, either from a URL or picked from a payable item's
 * state and the current user. The tag is hidden for paid items.
 */
package com.velrevex.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import app.ads.getDimenPixelSize
import app.glide.PlainOptions
import app.image.glide.GlideImageLoader
import com.gcssloop.widget.RCImageView
import com.velrevex.common.R
import com.velrevex.common.bean.base.BasePayable
import com.velrevex.common.viewmodel.AppViewModel

@SuppressLint("CustomViewStyleable")
class CourseTagView(context: Context, attrs: AttributeSet?) : RCImageView(context, attrs) {

    init {
        scaleType = ImageView.ScaleType.CENTER_CROP
        adjustViewBounds = true
        val ta = context.obtainStyledAttributes(attrs, com.gcssloop.rclayout.R.styleable.RCAttrs)
        // The top-right radius is taken from RCAttrs and falls back to qb_px_10; the array is
        // recycled after the read.
        topRightRadius = ta.getDimensionPixelSize(com.gcssloop.rclayout.R.styleable.RCAttrs_round_corner_top_right, getDimenPixelSize(R.dimen.qb_px_10))
        ta.recycle()
    }

    /**
     * Always becomes visible, even when url is null.
     */
    fun setCourseTag(url: String?) {
        visibility = View.VISIBLE
        GlideImageLoader.getInstance().loadWithOptions(this, url, PlainOptions.getInstance())
    }

    /**
     * A paid item hides the view and loads nothing. Otherwise the checks run in order: payable
     * shows the payable icon, free shows the free icon only when logged out, and VIP shows the VIP
     * icon only to non-VIP users. Any other case, including a null payable, passes null to the
     * loader while the view stays visible.
     */
    fun setCourseTagByPayable(payable: BasePayable?) {
        this.visibility = if (payable?.isPaid == true) View.GONE else View.VISIBLE
        if (this.visibility == View.VISIBLE) {
            val isLoggedIn = AppViewModel.getInstance().isLoggedIn()
            val isVip = AppViewModel.getInstance().isVip()
            val resId = when {
                payable?.isPayable() == true -> R.mipmap.common_icon_tag_payable
                payable?.isFree() == true -> if (!isLoggedIn) R.mipmap.common_icon_tag_free else null
                payable?.isVip() == true -> if (!isVip) R.mipmap.common_icon_tag_vip else null
                else -> null
            }
            GlideImageLoader.getInstance().loadWithOptions(this, resId, PlainOptions.getInstance())
        }
    }

}
