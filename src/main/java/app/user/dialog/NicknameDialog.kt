/*
 * Shows a fixed-size dialog that outside touches cannot close, prefills its edit field with the
 * current nickname and hands the entered text to the callback on confirm. Cancel only dismisses.
 * Confirm with empty text shows a toast and keeps the dialog open; otherwise the callback runs,
 * then the dialog closes.
 */
package app.user.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatEditText
import app.ads.getDimenPixelSize
import app.ads.getStringRes
import app.dialog.ui.BaseDialog
import app.util.ToastUtils
import com.velrevex.mod.user.R
import com.velrevex.mod.user.widget.NotCtrlCursorEditText

/**
 * Desc:昵称弹窗
 *
 */
class NicknameDialog(
    context: Context, private val nickname: String?,
    private val onConfirmBlock: (String) -> Unit//回调
) : BaseDialog(context) {
    override fun getWidth(): Int = getDimenPixelSize(R.dimen.qb_px_416)

    override fun getHeight(): Int = getDimenPixelSize(R.dimen.qb_px_326)

    override fun getDimAmount(): Float = 0.7f

    override fun isCanceledOnTouchOutside(): Boolean = false

    override fun getLayoutId(): Int = R.layout.user_dialog_nickname_alter

    @SuppressLint("SetTextI18n")
    override fun initViews(contentView: View) {

        nickname?.let { name ->
            if (name.isNotEmpty() == true) {
                findViewById<NotCtrlCursorEditText>(R.id.edt_nickname).setText(name)
                // Puts the cursor after the last character, e.g. a 5-character name puts it at
                // index 5, so typing appends to the name.
                findViewById<NotCtrlCursorEditText>(R.id.edt_nickname).setSelection(name.length)
            }
        }

        findViewById<Button>(R.id.bt_cancel).setOnClickListener { dismiss() }
        findViewById<Button>(R.id.bt_confirm).setOnClickListener {
            val nickname = findViewById<AppCompatEditText>(R.id.edt_nickname).text
            // Only null or zero-length text is rejected here.
            if (nickname.isNullOrEmpty()) {
                ToastUtils.show(context, getStringRes(R.string.user_string_input_nickname))
                return@setOnClickListener
            }
            // The callback runs before dismiss, while the dialog is still showing.
            onConfirmBlock.invoke(nickname.toString())
            dismiss()
        }

    }
}
