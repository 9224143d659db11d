/*
 * Shows a one-button tip saying a binding already exists and the user should refresh. bindType
 * picks the wording when the views are built, and the button only dismisses the dialog.
 */
package app.user.profile.logout

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.ads.getDimenPixelSize
import app.dialog.ui.BaseDialog
import com.velrevex.mod.user.R

/**
 * 设置提示弹窗
 */
class SettingTipsDialog(context: Context, var bindType: Int) : BaseDialog(context) {
    
    override fun getLayoutId() = R.layout.user_dialog_setting_tips
    
    override fun initViews(view: View) {
        findViewById<Button>(R.id.bt).setOnClickListener {
            dismiss()
        }
        
        // Only the value 1 selects the phone message. Every other value, including unexpected
        // ones, falls through to the second message.
        if (bindType == 1) {
            findViewById<TextView>(R.id.tv_tips).text = "已绑定手机，请刷新查看！"
        } else {
            findViewById<TextView>(R.id.tv_tips).text = "已绑定微信，请刷新查看！"
        }
    }
    
    override fun getHeight() = getDimenPixelSize(R.dimen.qb_px_254)
    override fun getWidth() = getDimenPixelSize(R.dimen.qb_px_484)
}
