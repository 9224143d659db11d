/*
 * Deletes the signed-in user's items of the given types through the main API service and signals
 * success to observers. Without a user, it opens the default channel instead.
 */
package com.velrevex.mod.user.ui.study

import androidx.lifecycle.MutableLiveData
import com.velrevex.common.ui.base.mvvm.BaseViewModel
import app.channel.ChannelConfig
import app.network.ApiFactory
import app.route.Router

class UnifyManagerViewModel : BaseViewModel() {
    val successLiveData by lazy { MutableLiveData<Boolean>() }

    fun deleteByTypes(types: String) {
        if (ChannelConfig.hasUser()) {
            val userId = ChannelConfig.getUid()
            // A loading indicator shows during the request. successLiveData emits true only on
            // success, so a failed request leaves observers untouched.
            subscribeEntity(
                ApiFactory.getMainService().cleanUser(userId, types),
                    showLoading = true,
                    onSuccess = {
                        uiState.updateState(3, "删除成功")
                        successLiveData.value = true
                    }
                )
        } else {
            Router.create().openDefaultChannel()
        }
    }
}
