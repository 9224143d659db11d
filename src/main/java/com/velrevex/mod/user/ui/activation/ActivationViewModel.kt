/*
 * Sends a redemption code to one of two user-service endpoints, filling in the same uid, channel,
 * product and device id parameters. The custom endpoint also sends ai_product_id. When a
 * redemption succeeds, the user info is refreshed through AppViewModel. Only after that refresh
 * succeeds are a success toast and a true successLiveData value posted. subscribeEntity is asked
 * to show loading for each request.
 */
package com.velrevex.mod.user.ui.activation

import androidx.lifecycle.MutableLiveData
import app.ads.getStringRes
import app.channel.ChannelConfig
import app.network.ApiFactory
import app.util.MacAddressUtil
import com.velrevex.common.network.params.Params
import com.velrevex.common.ui.base.mvvm.BaseViewModel
import com.velrevex.common.viewmodel.AppViewModel
import com.velrevex.mod.user.R

class ActivationViewModel : BaseViewModel() {

    /**
     * The MutableLiveData is created on the first read of successLiveData, and every later read
     * returns that same instance.
     */
    private val lazyLiveData = lazy { MutableLiveData<Boolean>() }

    val successLiveData: MutableLiveData<Boolean>
        get() = lazyLiveData.value

    fun handleActivationSuccess() {
        // Success is reported only from inside this onSuccess, so the page closes only after the
        // user info has been refreshed.
        AppViewModel.getInstance().fetchUserInfo(onSuccess = {
            uiState.updateState(3, getStringRes(R.string.user_string_activation_success))
            successLiveData.value = true
        })
    }

    fun redeemByCode(code: String?) {
        val params = Params()
        params.code = code
        params.uid = ChannelConfig.uid
        params.type = "1"
        params.channel_id = ChannelConfig.channelId2
        params.product_id = ChannelConfig.productCode
        params.mac_address = MacAddressUtil.getDeviceId(application)
        subscribeEntity(
            ApiFactory.getUserService().useCard(params),
            showLoading = true,
            onSuccess = {
                handleActivationSuccess()
            }
        )
    }

    fun redeemCustomCode(code: String) {
        val params = Params()
        params.code = code
        params.uid = ChannelConfig.uid
        params.type = "1"
        params.product_id = ChannelConfig.productCode
        params.channel_id = ChannelConfig.channelId2
        params.mac_address = MacAddressUtil.getDeviceId(application)
        // If wytKey is null, ai_product_id is sent as null.
        params.ai_product_id = ChannelConfig.wytKey?.gsjProductId
        subscribeEntity(
            ApiFactory.getUserService().activateCode(params),
            showLoading = true,
            onSuccess = {
                handleActivationSuccess()
            }
        )
    }

}
