/*
 * Configures a BaseDialog with a fixed layout and a fixed size. initViews does no setup, so the
 * layout's views appear as declared.
 */
package app.course.clickread

import android.content.Context
import android.view.View

import com.velrevex.mod_clickread.R

import app.ads.getDimenPixelSize
import app.dialog.ui.BaseDialog

class ClickReadDialog(context: Context) : BaseDialog(context) {
    override fun getLayoutId(): Int {
        return R.layout.clickread_dialog_active
    }

    override fun initViews(view: View) {

    }

    override fun getHeight(): Int {
        // Width and height come from pixel dimension resources, so they follow the resource values
        // for the current configuration.
        return getDimenPixelSize(R.dimen.qb_px_180)
    }

    override fun getWidth(): Int {
        return getDimenPixelSize(R.dimen.qb_px_566)
    }
}
