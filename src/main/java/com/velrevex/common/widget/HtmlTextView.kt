/*
 * A TextView that shows question HTML: setHtml keeps the markup and shows it as spans, with
 * images loaded through app.html.HtmlImageGetter (see app.html.text.HtmlText).
 */
package com.velrevex.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.html.text.HtmlText

open class HtmlTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    open fun setHtml(html: String?) {
        HtmlText.setHtml(this, html)
    }
}
