/*
 * Binding adapters for TextView text color, strike-through and underline paint flags, and text
 * with separately sized leading and trailing units.
 */
package app.binding.adapters

import android.graphics.Color
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView
import androidx.databinding.BindingAdapter

object TextBindings {

    @BindingAdapter("textColor")
    @JvmStatic
    fun setTextColorFromString(
        textView: TextView,
        color: String
    ) {
        // Color.parseColor throws on an unparseable string, and unlike toColorInt there is no
        // transparent fallback.
        textView.setTextColor(Color.parseColor(color))
    }

    @BindingAdapter("strikeThru")
    @JvmStatic
    fun setStrikeThrough(
        textView: TextView,
        strike: Boolean
    ) {
        // Replaces all paint flags, so other flags set earlier are cleared, and false leaves only
        // anti-aliasing.
        textView.paint.flags = if (strike) Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG else Paint.ANTI_ALIAS_FLAG
    }

    @BindingAdapter("underLine")
    @JvmStatic
    fun setUnderline(
        textView: TextView,
        underline: Boolean
    ) {
        // A false value returns without touching the paint, so an underline set earlier stays in
        // place.
        if (!underline) return
        textView.paint.apply {
            if (underline) {
                // The flags are assigned rather than combined, so any other paint flags are
                // dropped.
                flags = Paint.UNDERLINE_TEXT_FLAG
                isAntiAlias = true
            } else {
                flags = 0
            }
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["text", "unitStart", "unitStartSize", "unitEnd", "unitEndSize"], requireAll = false)
    fun setUnitText(
        textView: TextView,
        text: String?,
        unitStart: String?,
        unitStartSize: Float,
        unitEnd: String?,
        unitEndSize: Float
    ) {
        // Building is deferred to the view's message queue, so the text is set after the current
        // binding pass.
        textView.post(object : Runnable {
            override fun run() {
                val spannableString =
                    SpannableString((unitStart ?: "") + (text ?: "") + (unitEnd ?: ""))
                unitStart?.let {
                    // Example: unitStart "$", text "9" and unitEnd "/mo" give "$9/mo". Range 0..1
                    // is sized by unitStartSize and range 2..5 by unitEndSize, both in pixels
                    // because dip is false.
                    spannableString.setSpan(
                        AbsoluteSizeSpan(unitStartSize.toInt(), false),
                        0,
                        it.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }

                unitEnd?.let {
                    spannableString.setSpan(
                        AbsoluteSizeSpan(unitEndSize.toInt(), false),
                        spannableString.length - it.length,
                        spannableString.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
                textView.text = spannableString
            }
        })
    }
}
