/*
 * Shows a one-button dialog from the logout layout. The button only dismisses it, and the width
 * and height are read from dimension resources rather than fixed in code.
 */
package app.user.profile.logout

import android.content.Context
import android.view.View
import android.widget.Button
import app.ads.getDimenPixelSize
import app.dialog.ui.BaseDialog
import com.velrevex.mod.user.R

/**
 * 退出登录弹窗
 */
class LogoutDialog(context: Context) : BaseDialog(context) {
    
    override fun getLayoutId() = R.layout.user_dialog_mine_logout
    
    override fun initViews(view: View) {
        findViewById<Button>(R.id.bt).setOnClickListener {
            dismiss()
        }
    }
    
    override fun getHeight() = getDimenPixelSize(R.dimen.qb_px_334)
    override fun getWidth() = getDimenPixelSize(R.dimen.qb_px_484)
}
