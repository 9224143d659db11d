/*
 * Shows a floating promotion image that reports taps through onEnsureBlock and asks its host to
 * hide it through onHideBlock; the view never hides itself. XML attributes set a default display
 * time and close permission at construction, and assigning adPromotion later loads the poster and
 * overrides the close permission. When closing is not allowed and the promotion is not always
 * shown, a main-thread coroutine waits and then calls onHideBlock. Detaching from the window
 * cancels that wait.
 */
package com.velrevex.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import app.ads.visibilitySet
import app.image.glide.GlideImageLoader
import com.velrevex.common.R
import com.velrevex.common.bean.AdPromotion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FloatAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Fallback display time in seconds, used only when a promotion carries no duration of its own;
     * it is 30 unless the show_duration attribute overrides it.
     */
    private var showDuration: Long = 30

    private var allowClose = true

    private lateinit var coverView: ImageView
    private lateinit var closeButton: ImageButton

    private var onHideBlock: (() -> Unit)? = null

    fun setOnHideBlock(block: (() -> Unit)?) { onHideBlock = block }

    private var onEnsureBlock: (() -> Unit)? = null

    fun setOnEnsureBlock(block: (() -> Unit)?) { onEnsureBlock = block }

    /**
     * Holds the pending auto-hide wait so that onDetachedFromWindow can cancel it.
     */
    private var autoHideJob: Job? = null

    init {
        val root = inflate(context, R.layout.common_layout_ad_float, this)
        coverView = root.findViewById(R.id.iv_cover)
        closeButton = root.findViewById(R.id.ib_close)

        coverView.setOnClickListener { onEnsureBlock?.invoke() }
        loadAttributes(attrs)
    }

    private fun loadAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.FloatADView).apply {
            showDuration = getInt(R.styleable.FloatADView_show_duration, 30).toLong()
            allowClose = getBoolean(R.styleable.FloatADView_allow_close, true)
            recycle()
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        autoHideJob?.cancel()
    }

    fun setAdPromotion(value: AdPromotion?) {
            if (value != null) {
                value.element?.poster?.let { GlideImageLoader.getInstance().load(coverView, it) }
                allowClose = value.isAllowClose
                closeButton.visibilitySet(allowClose)
                if (allowClose) {
                    closeButton.setOnClickListener { onHideBlock?.invoke() }
                } else if (!value.isShowAlways) { // 自动隐藏
                    autoHideJob = GlobalScope.launch(Dispatchers.Main) {
                        // Seconds become milliseconds: a duration of 5 waits 5000 ms, and a null
                        // duration with the default setting waits 30000 ms.
                        delay((value.duration?.toLong() ?: showDuration) * 1000)
                        onHideBlock?.invoke()
                    }
                }
            }
        }
}
