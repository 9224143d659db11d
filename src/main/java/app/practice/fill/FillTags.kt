/*
 * Holds the fill-blank strings, read once from resources, and the placeholder markup that wraps
 * the default empty text in fill tags.
 */
package app.practice.fill

import com.velrevex.mod_practice.R

import app.ads.getStringRes

class FillTags {
    companion object{
        /**
         * 包裹识别结果的标记文案
         */
        val emptyFillHint = getStringRes(R.string.practice_empty_fill_text_3)
        /**
         * 空位的默认文案
         */
        val emptyFillText = getStringRes(R.string.practice_empty_fill_text)
        /**
         * 填空题的填空位
         */
        val fillPlaceholder = "<fill>$emptyFillText</fill>"
    }
}
