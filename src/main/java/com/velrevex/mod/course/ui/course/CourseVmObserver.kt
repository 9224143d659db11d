/*
 * Maps DialogState codes from a view model onto BaseActivity UI: 1 shows the loading dialog, 2
 * hides it, 3 toasts the message, 4 shows a failure dialog with the failure, and 5 asks the user
 * to log in.
 */
package com.velrevex.mod.course.ui.course

import androidx.lifecycle.Observer
import app.dialog.state.DialogState
import app.util.ToastUtils
import com.velrevex.common.ui.base.BaseActivity

class CourseVmObserver(
    private val activity: BaseActivity
) : Observer<DialogState> {
    override fun onChanged(dialogState: DialogState) {
        // Any other state code is silently ignored.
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
