/*
 * Colors every character of the content that appears anywhere in the keyword, adding one
 * single-character span per match.
 */
package app.util

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

/**
 * 高亮工具
 */
class HighlightUtils {
    companion object {
        fun highlightKeyword(keyword: String, content: String, color: Int): SpannableString {
            val spannableString = SpannableString(content)
            // An empty keyword returns the text with no spans.
            if (keyword.isEmpty()) {
                return spannableString
            }
            val contentChars = content.toCharArray()
            val keywordChars = keyword.toCharArray()
            // Matching is per character, not per substring: keyword "ab" in "cab" colors both 'a'
            // and 'b', and a character repeated in the keyword adds one span per repeat at the
            // same index.
            contentChars.forEachIndexed { index, char ->
                keywordChars.forEach { keywordChar ->
                    if (char == keywordChar) {
                        spannableString.setSpan(ForegroundColorSpan(color), index, index + 1,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    }
                }
            }
            return spannableString
        }
    }
}
