/*
 * Maps numeric dialog states from an observed stream onto the base activity's loading, toast,
 * failure and login-confirm UI.
 */
package com.velrevex.mod.course.ui.course

import androidx.lifecycle.Observer
import app.dialog.state.DialogState
import app.util.ToastUtils
import com.velrevex.common.ui.base.BaseActivity

class DialogStateObserver(private val activity: BaseActivity): Observer<DialogState> {
    override fun onChanged(dialogState: DialogState) {
        // Codes 1 and 2 show and hide the loading dialog. Code 3 shows a toast, 4 opens a failure
        // dialog and 5 asks for login. Any other code does nothing.
        when (dialogState.state) {
            1 -> {
                activity.showLoadingDialog()
            }
            2 -> {
                activity.dismissLoadingDialog()
            }
            3 -> {
                ToastUtils.show(activity, dialogState.message)
            }
            4 -> {
                activity.showFailureDialog(dialogState.message, dialogState.failure)
            }
            5 -> {
                activity.showLoginConfirm(dialogState.message)
            }
        }
    }
}
