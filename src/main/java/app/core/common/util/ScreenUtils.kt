/*
 * Screen measures for full-screen layouts: the usable content height, and dp to px.
 */
package app.core.common.util

import android.content.Context

object ScreenUtils {
    /** The screen's height in px less the given margin: the height a full-screen page lays out in. */
    @JvmStatic
    fun getContentSize(context: Context, margin: Int): Int =
        context.resources.displayMetrics.heightPixels - margin

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
