/*
 * Confirms a deletion. It shows subTitle, closes on the negative button, and on the positive
 * button runs onPositiveBlock and then dismisses.
 */
package app.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import app.ads.getDimenPixelSize
import app.dialog.ui.BaseDialog

class DeleteDialog(context: Context, private val subTitle: String, private val onPositiveBlock: () -> Unit) : BaseDialog(context) {
    override fun getLayoutId(): Int = com.velrevex.common.R.layout.common_dialog_del

    override fun getDimAmount(): Float  = 0.6f

    override fun getWidth(): Int  = getDimenPixelSize(com.velrevex.common.R.dimen.qb_px_440)

    override fun getHeight(): Int = getDimenPixelSize(com.velrevex.common.R.dimen.qb_px_242)

    override fun initViews(view: View) {
        findViewById<TextView>(com.velrevex.common.R.id.tv_sub_title).text = subTitle
        findViewById<TextView>(com.velrevex.common.R.id.tv_negative).setOnClickListener {
            dismiss()
        }
        // The block runs first, so it still sees the dialog showing. If the block throws, dismiss
        // is not reached.
        findViewById<TextView>(com.velrevex.common.R.id.tv_positive).setOnClickListener {
            onPositiveBlock()
            dismiss()
        }
    }
}
