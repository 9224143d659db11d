/*
 * Turns the numeric PageEvent state into dialogs or toasts on the host activity; any state outside
 * 1 to 5 is ignored.
 */
package com.dalleria.mod_main.ui

import androidx.lifecycle.Observer
import app.dialog.state.DialogState as PageEvent
import app.util.ToastUtils as ToastUtil
import com.velrevex.common.ui.base.BaseActivity

class PageEventObserver(private val activity: BaseActivity) : Observer<PageEvent> {
    override fun onChanged(pageEvent: PageEvent) {
        // 页面状态：1 加载中，2 结束，3 提示消息，4 失败，5 需要登录
        when (pageEvent.state) {
            1 -> {
                activity.showLoadingDialog()
            }
            2 -> {
                activity.dismissLoadingDialog()
            }
            3 -> {
                // The toast text comes from errorMessage, even though state 3 carries a prompt
                // rather than an error.
                ToastUtil.show(activity, pageEvent.message)
            }
            4 -> {
                // The dialog receives both the message and the event's failure object.
                activity.showFailureDialog(
                    pageEvent.message,
                    pageEvent.failure
                )
            }
            5 -> {
                /*** 登录弹框*/
                activity.showLoginConfirm(
                    pageEvent.message
                )
            }
        }
    }
}
