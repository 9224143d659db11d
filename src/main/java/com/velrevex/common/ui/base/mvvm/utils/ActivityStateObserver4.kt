/*
 * Drives a BaseActivity's loading dialog, toast, failure dialog and login prompt from the code in
 * each DialogState it observes; the activity field must be set before the first value arrives.
 */
package com.velrevex.common.ui.base.mvvm.utils

import androidx.lifecycle.Observer
import app.dialog.state.DialogState
import app.util.ToastUtils
import com.velrevex.common.ui.base.BaseActivity

/**
 * @desc : 通常配合UIStateLiveData作为参数来监听加载的状态
 */
class ActivityStateObserver4<T> : Observer<DialogState> {

    /**
     * Accessing it unset throws UninitializedPropertyAccessException.
     */
    lateinit var activity: BaseActivity

    override fun onChanged(state: DialogState) {
        state.run {
            // Any code other than 1 to 5 is ignored.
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
