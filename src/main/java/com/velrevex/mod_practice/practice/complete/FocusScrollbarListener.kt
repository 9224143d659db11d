/*
 * Turns off scrollbar fading while the watched view has focus, so the bar stays shown.
 */
package com.velrevex.mod_practice.practice.complete

import android.view.View
import androidx.core.widget.NestedScrollView

class FocusScrollbarListener(private val scrollView: NestedScrollView) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        scrollView.isScrollbarFadingEnabled = !hasFocus
    }
}
