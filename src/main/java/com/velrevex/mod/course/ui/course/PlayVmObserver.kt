/*
 * Turns DialogState codes from the playback view model into BaseActivity UI: 1 shows loading, 2
 * hides it, 3 toasts the message, 4 shows a failure dialog and 5 asks for login.
 */
package com.velrevex.mod.course.ui.course

import androidx.lifecycle.Observer
import app.dialog.state.DialogState
import app.util.ToastUtils
import com.velrevex.common.ui.base.BaseActivity

class PlayVmObserver(
    private val activity: BaseActivity,
) : Observer<DialogState> {
    override fun onChanged(dialogState: DialogState) {
        // Codes outside 1 to 5 do nothing.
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
