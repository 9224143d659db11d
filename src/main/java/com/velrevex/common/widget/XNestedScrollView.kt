/*
 * A focus-aware nested scroll view that forwards each scroll change to an optional listener and
 * calls onFullScrollLister whenever a change leaves it at the bottom.
 */
package com.velrevex.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.ui.focus.search.FocusSearcher
import com.velrevex.lib_focushandler.widget.FocusNestedScrollView

class XNestedScrollView : FocusNestedScrollView {

    private var onScrollChangedListener: ScrollChangedListener? = null

    fun setOnScrollChangedListener(listener: ScrollChangedListener?) { onScrollChangedListener = listener }

    var onFullScrollLister: (() -> Unit)? = null

    private var focusSearchListener: FocusSearcher? = null

    fun setFocusSearchListener(listener: FocusSearcher?) { focusSearchListener = listener }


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


    /**
     * A move that stays inside keeps the scroll view's own choice. A move that leaves it goes to
     * the listener's findFocus with the candidate, and one that finds nothing to findFocusFrom.
     */
    override fun focusSearch(focused: View?, direction: Int): View? {
        val next = super.focusSearch(focused, direction)
        val listener = focusSearchListener
        if (listener == null || focused == null) {
            return next
        }
        if (next != null && next !== focused && isInside(next)) {
            return next
        }
        return if (next == null) listener.findFocusFrom(focused, direction) else listener.findFocus(next, direction)
    }

    private fun isInside(view: View): Boolean {
        var parent = view.parent
        while (parent is View) {
            if (parent === this) {
                return true
            }
            parent = (parent as View).parent
        }
        return false
    }

    interface ScrollChangedListener {
        fun onScrolled(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)
    }

}
