/*
 * Draws a gauge-style arc with round caps: a full background arc of sweepAngleSize from
 * startAngle, then a progress arc of currentAngleSize over it. setProgress turns a value into an
 * angle and animates the progress arc up to it. With the defaults, the arc starts at 135° and
 * sweeps 270° clockwise, leaving a 90° gap at the bottom.
 */
package com.velrevex.mod_practice.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.util.DensityUtil

class ArcProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    /**
     * Stroke width of both arcs; it is also the inset of the arc's bounds from the view edge.
     */
    var arcWidth = DensityUtil.dpToPx(context, 10f)
    var startAngle = 135f
    var sweepAngleSize = 270f
    var maxProgress = 100f
    /**
     * Current sweep of the progress arc in degrees; the animator rewrites it on every frame.
     */
    var currentAngleSize = 0f
    private fun drawBackgroundArc(canvas: Canvas?, rectF: RectF) {
        val paint = Paint().apply {
            color = Color.parseColor("#BCBFC1")
            style = Paint.Style.STROKE
            strokeWidth = arcWidth.toFloat()
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
        }

        canvas?.drawArc(rectF, startAngle, sweepAngleSize, false, paint)
    }

    private fun drawProgressArc(canvas: Canvas?, rectF: RectF) {
        val paint = Paint().apply {
            color = Color.parseColor("#0088FE")
            style = Paint.Style.STROKE
            strokeWidth = arcWidth.toFloat()
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
        }

        canvas?.drawArc(rectF, startAngle, currentAngleSize, false, paint)
    }

    /**
     * The default end is the current angle, so a call right after that angle is set replays the
     * sweep from zero. Each frame stores the animated value and redraws over 1000 ms.
     */
    fun animateTo(from: Float = 0f, to: Float = currentAngleSize) {
        animator?.cancel()
        val valueAnimator = ValueAnimator.ofFloat(from, to)
        animator = valueAnimator
        valueAnimator.duration = 1000
        valueAnimator.setTarget(currentAngleSize)
        valueAnimator.addUpdateListener {
            currentAngleSize = it.animatedValue as Float
            invalidate()
        }
        valueAnimator.start()
    }

    private var animator: ValueAnimator? = null

    private var progress = 0f

    fun setProgress(progress: Float) {
        this.progress = progress
        // Values above maxProgress are clamped; there is no lower clamp.
        if (this.progress > maxProgress) this.progress = maxProgress
        val progressRatio = this.progress / maxProgress
        // Example: maxProgress 100 and progress 50 give a ratio of 0.5, so the arc is 135° of the
        // 270° track.
        currentAngleSize = sweepAngleSize * progressRatio
        animateTo()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerX = width / 2

        // The bounds are a square taken from the width alone, inset by arcWidth. Example: width
        // 200 and arcWidth 20 give 20..180 on both axes, and the height is ignored.
        val rectF = RectF().apply {
            left = arcWidth.toFloat()
            top = arcWidth.toFloat()
            right = (centerX * 2 - arcWidth).toFloat()
            bottom = (centerX * 2 - arcWidth).toFloat()
        }
        drawBackgroundArc(canvas, rectF)
        drawProgressArc(canvas, rectF)
    }
}
