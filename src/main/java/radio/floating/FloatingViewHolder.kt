/*
 * Wraps one FloatingView's child views and runs its expand/collapse and cover-spin animations.
 * Every click restarts a five-second timer on the main-thread handler, and when it fires the open
 * window collapses. Callers push play state in through isPlaying and get user actions through
 * listener. release must be called before the holder is dropped, so that pending callbacks and
 * animators stop.
 */
package radio.floating

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.ads.getDimension2
import app.image.glide.GlideImageLoader
import app.util.AnimationUtil
import com.velrevex.mod.radio.R
import com.velrevex.mod.radio.floating.FloatingView

/**
 * 悬浮窗ViewHolder
 */
class FloatingViewHolder(private val floatingView: FloatingView) {

    /**
     * 悬浮窗事件回调
     */
    var listener: FloatingCallback? = null

    val isExpanded get() = expanded

    var isPlaying: Boolean = false
        set(value) {
            field = value
            playView.isSelected = value
            setRotating(value)
        }

    val contentView by lazy {
        floatingView.findViewById<ConstraintLayout>(R.id.layout_content)
    }

    private val playView by lazy {
        floatingView.findViewById<ImageView>(R.id.iv_play)
    }

    val coverView by lazy {
        floatingView.findViewById<ImageView>(R.id.iv_cover)
    }

    private val buttonGroup by lazy {
        floatingView.findViewById<Group>(R.id.gp_button)
    }

    private val animator by lazy {
        ValueAnimator().apply {
            duration = 500L
            addUpdateListener {
                val value = it.animatedValue as Float
                contentView.layoutParams.also { params ->
                    params.width = value.toInt()
                    contentView.layoutParams = params
                }

                // The buttons change only at the exact expanded width. On expand that is the last
                // frame, so they appear once the window is fully open. On collapse it is the first
                // frame, so they vanish before the window shrinks.
                if (contentView.layoutParams.width == expandedSize.toInt()) {
                    buttonGroup.visibility = if (isExpanded) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * This is read during construction, which forces contentView to load. The content must sit in
     * a FrameLayout, or the cast throws. FloatingManager later changes the gravity on this same
     * object.
     */
    val layoutParams = contentView.layoutParams as FrameLayout.LayoutParams

    private var rotateAnimator: ObjectAnimator? = null

    private val handler by lazy(MainHandlerFactory)

    private val hideRunnable by lazy { Runnable { animateExpand(false) } }

    private var expanded = false

    private val clickListener = View.OnClickListener {
        // Restarting the timer before dispatch means any tap on an open window postpones its
        // collapse.
        restartHideTimer()

        when (it.id) {
            // 点击封面
            R.id.iv_cover -> {
                // A tap on the collapsed cover only expands the window. The cover callback fires
                // only once the window is open.
                if (isExpanded) {
                    listener?.onCoverClicked()
                } else {
                    animateExpand(true)
                }
            }

            // 点击播放
            R.id.iv_play -> listener?.onPlayToggled(!isPlaying)

            // 点击关闭
            R.id.iv_close -> {
                listener?.onCloseClicked()
                floatingView.hide()
            }
        }
    }

    init {
        coverView.setOnClickListener(clickListener)
        playView.setOnClickListener(clickListener)
        floatingView.findViewById<View>(R.id.iv_close).setOnClickListener(clickListener)
    }

    /**
     * 重启自动隐藏计时器
     */
    fun restartHideTimer() {
        if (expanded) {
            handler.removeCallbacks(hideRunnable)
            handler.postDelayed(hideRunnable, 5000L)
        }
    }

    fun release() {
        listener = null
        animator.cancel()
        rotateAnimator?.cancel()
        handler.removeCallbacks(hideRunnable)
    }

    /**
     * 加载封面图片
     */
    fun loadCover(bitmap: Bitmap?) {
        GlideImageLoader.lazyInstance.load2(coverView, bitmap)
    }

    /**
     * 设置封面循环旋转
     */
    fun setRotating(rotating: Boolean) {
        val cover = coverView
        if (rotating) {
            if (rotateAnimator == null) {
                rotateAnimator =
                    AnimationUtil.createRotationAnimator(cover, true, 15000L) as ObjectAnimator
            }
            rotateAnimator?.apply {
                // The range starts at the current angle, so a resumed spin carries on from there.
                // A cover stopped at 120 degrees animates from 120 to 479.
                cover.rotation.also { setFloatValues(it, it + 359) }
                start()
            }
        } else {
            rotateAnimator?.cancel()
        }
    }

    /**
     * 展开动画
     */
    fun animateExpand(expand: Boolean) {
        // Calls made while an animation is running are dropped, so expanded never changes
        // mid-animation.
        if (!animator.isRunning) {
            expanded = expand
            if (expand) floatingView.snapToEdge()

            val from = if (expand) collapsedSize else expandedSize
            val to = if (expand) expandedSize else collapsedSize
            animator.setFloatValues(from, to)
            animator.start()

            // This runs after expanded is set. An expand therefore schedules a collapse five
            // seconds later, while a collapse schedules nothing.
            restartHideTimer()
        }
    }

    companion object {

        /**
         * 展开状态宽度
         */
        val expandedSize = getDimension2(R.dimen.qb_px_256)

        /**
         * 折叠状态宽度
         */
        val collapsedSize = getDimension2(R.dimen.qb_px_100)

        /**
         * 图标的默认尺寸
         */
        val iconSize = getDimension2(R.dimen.qb_px_100)
    }
}
