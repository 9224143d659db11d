/*
 * The title of a fill-in question: HTML whose <fill>…</fill> parts are the blanks. Each blank is
 * underlined and clickable; a click makes it the current blank (drawn in the accent colour) and
 * tells the FillClickListener its index (0 for the first blank). getHtmlStr gives the markup last
 * set, so a panel can write an answer into a blank and set the result again.
 */
package com.velrevex.mod_practice.widget.filltv

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import app.html.text.HtmlText
import app.question.fill.FillClickListener
import app.question.fill.FillWidget
import com.velrevex.common.widget.HtmlTextView
import org.xml.sax.XMLReader

class FillHtmlTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) :
    HtmlTextView(context, attrs, defStyleAttr), FillWidget {

    private var htmlStr: String = ""
    private var currentPosition = -1
    private var fillClickListener: FillClickListener? = null

    override fun getHtmlStr(): String = htmlStr

    override fun setCurrentFillTagPosition(parsedStringIndex: Int) {
        currentPosition = parsedStringIndex
        setHtml(htmlStr)
    }

    override fun setFillClickListener(listener: FillClickListener) {
        fillClickListener = listener
        movementMethod = LinkMovementMethod.getInstance()
    }

    override fun setHtml(htmlStr: String?) {
        this.htmlStr = htmlStr ?: ""
        HtmlText.setHtml(this, htmlStr, FillTagHandler())
    }

    /** Marks each <fill> run with a BlankSpan numbered in order of appearance. */
    private inner class FillTagHandler : Html.TagHandler {
        private var index = 0
        private var start = 0

        override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader?) {
            if (!tag.equals("fill", true)) return
            if (opening) {
                start = output.length
            } else {
                output.setSpan(BlankSpan(index++), start, output.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    private inner class BlankSpan(val index: Int) : ClickableSpan() {
        override fun onClick(widget: View) {
            currentPosition = index
            fillClickListener?.onFillClick(index)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = true
            ds.color = if (index == currentPosition) Color.parseColor("#FF2F80ED") else currentTextColor
        }
    }
}
