/*
 * Carries one mutable DialogState for loading, message and failure UI, which state observers react
 * to each time updateState republishes it.
 */
package com.velrevex.common.ui.base.mvvm.livedata

import androidx.lifecycle.LiveData
import app.dialog.state.DialogState
import com.velrevex.common.dialog.FailureDialog

/**
 * @desc : 发射页面状态
 */
class UIStateLiveData : LiveData<DialogState>() {

    init {
        value = DialogState()
    }

    /**
     * 更新loading dialog的状态
     */
    fun updateState(state: Int, msg: String? = null, failure: FailureDialog.OnReloadListener? = null) {
        val dialogState = value
        dialogState?.run {
            this.state = state
            message = msg
            this.failure = failure
            // Reassigning the same mutated instance is what notifies observers; setValue must run
            // on the main thread.
            value = this
        }
    }
}
