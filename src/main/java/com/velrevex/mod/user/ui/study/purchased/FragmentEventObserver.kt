/*
 * Maps DialogState codes to actions on the fragment: code 1 shows the loading dialog, code 2 hides
 * it, and code 3 shows the message as a toast.
 */
package com.velrevex.mod.user.ui.study.purchased

import androidx.lifecycle.Observer
import app.dialog.state.DialogState
import app.util.ToastUtils
import com.velrevex.common.ui.base.BaseActivity
import com.velrevex.common.ui.base.BaseFragment

internal class FragmentEventObserver(private val fragment: BaseFragment) : Observer<DialogState> {
    override fun onChanged(dialogState: DialogState) {
        when (dialogState.state) {
            1 -> fragment.showLoadingDialog()
            2 -> fragment.dismissLoadingDialog()
            3 -> ToastUtils.show(fragment.context, dialogState.message)
            // Codes 4 and 5 act only under a BaseActivity host; under any other activity they do
            // nothing, and so do unlisted codes.
            4 -> {
                if (fragment.requireActivity() is BaseActivity) {
                    (fragment.requireActivity() as BaseActivity).showFailureDialog(dialogState.message, dialogState.failure)
                }
            }
            5 -> {
                if (fragment.requireActivity() is BaseActivity) {
                    (fragment.requireActivity() as BaseActivity).showLoginConfirm(dialogState.message)
                }
            }
        }
    }
}
