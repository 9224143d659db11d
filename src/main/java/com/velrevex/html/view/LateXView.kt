/*
 * A custom view that turns a LaTeX-style string into a FormulaBox and draws it at the view's
 * top-left corner. Each setter stores its value and calls renderLatex. renderLatex rebuilds the
 * box with the screen width as its limit, resizes any existing layout params to the box, asks for
 * a new layout and schedules a redraw. onDraw only paints the last box that was built.
 */
package com.velrevex.html.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import formula.render.FormulaBox
import formula.render.FormulaParser
import formula.render.Insets
import formula.render.RenderContext

class LateXView : View {
    private var text: String = ""
    private var textSize: Float = 12f
    var index: Int = 0
    var icon: FormulaBox? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Runs once with the empty default text, so icon starts as the box built for empty input.
     */
    init {
        renderLatex()
    }

    fun setText(text: String) {
        this.text = text
        renderLatex()
    }

    fun setTextSize(textSize: Float) {
        this.textSize = textSize
        renderLatex()
    }

    fun renderLatex() {
        try {
            val windowWidth = resources.displayMetrics.widthPixels
            val formulaParser = FormulaParser(text)
            val builder: FormulaParser.Builder = formulaParser.Builder()
            builder.setStyle(0)
            //设置字号
            builder.setTextSize(textSize)
            //设置行款
            builder.setWidth(2, windowWidth, 0)
            builder.setWidthLimited(true)
            //设置行间距
            builder.setLineSpacing(
                2,
                RenderContext.measureFontSpacing(textSize)
            )
            icon = builder.build()
            icon?.padding = Insets(5, 5, 5, 5)
            // layoutParams is null until the view has been given params; in that case no size is
            // set here.
            layoutParams?.also {
                it.width = icon?.width ?: 0
                it.height = icon?.height ?: 0
                requestLayout()
            }
            postInvalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        icon?.draw(canvas, 0, 0)
    }
}
