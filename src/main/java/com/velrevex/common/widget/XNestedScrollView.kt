/*
 * A focus-aware nested scroll view that forwards each scroll change to an optional listener and
 * calls onFullScrollLister whenever a change leaves it at the bottom.
 */
package com.velrevex.common.widget

import android.content.Context
import android.util.AttributeSet
import com.velrevex.lib_focushandler.widget.FocusNestedScrollView

class XNestedScrollView : FocusNestedScrollView {

    var onScrollChangedListener: ScrollChangedListener? = null

    var onFullScrollLister: (() -> Unit)? = null


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * True only on an exact match: scrollY 600 with height 400 on a range of 1000 counts as the
     * bottom, while 599 does not.
     */
    fun isScrolledToBottom(): Boolean = scrollY + height == computeVerticalScrollRange()


    override fun onScrollChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY)
        onScrollChangedListener?.onScrolled(scrollX, scrollY, oldScrollX, oldScrollY)
        // Runs again each time scrolling returns to the bottom, so the callback can fire more than
        // once.
        if (onFullScrollLister != null && isScrolledToBottom()) {
            onFullScrollLister?.invoke()
        }
    }


    interface ScrollChangedListener {
        fun onScrolled(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)
    }

}
