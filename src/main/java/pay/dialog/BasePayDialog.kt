/*
 * Base for payment dialogs: fixes size from two dimension resources and does no view setup, so
 * subclasses need only supply a layout.
 */
package pay.dialog

import android.content.Context
import android.view.View
import app.ads.getDimenPixelSize
import app.dialog.ui.BaseDialog
import com.velrevex.mod.pay.R

abstract class BasePayDialog(context: Context) : BaseDialog(context) {

    override fun initViews(view: View) {
    }

    override fun getWidth(): Int =
            R.dimen.qb_px_566.getDimenPixelSize()
    override fun getHeight(): Int =
            R.dimen.qb_px_180.getDimenPixelSize()
}
