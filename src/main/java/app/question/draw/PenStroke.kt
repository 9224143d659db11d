/*
 * A black freehand stroke. The constructor starts a path at the first point, lineTo2 extends it,
 * and draw strokes it with a round-capped, anti-aliased paint 5 pixels wide.
 */
package app.question.draw

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path

/**
 * 普通画笔
 */
class PenStroke(x: Float, y: Float) : Brush() {
    private val path by lazy(::Path)
    private val strokeWidth = 5f

    init {
        path.moveTo(x, y)
        // The zero-length segment gives the path something to paint from the first point, which
        // the round cap can render as a dot.
        path.lineTo(x, y)
    }

    override fun draw(canvas: Canvas) {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.isDither = true
        paint.color = getColor()
        paint.strokeWidth = strokeWidth
        paint.style = Paint.Style.STROKE
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeCap = Paint.Cap.ROUND

        canvas.drawPath(path, paint)
    }

    override fun lineTo2(x: Float, y: Float) {
        path.lineTo(x, y)
    }
}
