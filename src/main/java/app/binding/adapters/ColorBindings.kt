/*
 * Provides data-binding helpers for colors and rounded backgrounds. A conversion turns color
 * strings into ints wherever an Int color is bound. The bgColor and corner adapters both edit a
 * GradientDrawable obtained through getOrCreateBackground, which reuses the view's existing
 * background. applyBackground then sets that drawable back on the view, so color and radius bound
 * in separate calls accumulate on the same drawable.
 */
package app.binding.adapters

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import androidx.databinding.BindingAdapter
import androidx.databinding.BindingConversion

object ColorBindings {

    @JvmStatic
    @BindingConversion
    fun toColorInt(string: String): Int {
        // Any parse failure is printed and yields Color.TRANSPARENT instead of throwing, so a bad
        // string produces an invisible color.
        return try {
            var string = string
            // Expands the short form #RGB to #RRGGBB
            if (string.length == 4) {
                val sb = StringBuilder()
                // Keeps the leading character and doubles each of the three digits, so "#f0a"
                // becomes "#ff00aa".
                sb.append(string[0])
                for (i in 1..3) {
                    sb.append(string[i]).append(string[i])
                }
                string = sb.toString()
            }
            Color.parseColor(string)
        } catch (ex: Exception) {
            ex.printStackTrace()
            Color.TRANSPARENT
        }
    }

    @BindingAdapter(value = ["bgColor"], requireAll = false)
    @JvmStatic
    fun setBgColor(view: View, color: Int) {
        val drawable = getOrCreateBackground(view)
        drawable.setColor(color)
        applyBackground(view, drawable)
    }

    @BindingAdapter(
        value = [
            "radius",
            "topLeftRadius",
            "topRightRadius",
            "bottomLeftRadius",
            "bottomRightRadius"
        ],
        requireAll = false
    )
    @JvmStatic
    fun setCornerRadii(
        view: View,
        radius: Float,
        topLeft: Float,
        topRight: Float,
        bottomLeft: Float,
        bottomRight: Float
    ) {
        val drawable = getOrCreateBackground(view)
        // A positive radius rounds all corners equally and overrides the per-corner values.
        // Otherwise each corner's x and y radii are set in GradientDrawable's order of top-left,
        // top-right, bottom-right, bottom-left, and unset attributes arrive as 0.
        if (radius > 0) {
            drawable.cornerRadius = radius
        } else {
            drawable.cornerRadii = floatArrayOf(
                topLeft, topLeft,
                topRight, topRight,
                bottomRight, bottomRight,
                bottomLeft, bottomLeft
            )
        }
        applyBackground(view, drawable)
    }

    fun getOrCreateBackground(view: View): GradientDrawable {
        val bg = view.background
        return if (bg != null) {
            // Any existing background must already be a GradientDrawable, because any other
            // drawable type throws ClassCastException.
            bg.mutate() as GradientDrawable
        } else {
            GradientDrawable()
        }
    }

    fun applyBackground(view: View, drawable: GradientDrawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.background = drawable
        } else {
            view.setBackgroundDrawable(drawable)
        }
    }
}
