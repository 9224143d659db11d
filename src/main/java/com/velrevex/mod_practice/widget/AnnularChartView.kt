/*
 * Draws an animated ring chart: each entry of sweepAngles becomes a coloured arc laid end to end
 * from startAngle, and each positive entry gets a curved leader line and a label from noteTexts
 * once the animation ends. Layout attributes are read once in init. onMeasure must run before
 * onDraw, because it sets the centre and builds oval, which is lateinit. The progress property
 * runs from 0 to 1 and scales every arc's start and sweep. Each change of progress redraws the
 * view, so the ObjectAnimator started in init drives the whole grow-in.
 */
package com.velrevex.mod_practice.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import com.velrevex.mod_practice.R
import kotlin.math.cos
import kotlin.math.sin

/**
 * 圆环
 */
class AnnularChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    /**
     * Sweep of each segment in degrees, drawn in order; a non-positive entry draws nothing.
     */
    private var sweepAngles: IntArray? = null //角度数组

    /**
     * Label for segment k is read as noteTexts[k], so it needs an entry for every index with a
     * positive sweep.
     */
    private var noteTexts: Array<String>? = null //批注

    /**
     * When set, it is read by index with get(k), so it needs at least as many entries as
     * sweepAngles or drawing throws.
     */
    var colors: IntArray? = null //颜色数组
    private var centerX = 0 //圆弧最中心x
    private var centerY = 0 //圆弧最中心y
    /**
     * Built in updateOval and read by every drawArc; the stroke is centred on this innerRadius
     * circle and so spans innerRadius ± thickness/2.
     */
    private lateinit var oval: RectF //圆范围类

    /**
     * 内圆半径
     */
    private var innerRadius = 0

    /**
     * 圆环厚度
     */
    private var thickness = 0

    /**
     * 批注字体大小
     */
    private var noteTextSize = 0f

    /**
     * 批注字体颜色
     */
    private var noteTextColor = 0

    /**
     * 线的厚度
     */
    private var noteLineThickness = 0f

    /**
     * 起始角度
     */
    private var startAngle = 0

    /**
     * 水平线长度
     */
    private var lineOffsetX = 0f
    /**
     * Vertical rise or drop from the ring to the end of each leader line; lineOffsetX is the
     * matching sideways step.
     */
    private var lineOffsetY = 0f
    /**
     * Example: innerRadius 100 and thickness 20 give 110, the outer edge of a stroke centred on
     * the 100 circle.
     */
    private var radius = 0f // 圆环中线半径，批注线的起点在此圆上
    private lateinit var ringPaint: Paint
    private lateinit var animator: ObjectAnimator

    //动画进度
    var progress = 0f
        set(value) {
            // Each new value from the animator forces a redraw, which is what animates the chart.
            field = value
            invalidate()
        }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.AnnularChartView)
        innerRadius = array.getDimensionPixelOffset(R.styleable.AnnularChartView_android_innerRadius, 100)
        thickness = array.getDimensionPixelOffset(R.styleable.AnnularChartView_android_thickness, 20)
        noteTextSize = array.getDimension(R.styleable.AnnularChartView_noteTextSize, 20f)
        noteTextColor = array.getColor(R.styleable.AnnularChartView_noteTextColor, Color.BLACK)
        noteLineThickness = array.getDimension(R.styleable.AnnularChartView_noteLineThickness, 8f)
        startAngle = array.getInt(R.styleable.AnnularChartView_startAngle, 270)
        lineOffsetX = array.getDimension(R.styleable.AnnularChartView_lineOffsetX, 20f)
        lineOffsetY = array.getDimension(R.styleable.AnnularChartView_lineOffsetY, 20f)
        // Derived after both dimensions are read; later changes to innerRadius or thickness would
        // not update it.
        radius = innerRadius + thickness.toFloat() / 2
        array.recycle()

        initRingPaint()
        // Runs during construction, so the 0→1 animation starts once per view and not when data is
        // set.
        startAnimation()
    }

    private fun startAnimation() {
        progress = 0f
        // ObjectAnimator finds the "progress" setter by reflection, so renaming the property would
        // stop the animation.
        animator = ObjectAnimator.ofFloat(this, "progress", 0f, 1f)

        animator.duration = 800
        animator.interpolator = AccelerateInterpolator()
        animator.start()
    }

    /**
     * Only stores the animator; the one started in init keeps running and the new one is not
     * started.
     */
    fun setAnimator(animator: ObjectAnimator) {
        this.animator = animator
    }

    private fun initRingPaint() {
        ringPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        ringPaint.style = Paint.Style.STROKE
        ringPaint.strokeWidth = thickness.toFloat()
    }

    private fun updateOval(w: Int, h: Int) {
        // A zero-sized measure would leave the centre at the corner, so it is skipped and the
        // previous oval, if any, stays.
        if (w == 0 && h == 0) {
            return
        }
        centerX = (w / 2f).toInt()
        centerY = (h / 2f).toInt()
        // 这里重新创建一个ovel
        oval = RectF(
            (centerX - innerRadius).toFloat(), (centerY - innerRadius).toFloat(), (centerX + innerRadius).toFloat(),
            (centerY + innerRadius).toFloat()
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var lastStartAngle = 0 //上一个扇形的开始角度Y
        // With no data, a single ring in one fixed colour grows through 360·progress+1 degrees
        // from startAngle.
        if (null == sweepAngles || 0 == sweepAngles!!.size) {
            ringPaint.color = -0x5f5f60
            canvas.drawArc(oval, startAngle.toFloat(), 360 * progress + 1, false, ringPaint)
            return
        }
        for (k in 0 until sweepAngles!!.size) {
            if (k > 0) {
                // The start is the running sum of the earlier sweeps scaled by progress, truncated
                // to Int at each step. Example: sweeps [90,180] at progress 0.5 put the second
                // arc's start at 45 past startAngle.
                lastStartAngle = (lastStartAngle + sweepAngles!![k - 1] * progress).toInt()
            }
            if (sweepAngles!![k] > 0) {
                // Falls back to two fixed colours alternating by even and odd index.
                ringPaint.color = colors?.get(k) ?: if (k % 2 == 0) -0x7D4701 else -0x8088

                canvas.drawArc(
                    oval,
                    lastStartAngle + startAngle.toFloat(),
                    progress * (sweepAngles!![k] + 1),
                    false,
                    ringPaint
                )
            }
        }
        // Labels are drawn only at exactly 1f, which the animator gives as its final value.
        if (progress == 1f) { //动画执行完毕后批注
            drawNotes(canvas, sweepAngles ?: return)
        }
    }

    /**
     * Lazy so that the thickness and text attributes read in init are already set when the paints
     * are built.
     */
    private val noteLinePaint: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = noteLineThickness } }
    private val noteTextPaint: Paint by lazy { Paint().apply { textSize = noteTextSize;color = noteTextColor;isFakeBoldText = true } }
    private val notePath: Path = Path()
    private var noteCharWidth: Int = 0 // 单个字的宽度
    private var noteCharHeight: Int = 0 // 单个字的高度

    /**
     * 画批注label逻辑
     *
     * @param canvas
     * @param sweepAngles
     */
    private fun drawNotes(canvas: Canvas, sweepAngles: IntArray) {
        // With no labels set, no leader lines are drawn either.
        val text = noteTexts ?: return
        // 初始化字体宽高
        if (noteCharWidth == 0) {
            // The size of one glyph is measured once with a default Paint and cached; label widths
            // below are estimated from it.
            Paint().run {
                val textRect = Rect()
                this.getTextBounds("课", 0, 1, textRect)
                noteCharWidth = textRect.width()
                noteCharHeight = textRect.height()
            }
        }
        var lastStartAngle = 0 //上一个扇形的开始角度Y
        for (k in sweepAngles.indices) {
            if (sweepAngles[k] > 0) {
                noteLinePaint.color = colors?.get(k) ?: if (k % 2 == 0) -0x7D4701 else -0x8088
                notePath.rewind()

                // The mid-angle of the segment in canvas degrees, where 0 points right and angles
                // grow clockwise. Unlike onDraw, this running sum ignores startAngle and progress
                // and advances only past positive sweeps. Example: sweeps [90,180] give -45 for
                // the first segment and 90 for the second.
                val itemAngle = lastStartAngle - 90 + sweepAngles[k] / 2 //扇形中心角度

                // The line starts on the ring's midline circle of the given radius, at the
                // segment's mid-angle.
                val centerX = this.centerX + radius * cos(Math.toRadians(itemAngle.toDouble())).toFloat()
                val centerY = this.centerY + radius * sin(Math.toRadians(itemAngle.toDouble())).toFloat()

                val ctrlX: Float //控制点X
                val endX: Float //结束点x
                val endY: Float //结束点y
                val textX: Float //字X
                val textY: Float //字Y

                // 右上角区域
                if (itemAngle <= 0) {
                    ctrlX = centerX + lineOffsetX
                    endX = centerX + lineOffsetX
                    endY = centerY - lineOffsetY
                    textX = centerX
                    textY = endY - noteCharHeight
                    // 右下角区域
                } else if (itemAngle <= 90) {
                    ctrlX = centerX + lineOffsetX
                    endX = centerX + lineOffsetX
                    endY = centerY + lineOffsetY
                    textX = centerX
                    // drawText takes the baseline as y, so labels below the line move down 3.5
                    // glyph heights to clear it.
                    textY = endY + (noteCharHeight * 3.5f)
                    // 左下角区域
                } else if (itemAngle <= 180) {
                    ctrlX = centerX - lineOffsetX
                    endX = centerX - lineOffsetX
                    endY = centerY + lineOffsetY
                    // Left-side labels end near the line by shifting left by an estimated width of
                    // (length+1)·1.8 glyph widths.
                    textX = endX - noteCharWidth * (text[k].length + 1) * 1.8f
                    textY = endY + (noteCharHeight * 3.5f)
                } else { //左上
                    ctrlX = centerX - lineOffsetX
                    endX = centerX - lineOffsetX
                    endY = centerY - lineOffsetY
                    textX = endX - noteCharWidth * (text[k].length + 1) * 1.8f
                    textY = endY - noteCharHeight
                }

                notePath.moveTo(centerX, centerY)
                // The control point sits level with the start, so the curve leaves the ring
                // horizontally and then bends toward the end point.
                notePath.quadTo(ctrlX, centerY, endX, endY)
                canvas.drawPath(notePath, noteLinePaint) // 划线
                canvas.drawText(text[k], textX, textY, noteTextPaint)
                lastStartAngle += sweepAngles[k]
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The oval is rebuilt on every measure pass, so it follows any size change.
        updateOval(measuredWidth, measuredHeight)
    }
}
