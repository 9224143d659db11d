/*
 * Puts question HTML (stems, options, analyses) into a TextView: the markup becomes spans, and
 * <img> tags load through HtmlImageGetter at most the view's width (the screen width before
 * layout). A null text clears the view. A handler given with the text sees the tags that
 * Android's Html does not know (such as <fill>).
 */
package app.html.text

import android.text.Html
import android.widget.TextView
import app.html.HtmlImageGetter

object HtmlText {

    @JvmStatic
    @JvmOverloads
    fun setHtml(view: TextView, html: String?, tagHandler: Html.TagHandler? = null) {
        if (html == null) {
            view.text = null
            return
        }
        view.text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, HtmlImageGetter(view, view.width), tagHandler)
    }
}
