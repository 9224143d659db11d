/*
 * Clickable span holding an image URL; a click passes it to one shared listener, ignored when
 * unset.
 */
package app.html

import android.text.style.ClickableSpan
import android.view.View

class ImageLinkSpan(val imageUrl: String) : ClickableSpan() {

    companion object {
        @JvmField
        var imageClickListener: ((url: String) -> Unit)? = null
    }
    override fun onClick(widget: View) {
        imageClickListener?.invoke(imageUrl)
    }

}
