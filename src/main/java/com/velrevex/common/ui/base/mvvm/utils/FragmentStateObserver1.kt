/*
 * Turns DialogState codes into UI on a BaseFragment: the loading dialog is shown or hidden, a
 * message is toasted, a failure dialog or a login prompt opens. The fragment field must be
 * assigned before the observer receives its first value.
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
class FragmentStateObserver1<T> : Observer<DialogState> {

    /**
     * Reading it before assignment throws UninitializedPropertyAccessException, and every branch
     * of onChanged reads it.
     */
    lateinit var fragment: BaseFragment

    override fun onChanged(state: DialogState) {
        state.run {
            // Only codes 1 to 5 act; any other value falls into the empty branch.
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
                        // requireActivity throws if the fragment is detached; a host that is not a
                        // BaseActivity gets no dialog at all.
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
