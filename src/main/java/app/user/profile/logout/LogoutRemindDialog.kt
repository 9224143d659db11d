/*
 * Asks the user to confirm logging out. Cancel just closes the dialog, while confirm runs the
 * caller's callback and then closes it. In debug channel builds it also steers focus to the cancel
 * button and scales whichever button holds focus, for key navigation.
 */
package app.user.profile.logout

import android.content.Context
import android.view.View
import android.widget.Button
import app.ads.getDimenPixelSize
import app.channel.ChannelConfig
import app.dialog.ui.BaseDialog
import app.util.AnimationUtil
import com.velrevex.mod.user.R

/**
 * 退出登录提示弹窗
 */
class LogoutRemindDialog(context: Context, private val onConfirm: (() -> Unit)?) : BaseDialog(context) {
    
    override fun getLayoutId() = R.layout.user_dialog_mine_logout_remind
    
    override fun initViews(view: View) {
        findViewById<Button>(R.id.bt_cancel).setOnClickListener {
            dismiss()
        }
        
        // The callback runs before dismiss, so it executes while the dialog is still showing. A
        // null callback makes confirm behave exactly like cancel.
        findViewById<Button>(R.id.bt_confirm).setOnClickListener {
            onConfirm?.invoke()
            dismiss()
        }
        
        // Focus on cancel is requested through a 50 ms delayed post, both here and again from the
        // dismiss listener, so cancel is the preselected button.
        if (ChannelConfig.isDebug()) {
            findViewById<Button>(R.id.bt_cancel).postDelayed({
                findViewById<Button>(R.id.bt_cancel).requestFocus()
            }, 50)
            findViewById<Button>(R.id.bt_cancel).onFocusChangeListener = CancelFocusListener
            findViewById<Button>(R.id.bt_confirm).onFocusChangeListener = ConfirmFocusListener
            setOnDismissListener { 
                findViewById<Button>(R.id.bt_cancel).postDelayed({
                    findViewById<Button>(R.id.bt_cancel).requestFocus()
                }, 50)
            }
        }
    }
    
    override fun getHeight() = getDimenPixelSize(R.dimen.qb_px_334)
    override fun getWidth() = getDimenPixelSize(R.dimen.qb_px_484)
    override fun isCanceledOnTouchOutside() = true
    
    /**
     * Both listeners pass the focus state and a 1.2 factor to AnimationUtil.scaleViewTo. Being
     * stateless objects, they are shared by every instance of this dialog.
     */
    private object CancelFocusListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            AnimationUtil.scaleViewTo(v, hasFocus, 1.2f)
        }
    }
    
    private object ConfirmFocusListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            AnimationUtil.scaleViewTo(v, hasFocus, 1.2f)
        }
    }
}
