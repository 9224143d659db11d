/*
 * Maps DialogState codes onto a BaseFragment's UI: loading dialog on or off, a toast, a failure
 * dialog carrying the reload listener, or a login prompt. Assign the fragment field before
 * attaching the observer to a UIStateLiveData.
 */
package com.velrevex.common.ui.base.mvvm.utils

import androidx.lifecycle.Observer
import app.dialog.state.DialogState
import app.util.ToastUtils
import com.velrevex.common.ui.base.BaseActivity
import com.velrevex.common.ui.base.BaseFragment

/**
 * @desc : 通常配合UIStateLiveData作为参数来监听加载的状态
 */
class FragmentStateObserver2<T> : Observer<DialogState> {

    /**
     * Reading it before assignment throws UninitializedPropertyAccessException on the first
     * onChanged.
     */
    lateinit var fragment: BaseFragment

    override fun onChanged(state: DialogState) {
        state.run {
            // Codes outside 1 to 5 change nothing.
            when (this.state) {
                1 -> {
                    // 显示加载框
                    fragment.showLoadingDialog()
                }
                2 -> {
                    // 隐藏加载框
                    fragment.dismissLoadingDialog()
                }
                3 -> {
                    // 提示信息
                    ToastUtils.show(fragment.context, message)
                }
                4 -> {
                    // 失败弹窗
                    fragment.run {
                        // Throws if the fragment is no longer attached; a non-BaseActivity host
                        // shows no failure dialog.
                        if (requireActivity() is BaseActivity) {
                            (requireActivity() as BaseActivity).showFailureDialog(message, failure)
                        }
                    }
                }
                5 -> {
                    // 登录确认
                    fragment.run {
                        if (requireActivity() is BaseActivity) {
                            (requireActivity() as BaseActivity).showLoginConfirm(message)
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

}
