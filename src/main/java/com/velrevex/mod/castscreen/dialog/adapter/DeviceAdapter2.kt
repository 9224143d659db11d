/*
 * Lists UPnP Device entries by friendly name in the cast-screen dialog, with the same animated
 * searching label as the Zenleren device list while loading. The lazily built ValueAnimator is
 * started and cancelled by the loading callbacks set up in init and writes into the label captured
 * in onBindLoading. Its text only changes after setAnimating(true) attaches the update listener.
 */
package com.velrevex.mod.castscreen.dialog.adapter

import android.animation.ValueAnimator
import android.content.Context
import android.widget.TextView
import app.base.common.adapter.binding.callback.LoadingStateListener
import app.ads.getDimenPixelSize
import com.velrevex.common.adapter.quickadapter.QuickAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.mod.castscreen.R
import org.cybergarage.upnp.Device

/**
 * 设备列表适配器
 */
class DeviceAdapter2(context: Context) : QuickAdapter<Device>(
    context,
    R.layout.screen_item_device
) {

    private val animator by lazy {
        // Repeats a 0 to 3 sweep every 2000 ms with no end; each step adds one more dot.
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
                // The loop range is inclusive, so count 1 appends two dots.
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

    override fun convert(holder: QuickViewHolder?, device: Device?, position: Int) {
        // A null device leaves the name null, and that null is what setText receives.
        val name = device?.friendlyName
        holder?.getView(R.id.tv_name)?.setText(name)

        // The recommend badge is always hidden for UPnP devices.
        holder?.getView(R.id.tv_recommed)?.setVisible(false)

        // The first row uses qb_px_35 as its top margin, and later rows use qb_px_28.
        holder?.setTopMargin(if (position == 0) R.dimen.qb_px_35.getDimenPixelSize() else R.dimen.qb_px_28.getDimenPixelSize())
    }

    override fun onBindLoading(holder: QuickViewHolder?, position: Int) {
        // Until a loading row binds here, update ticks find no label and change nothing.
        statusView = holder?.getView(R.id.tv)?.getView()
    }

    fun setAnimating(isAnimating: Boolean) {
        // Passing false clears all update listeners on the animator, including any added
        // elsewhere.
        if (isAnimating) animator.addUpdateListener(updateListener)
        else animator.removeAllUpdateListeners()
    }

    fun stopAnimation() {
        // Only cancels the animator; attached listeners stay for the next onLoading start.
        animator.cancel()
    }
}
