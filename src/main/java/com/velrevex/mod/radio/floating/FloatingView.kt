/*
 * Implements a draggable floating ball that sits inside the host Activity's content FrameLayout
 * and is placed only through its marginStart and topMargin. The constructor inflates the layout,
 * then waits for a task posted to the content frame before it attaches and places the view. Every
 * later move goes through setPosition, which also copies the coordinates into locationX and
 * locationY. Touch handling drags the collapsed ball within the screen, and snapToEdge flips the
 * inner content's gravity to the nearer side while shifting the container to compensate. show and
 * hide register and unregister a hit tester with the shared InterceptorManager.
 */
package com.velrevex.mod.radio.floating

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import app.util.ScreenUtils2
import app.util.listener.ClickInterceptor
import app.util.listener.InterceptorManager
import radio.floating.FloatingViewHolder
import com.velrevex.mod.radio.R
import kotlin.math.abs

@SuppressLint("ViewConstructor")
class FloatingView(context: Context, x: Float, y: Float) : FrameLayout(context) {

    /**
     * Screen size is read once, on first use, and is cached for the lifetime of this view.
     */
    private val screenHeightLazy: Lazy<Int> = lazy { ScreenUtils2.getScreenHeight(context) }

    private val screenWidthLazy: Lazy<Int> = lazy { ScreenUtils2.getScreenWidth(context) }

    val viewHolder by lazy { FloatingViewHolder(this) }

    /**
     * Created on the first show and reused afterwards, so hide removes the same instance that show
     * added.
     */
    private var hitTester: ClickInterceptor? = null

    /**
     * 悬浮球左上角的水平坐标
     */
    var locationX: Float = 0f

    /**
     * 悬浮球左上角的垂直坐标
     */
    var locationY: Float = 0f

    /**
     * 记录按下时的Raw坐标，用来判断是否进行了移动
     */
    private var downRawX: Float = 0f

    /**
     * Reset on every accepted move, so each move's delta is measured from the previous move rather
     * than from the press.
     */
    private var downRawY: Float = 0f

    /**
     * 是否正在拖动
     */
    private var dragging: Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.radio_layout_floating_expand, this)
        // The context must be an Activity; any other Context fails this cast.
        val activity = context as Activity
        val content: FrameLayout = activity.findViewById(android.R.id.content)
        // Attaching and positioning wait for the posted task. Until it runs, layoutParams is null,
        // so a setPosition call in that window only stores the coordinates.
        content.post {
            content.addView(
                this, LayoutParams(
                    FloatingViewHolder.expandedSize.toInt(),
                    FloatingViewHolder.iconSize.toInt()
                )
            )
            setPosition(x, y)
        }
    }

    /**
     * 将悬浮球停靠在屏幕边缘
     * 注意：这里的所有作为屏幕位置参考的View，其X坐标都是相对于整个屏幕而不是相对于他们的父View的
     */
    fun snapToEdge() {
        val contentView = viewHolder.contentView
        val layoutParams = contentView.layoutParams as LayoutParams
        /**
         * 这个位置是悬浮球左上角的屏幕水平坐标
         */
        val location = IntArray(2)
        viewHolder.coverView.getLocationOnScreen(location)
        val left = location[0] - viewHolder.contentView.paddingStart
        // The ball goes to the END side once its left edge lies past the screen width minus the
        // expanded size.
        val right = getScreenWidth() - FloatingViewHolder.expandedSize
        val oldGravity = layoutParams.gravity
        val newGravity = if (left > right) {
            Gravity.END
        } else {
            Gravity.START
        }
        layoutParams.gravity = newGravity
        if (oldGravity != newGravity) {
            // The container shifts by the expanded size minus the collapsed size, so content
            // pinned to the opposite side keeps its screen x. For example, with expanded 200 and
            // collapsed 60, a switch from START to END at locationX 500 gives 360. Any previous
            // gravity other than START or END throws here.
            val toX: Float = when (oldGravity) {
                Gravity.START -> {
                    locationX - (FloatingViewHolder.expandedSize - FloatingViewHolder.collapsedSize)
                }
                Gravity.END -> {
                    locationX + (FloatingViewHolder.expandedSize - FloatingViewHolder.collapsedSize)
                }
                else -> throw Throwable("该Gravity的情况尚未定义")
            }
            setPosition(toX, locationY)
        }
    }

    fun hide() {
        // Unregisters first, so taps are no longer claimed while the ball is hidden; an expanded
        // ball is collapsed before it becomes GONE.
        hitTester?.run {
            InterceptorManager.requireInstance().removeListener(this)
        }
        if (viewHolder.isExpanded) {
            viewHolder.animateExpand(false)
        }
        visibility = View.GONE
    }

    fun setPosition(x: Float?, y: Float?) {
        // A null coordinate falls back to 0.
        locationX = x ?: 0f
        locationY = y ?: 0f
        this.getFrameLayoutParams()?.apply {
            marginStart = locationX.toInt()
            topMargin = locationY.toInt()
            // Reassigning the params makes the parent lay the view out again at the new margins.
            layoutParams = this
        }
    }

    fun show() {
        if (null == hitTester) {
            hitTester = object : ClickInterceptor {
                override fun intercept(x: Int, y: Int): Boolean {
                    getFrameLayoutParams()?.run {
                        // The point is tested against the view's margins plus its width and
                        // height, with both bounds inclusive.
                        if (x in marginStart..(marginStart + width) && y in topMargin..(topMargin + height)) {
                            return true
                        }
                    }
                    return false
                }
            }
        }
        InterceptorManager.requireInstance().addListener(hitTester!!)
        visibility = View.VISIBLE
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            // The press always reaches super, so children still see it, and dragging is reset for
            // the new gesture.
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Dragging applies only to a collapsed ball; while expanded, moves pass through to
                // super.
                if (!viewHolder.isExpanded) {
                    val moveRawX = event.rawX
                    val moveRawY = event.rawY
                    val dx = event.rawX - downRawX
                    val dy = event.rawY - downRawY
                    // If both axes moved no more than the threshold (the touch slop before a drag
                    // starts, 1 px once dragging), the method returns false without passing the
                    // move to the children.
                    val threshold = if (dragging) 1f else ViewConfiguration.get(context).scaledTouchSlop.toFloat()
                    if (abs(dx) > threshold || abs(dy) > threshold) {
                        dragging = true
                        if (viewHolder.isPlaying) {
                            viewHolder.setRotating(false)
                        }
                        val viewLayoutParams = layoutParams as LayoutParams
                        var newX = viewLayoutParams.marginStart + dx
                        var newY = viewLayoutParams.topMargin + dy
                        val contentView = viewHolder.contentView
                        val contentLayoutParams = contentView.layoutParams as LayoutParams
                        // The allowed range depends on where the content sits in the container.
                        // With screen 1080, expanded 200 and collapsed 60, START allows 0..1020
                        // and END allows -140..880; both keep the 60 px ball fully on screen.
                        val minX = if (contentLayoutParams.gravity == Gravity.START) {
                            0f
                        } else {
                            if (contentLayoutParams.gravity == Gravity.END) {
                                (FloatingViewHolder.collapsedSize - FloatingViewHolder.expandedSize).toFloat()
                            } else {
                                0f
                            }
                        }
                        val maxX = if (contentLayoutParams.gravity == Gravity.END) {
                            getScreenWidth() - FloatingViewHolder.expandedSize
                        } else {
                            getScreenWidth() - FloatingViewHolder.collapsedSize
                        }
                        newX = when {
                            newX < minX -> minX
                            newX > maxX -> maxX.toFloat()
                            else -> newX
                        }

                        val minY = 0
                        // Vertically, the whole view's height must fit between 0 and the screen
                        // height.
                        val maxY = (getScreenHeight() - height).toFloat()
                        newY = when {
                            newY < minY -> minY.toFloat()
                            newY > maxY -> maxY
                            else -> newY
                        }
                        setPosition(newX, newY)
                        downRawX = moveRawX
                        downRawY = moveRawY
                        return true
                    }
                    return false
                }
            }
            // The end of a drag is consumed, so children never get this up event and no click
            // follows a drag. Rotation resumes only if isPlaying reports true.
            MotionEvent.ACTION_UP -> {
                if (dragging) {
                    if (viewHolder.isPlaying) {
                        viewHolder.setRotating(true)
                    }
                    dragging = false
                    return true
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Returns null before the view is attached or when the parent uses a different params type.
     */
    fun getFrameLayoutParams(): LayoutParams? {
        return layoutParams as? LayoutParams
    }

    private fun getScreenHeight(): Int {
        return screenHeightLazy.value
    }

    private fun getScreenWidth(): Int {
        return screenWidthLazy.value
    }
}
