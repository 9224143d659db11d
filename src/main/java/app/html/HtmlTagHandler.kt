/*
 * Supplies the common base for tag handlers that style an Editable during HTML parsing: subclasses
 * get each opening tag with its attributes and each closing tag, and can use getLastSpan to find
 * the latest span of a type. Color values go through getColor, which checks the static lowercase
 * namedColors table first and otherwise falls back to parseCssColor. Unparseable colors are logged
 * under logTag and become white instead of failing.
 */
package app.html

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.Spanned
import android.util.Log
import androidx.annotation.ColorInt
import org.xml.sax.Attributes
import kotlin.math.roundToInt

/**
 * Base class for HTML tag handlers, with helpers to look up spans and to parse
 * named, hexadecimal and rgb()/rgba() CSS colors.
 */
abstract class HtmlTagHandler {
    /**
     * Used as the log tag when a color cannot be parsed; subclasses may overwrite it.
     */
    var logTag = "HtmlTag"

    constructor(context: Context) {
    }

    /**
     * Called when an opening tag is found.
     *
     * @param output the editable to which to append the text
     * @param attrs the attributes
     */
    abstract fun handleOpenTag(output: Editable, attrs: Attributes?)

    /**
     * Called when a closing tag is found.
     *
     * @param output the editable to which to append the text
     */
    abstract fun handleCloseTag(output: Editable)

    /**
     * Trims and lowercases before the lookup, so "Red " matches "red"; anything not in the table,
     * such as "#fff", goes to parseCssColor.
     */
    @ColorInt
    fun getColor(value: String): Int {
        val colorString = value.trim()
        return if (namedColors.containsKey(colorString.lowercase())) {
            namedColors[colorString.lowercase()] ?: parseCssColor(colorString.lowercase())
        } else parseCssColor(colorString.lowercase())
    }

    /**
     * Queries the whole text range and returns the final array element, or null when no span of
     * that kind is attached.
     */
    fun <T> getLastSpan(text: Spanned, kind: Class<T>?): T? {
        val spans = text.getSpans(0, text.length, kind)
        return if (spans.isEmpty()) {
            null
        } else spans[spans.size - 1]
    }

    /**
     * A leading '#' selects hex parsing, an rgb( or rgba( prefix with a closing parenthesis
     * selects decimal parsing, and anything else is logged and becomes white.
     */
    @ColorInt
    fun parseCssColor(value: String): Int {
        // Some soft support for CSS color format.
        var colorString = value.trim()
        "colorString == $colorString"
        if (colorString.startsWith("#")) {
            // Use a long to avoid rollovers on #ffXXXXXX
            var color: Int
            var alpha: Int
            var red: Int
            var green: Int
            var blue: Int
            // Short form: each digit is doubled, so "#abc" becomes "#aabbcc".
            if (colorString.length == 4) {
                // Expand the short #RGB form to #RRGGBB
                val newString = StringBuilder("#")
                var i = 1
                val length = colorString.length
                while (i < length) {
                    val charac = colorString[i]
                    newString.append(charac).append(charac)
                    i++
                }
                colorString = newString.toString()
            }

            color = colorString.substring(1).toLongOrNull(16)?.toInt() ?: run {
                Log.e(logTag, "Unknown color: $colorString")
                return Color.WHITE
            }
            // Six digits carry no alpha, so the top byte is forced to FF: 0xAABBCC becomes
            // 0xFFAABBCC, fully opaque.
            if (colorString.length == 7) {
                // Set the alpha value
                color = color or -0x1000000
            } else if (colorString.length != 9) {
                // Any other length after expansion, such as "#abcde", ends here.
                Log.e(logTag, "Unknown color: $colorString")
                return Color.WHITE
            } else {
                // #AARRGGBB
                alpha = colorString.substring(1, 3).toInt(16)
                red = colorString.substring(3, 5).toInt(16)
                green = colorString.substring(5, 7).toInt(16)
                blue = colorString.substring(7, 9).toInt(16)
                // Channels are read pairwise, so "#80ff0000" gives alpha 128, red 255, green 0,
                // blue 0.
                color = Color.argb(alpha, red, green, blue)
            }
            return color
        } else if (colorString.startsWith("rgb(") && colorString.endsWith(")") || colorString.startsWith("rgba(") && colorString.endsWith(")")) {
            // Keeps the text between the first '(' and first ')', so "rgb(10, 20, 30)" becomes
            // "10, 20, 30".
            colorString = colorString.substring(colorString.indexOf("(") + 1, colorString.indexOf(")"))
            colorString = colorString.trim()
            // The token count, not the rgb or rgba prefix, decides whether alpha is present.
            val tokens = colorString.split(",").toTypedArray()
            if (tokens.size == 3) {
                // This is a RGB value
                val red = tokens[0].trim().toInt()
                val green = tokens[1].trim().toInt()
                val blue = tokens[2].trim().toInt()
                return Color.argb(255, red, green, blue)
            }
            if (tokens.size == 4) {
                // This is a RGBA value
                val alpha: Int
                // An integer fourth token is used as is, so "rgba(10, 20, 30, 128)" gives alpha
                // 128; a fractional one such as 0.5 is scaled by 255.
                alpha = tokens[3].trim().let { it.toIntOrNull() ?: (it.toFloat() * 255).roundToInt() }
                val red = tokens[0].trim().toInt()
                val green = tokens[1].trim().toInt()
                val blue = tokens[2].trim().toInt()
                return Color.argb(alpha, red, green, blue)
            }
        }
        Log.e(logTag, "Unknown color: $colorString")
        return Color.WHITE
    }

    /**
     * The table is static and mutable, so entries are shared by every handler; keys must be
     * lowercase to match getColor.
     */
    companion object {
        /**
         * Map of known named HTML color scheme to its integer color value.
         */
        @JvmField
        var namedColors: MutableMap<String, Int> = LinkedHashMap()

        init {
            namedColors["black"] = Color.BLACK
            namedColors["darkgray"] = Color.DKGRAY
            namedColors["gray"] = Color.GRAY
            namedColors["lightgray"] = Color.LTGRAY
            namedColors["white"] = Color.WHITE
            namedColors["red"] = Color.RED
            namedColors["green"] = Color.GREEN
            namedColors["blue"] = Color.BLUE
            namedColors["yellow"] = Color.YELLOW
            namedColors["cyan"] = Color.CYAN
            namedColors["magenta"] = Color.MAGENTA
            // Additional colors supported via hexadecimal RGB definitions only
            namedColors["aqua"] = Color.parseColor("#00FFFF")
            namedColors["fuchsia"] = Color.parseColor("#FF00FF")
            namedColors["darkgrey"] = Color.DKGRAY
            namedColors["grey"] = Color.GRAY
            namedColors["lightgrey"] = Color.LTGRAY
            namedColors["lime"] = Color.parseColor("#00FF00")
            namedColors["maroon"] = Color.parseColor("#800000")
            namedColors["navy"] = Color.parseColor("#000080")
            namedColors["olive"] = Color.parseColor("#808000")
            namedColors["purple"] = Color.parseColor("#800080")
            namedColors["silver"] = Color.parseColor("#C0C0C0")
            namedColors["teal"] = Color.parseColor("#008080")
            namedColors["white"] = Color.WHITE
            // Transparent
            namedColors["transparent"] = Color.TRANSPARENT
            // Inherit = the white colour
            namedColors["inherit"] = Color.WHITE
        }
    }
}
