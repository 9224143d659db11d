/*
 * Maps each dialog-state update, by its state code, to a UI action on the activity. It shows or
 * dismisses the loading dialog, toasts the message, shows a failure dialog, or asks for login, and
 * ignores any other code.
 */
package com.velrevex.mod.course.ui.course

import androidx.lifecycle.Observer
import app.dialog.state.DialogState
import app.util.ToastUtils
import com.velrevex.common.ui.base.BaseActivity

class DialogStateObserver(private val activity: BaseActivity) : Observer<DialogState> {

    override fun onChanged(a1: DialogState?) {
        when (a1!!.state) {
            1 -> {
                activity.showLoadingDialog()
            }
            2 -> {
                activity.dismissLoadingDialog()
            }
            3 -> {
                ToastUtils.show(activity, a1.message)
            }
            4 -> {
                activity.showFailureDialog(a1.message, a1.failure)
            }
            5 -> {
                activity.showLoginConfirm(a1.message)
            }
        }
    }
}
