/*
 * Resource helpers that resolve through the app-wide context from ContextUtil, so callers need no
 * Context of their own.
 */
package app.ads

import android.graphics.Color
import android.os.Build
import app.util.AppContext as ContextUtil
import app.util.DensityUtil

fun Int.getStringRes(): String {
    return ContextUtil.getContext().resources.getString(this)
}

@JvmName("getStringResOf")
fun getStringRes(resId: Int): String = resId.getStringRes()

fun Int.getColorCompat(): Int {
    // From API 23 on, Context.getColor is used; older releases fall back to Resources.getColor.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        ContextUtil.getContext().getColor(this)
    } else {
        @Suppress("DEPRECATION")
        ContextUtil.getContext().resources.getColor(this)
    }
}

fun Int.getDimension2(): Float {
    return ContextUtil.getContext().resources.getDimension(this)
}

@JvmName("getDimension2Of")
fun getDimension2(resId: Int): Float = resId.getDimension2()

fun Int.getDimenPixelSize(): Int {
    // The value is truncated instead of rounded, e.g. 12.7 px becomes 12.
    return ContextUtil.getContext().resources.getDimension(this).toInt()
}

@JvmName("getDimenPixelSizeOf")
fun getDimenPixelSize(resId: Int): Int = resId.getDimenPixelSize()

fun String.parseColor(): Int {
    return Color.parseColor(this)
}

/**
 * Returns the text after the first full-width colon, e.g. "A：B：C" gives "B". Text without that
 * colon is returned unchanged.
 */
fun String.filterColonFront(): String {
    if (this.contains("：".toRegex())) {
        try {
            return this.split("：")[1]
        } catch (ex: Exception) {
            // 解析失败时返回原字符串
        }
    }
    return this
}

fun Float.toPx(): Float {
    // Converts using the density of the app-wide context.
    return DensityUtil.dpToPx(ContextUtil.getContext(), this)
}
