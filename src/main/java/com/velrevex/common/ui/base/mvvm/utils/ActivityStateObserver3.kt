/*
 * Maps DialogState codes onto a BaseActivity: 1 and 2 show and hide the loading dialog, 3 toasts
 * the message, 4 opens the failure dialog with its reload listener and 5 asks for login. Set the
 * activity field before attaching the observer.
 */
package com.velrevex.common.ui.base.mvvm.utils

import androidx.lifecycle.Observer
import app.dialog.state.DialogState
import app.util.ToastUtils
import com.velrevex.common.ui.base.BaseActivity

/**
 * @desc : 通常配合UIStateLiveData作为参数来监听加载的状态
 */
class ActivityStateObserver3<T> : Observer<DialogState> {

    /**
     * Uninitialized access throws on the first onChanged.
     */
    lateinit var activity: BaseActivity

    override fun onChanged(state: DialogState) {
        state.run {
            // Codes outside 1 to 5 fall into the empty branch and change nothing.
            when (this.state) {
                1 -> {
                    // 显示加载框
                    activity.showLoadingDialog()
                }
                2 -> {
                    // 隐藏加载框
                    activity.dismissLoadingDialog()
                }
                3 -> {
                    // 提示信息
                    ToastUtils.show(activity, message)
                }
                4 -> {
                    // 失败弹窗
                    activity.run {
                        showFailureDialog(message, failure)
                    }
                }
                5 -> {
                    // 登录确认
                    activity.run {
                        showLoginConfirm(message)
                    }
                }
                else -> {
                }
            }
        }
    }

}
