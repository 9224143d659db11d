/*
 * Shows a tip with two buttons that both confirm. The no-remind button first writes false under
 * noRemindKey through PrefsUtil. Both paths end in confirmEnsure, which runs ensureBlock and then
 * dismisses.
 */
package app.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ads.getDimenPixelSize
import app.dialog.ui.BaseDialog
import app.util.AnimationUtil
import app.util.PrefsUtil

class AppOpenTipsDialog(context: Context, private val noRemindKey: String?, private val ensureBlock: () -> Unit ): BaseDialog(context) {

    override fun getLayoutId(): Int = com.velrevex.common.R.layout.common_dialog_apps_open_tips
    override fun initViews(view: View) {
        findViewById<TextView>(com.velrevex.common.R.id.tv_ensure).setOnClickListener {
            confirmEnsure()
        }
        findViewById<TextView>(com.velrevex.common.R.id.tv_no_remind).setOnClickListener {
            PrefsUtil.put(noRemindKey, false)
            confirmEnsure()
        }
        // Both buttons scale with focus through AnimationUtil. The confirm button is focused last,
        // so it starts with key focus.
        findViewById<TextView>(com.velrevex.common.R.id.tv_ensure).onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> AnimationUtil.scaleView(v, hasFocus) }
        findViewById<TextView>(com.velrevex.common.R.id.tv_no_remind).onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> AnimationUtil.scaleView(v, hasFocus) }
        findViewById<TextView>(com.velrevex.common.R.id.tv_ensure).requestFocus()
    }

    override fun getWidth(): Int = getDimenPixelSize(com.velrevex.common.R.dimen.qb_px_536)

    /**
     * Width comes from a fixed dimension, while height wraps the layout content.
     */
    override fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    private fun confirmEnsure() {
        ensureBlock.invoke()
        dismiss()
    }
}
