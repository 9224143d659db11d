/*
 * A span that applies an absolute text size together with an optional fake-bold weight and a
 * strike-through or underline decoration. It makes the same paint changes for drawing and for
 * measuring. A field left at -1 leaves that part of the paint untouched, and only the
 * three-argument constructor sets the fields.
 */
package com.velrevex.html

import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan

class TextFontSpan : AbsoluteSizeSpan {
    //字号
    private var fontSize = -1
    //字重
    private var weight = -1
    //样式
    private var decoration = -1

    constructor(size: Int, dip: Boolean) : super(size, dip)
    /**
     * Size is always taken in pixels here. Weight and decoration take the companion constants; any
     * other value, for example weight 500 or DECORATION_OTHER, leaves the paint's bold or line
     * flags as they already were.
     */
    constructor(size: Int, decoration: Int, weight: Int) : this(size, false) {
        this.fontSize = size
        this.weight = weight
        this.decoration = decoration
    }

    override fun updateDrawState(ds: TextPaint) {
        // The parent's size is applied only when fontSize holds a non-negative value, that is when
        // the three-argument constructor was used.
        if (fontSize >= 0) {
            super.updateDrawState(ds)
        }
        if (weight == WEIGHT_BOLD) {
            ds.isFakeBoldText = true
        } else if (weight == WEIGHT_NORMAL) {
            ds.isFakeBoldText = false
        }
        // Each decoration branch sets both line flags, so a span can clear strike-through or
        // underline that an outer span turned on.
        if (decoration == DECORATION_NONE) {
            ds.isStrikeThruText = false
            ds.isUnderlineText = false
        } else if (decoration == DECORATION_STRIKETHROUGH) {
            ds.isStrikeThruText = true
            ds.isUnderlineText = false
        } else if (decoration == DECORATION_UNDERLINE) {
            ds.isStrikeThruText = false
            ds.isUnderlineText = true
        }
    }

    /**
     * Repeats updateDrawState's logic so that text is measured with the same size and flags it is
     * drawn with.
     */
    override fun updateMeasureState(ds: TextPaint) {
        if (fontSize >= 0) {
            super.updateMeasureState(ds)
        }
        if (weight == WEIGHT_BOLD) {
            ds.isFakeBoldText = true
        } else if (weight == WEIGHT_NORMAL) {
            ds.isFakeBoldText = false
        }
        if (decoration == DECORATION_NONE) {
            ds.isStrikeThruText = false
            ds.isUnderlineText = false
        } else if (decoration == DECORATION_STRIKETHROUGH) {
            ds.isStrikeThruText = true
            ds.isUnderlineText = false
        } else if (decoration == DECORATION_UNDERLINE) {
            ds.isStrikeThruText = false
            ds.isUnderlineText = true
        }
    }

    companion object {
        //字重：正常
        val WEIGHT_NORMAL = 400
        //字重：加粗
        val WEIGHT_BOLD = 750
        //样式：无
        val DECORATION_NONE = 0
        //样式：下划线
        val DECORATION_UNDERLINE = 1
        //样式：删除线
        val DECORATION_STRIKETHROUGH = 2
        //样式：其他
        val DECORATION_OTHER = 3
    }
}
