/*
 * View and resource extensions the screens call: visibility by flag, a dimension in pixels.
 */
package base.lib.core.ext

import android.content.Context
import android.view.View

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun Context.getDimension(resId: Int): Float = resources.getDimension(resId)
