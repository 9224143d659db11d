/*
 * Lists LelinkServiceInfo devices in the cast-screen dialog and animates a searching label while
 * the list is loading. One ValueAnimator drives the label: the loading callbacks registered in
 * init start and cancel it, onBindLoading captures the label it writes to, and setAnimating
 * attaches or detaches the listener that rewrites the text. The text only changes once a label has
 * been bound and setAnimating(true) has been called.
 */
package com.velrevex.mod.castscreen.dialog.adapter

import android.animation.ValueAnimator
import android.content.Context
import android.widget.TextView
import app.zenleren.util.ZenlerenUtils
import app.base.common.adapter.binding.callback.LoadingStateListener
import app.ads.getDimenPixelSize
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.velrevex.common.adapter.quickadapter.QuickAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.mod.castscreen.R

class DeviceAdapter(context: Context) : QuickAdapter<LelinkServiceInfo>(
    context,
    R.layout.screen_item_device
) {

    private val animator by lazy {
        // Sweeps from 0 to 3 every 2000 ms and repeats forever; the current value picks how many
        // dots follow the text.
        ValueAnimator.ofInt(0, 3).apply {
            repeatCount = ValueAnimator.INFINITE
            duration = 2000
        }
    }

    // Shows the searching text followed by one to four dots
    private val updateListener by lazy {
        ValueAnimator.AnimatorUpdateListener {
            statusView?.run {
                val count = it.animatedValue as Int
                val builder = StringBuilder().append("搜索设备中")
                // The range 0..count is inclusive, so count 2 appends three dots.
                if (count >= 0) for (index in 0..count) builder.append(".")
                text = builder.toString()
            }
        }
    }

    private var statusView: TextView? = null

    init {
        setEmptyLayoutId(R.layout.screen_item_device_empty)

        enableLoading(R.layout.screen_item_device_loading, object : LoadingStateListener {
            override fun onLoading() {
                animator.start()
            }

            override fun onFinish() {
                animator.cancel()
            }
        })
    }

    override fun convert(holder: QuickViewHolder?, info: LelinkServiceInfo?, position: Int) {
        holder?.getView(R.id.tv_name)?.setText(info?.name)

        // The recommend badge is shown only when ZenlerenUtils.isScreencastDevice accepts this
        // device.
        holder?.getView(R.id.tv_recommed)?.setVisible(ZenlerenUtils.isScreencastDevice(info))

        // The first row gets the larger qb_px_35 top margin, and every later row gets qb_px_28.
        holder?.setTopMargin(if (position == 0) R.dimen.qb_px_35.getDimenPixelSize() else R.dimen.qb_px_28.getDimenPixelSize())
    }

    override fun onBindLoading(holder: QuickViewHolder?, position: Int) {
        // Stored for the update listener; until this runs, the animator ticks without touching any
        // text.
        statusView = holder?.getView(R.id.tv)?.getView()
    }

    fun setAnimating(isAnimating: Boolean) {
        if (isAnimating) animator.addUpdateListener(updateListener)
        else animator.removeAllUpdateListeners()
    }

    /**
     * Cancelling leaves the attached listeners in place, so the next onLoading start updates the
     * label again.
     */
    fun stopAnimation() {
        animator.cancel()
    }
}
