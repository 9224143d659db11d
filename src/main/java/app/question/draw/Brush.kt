/*
 * Base for strokes that grow through lineTo2 and paint themselves on a Canvas in one fixed color.
 */
package app.question.draw

import android.graphics.Canvas
import android.graphics.Color

abstract class Brush(private val color: Int = Color.BLACK) {

    abstract fun draw(canvas: Canvas)

    abstract fun lineTo2(x: Float, y: Float)

    fun getColor() = color
}
