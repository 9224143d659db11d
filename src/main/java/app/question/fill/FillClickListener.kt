/*
 * Callback taking one index, registered on a FillWidget through setFillClickListener.
 */
package app.question.fill

interface FillClickListener {
    fun onFillClick(index: Int)
}
