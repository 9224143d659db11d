/*
 * Shows a fixed-size dialog that displays a given string in the layout's text view, placed at the
 * top of the screen.
 */
package app.dialog.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.ads.getDimenPixelSize
import com.velrevex.common.R

class TextDialog(context: Context, private val content: String) : BaseDialog(context) {
    override fun getLayoutId(): Int =
        R.layout.common_dialog_permission_explain

    override fun initViews(view: View) {
        findViewById<TextView>(R.id.tv_text).text = content
    }

    override fun getWidth(): Int =
        getDimenPixelSize(R.dimen.qb_px_640)
    override fun getHeight(): Int =
        getDimenPixelSize(R.dimen.qb_px_160)

    /**
     * Overrides the default placement so the dialog always appears at the top, passing Gravity.TOP
     * and the qb_px_10 dimension to showAt.
     */
    override fun show() {
        showAt(Gravity.TOP, 0, getDimenPixelSize(R.dimen.qb_px_10), 0)
    }

}
