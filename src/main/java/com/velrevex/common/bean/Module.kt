/*
 * Holds one layout module with a type code, a pixel height and optional elements.
 */
package com.velrevex.common.bean

data class Module(val moduleType: Int, val heightPx: Int, val elements: List<PageArea2.Line.Element>?) {

    companion object {
        const val STYLE_ONE = 1
        const val STYLE_TWO = 2
        const val STYLE_THREE = 3
        const val STYLE_FOUR = 4
    }
}
