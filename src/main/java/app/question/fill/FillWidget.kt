/*
 * Contract for a widget that holds fill-in HTML, a current blank position and a click listener.
 */
package app.question.fill

interface FillWidget {
    fun getHtmlStr(): String

    fun setCurrentFillTagPosition(parsedStringIndex: Int)

    fun setFillClickListener(listener: FillClickListener)

    fun setHtml(htmlStr: String?)
}
