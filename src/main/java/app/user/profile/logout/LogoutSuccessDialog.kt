/*
 * Tells the user logout succeeded, with a single button that first runs the optional onConfirm
 * callback and then dismisses. It uses its own height resource but shares the width resource of
 * the other logout dialogs.
 */
package app.user.profile.logout

import android.content.Context
import android.view.View
import android.widget.Button
import app.ads.getDimenPixelSize
import app.dialog.ui.BaseDialog
import com.velrevex.mod.user.R

/**
 * 退出成功提示弹窗
 */
class LogoutSuccessDialog(context: Context, private val onConfirm: (() -> Unit)?) : BaseDialog(context) {
    
    override fun getLayoutId() = R.layout.user_dialog_mine_logout_success
    
    override fun initViews(view: View) {
        findViewById<Button>(R.id.bt).setOnClickListener {
            onConfirm?.invoke()
            dismiss()
        }
    }
    
    override fun getHeight() = getDimenPixelSize(R.dimen.qb_px_280)
    override fun getWidth() = getDimenPixelSize(R.dimen.qb_px_484)
}
