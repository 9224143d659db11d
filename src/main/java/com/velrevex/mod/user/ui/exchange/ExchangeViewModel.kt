/*
 * Holds the redemption code, the records list and a success flag, and calls the user service both
 * to list records and to redeem a code. Records load as soon as the view model is built. A
 * successful redemption sets the flag and refreshes the shared user info; once that returns, it
 * clears the code and reloads the records.
 */
package com.velrevex.mod.user.ui.exchange

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.channel.ChannelConfig
import app.network.ApiFactory
import app.ads.getStringRes
import app.util.MacAddressUtil
import com.velrevex.common.bean.Redemption
import com.velrevex.common.network.base.BaseEntity
import com.velrevex.common.network.base.BaseList
import com.velrevex.common.network.params.Params
import com.velrevex.common.ui.base.mvvm.BaseViewModel
import com.velrevex.common.viewmodel.AppViewModel
import com.velrevex.mod.user.R

class ExchangeViewModel : BaseViewModel() {
    /**
     * Null stands for an empty code; deleting never leaves an empty string behind.
     */
    val codeLiveData by lazy {
        MutableLiveData<String?>()
    }
    val successLiveData by lazy {
        MutableLiveData<Boolean>()
    }
    val recordsLiveData by lazy {
        MutableLiveData<List<Redemption>>()
    }

    init {
        loadRecords()
    }

    /**
     * Starts fresh when the current value is null or empty: null plus "7" gives "7", then "7" plus
     * "A" gives "7A".
     */
    fun appendCode(string: String) {
        val originalValue = codeLiveData.value
        codeLiveData.value = (if (!TextUtils.isEmpty(originalValue)) originalValue + string else string)
    }

    /**
     * Resets to null rather than "", which the activity's back handler reads as having no code.
     * With a null code, nothing happens.
     */
    fun deleteCharacter(clear: Boolean) {
        if (clear || codeLiveData.value?.length == 1) {
            codeLiveData.value =  null
        } else {
            codeLiveData.value?.let {
                codeLiveData.value = it.substring(0, it.length - 1)
            }
        }
    }

    fun refreshUserInfo() {
        // Set before the fetch, so the success is reported even if refreshing the user info fails.
        successLiveData.value = true
        AppViewModel.getInstance().fetchUserInfo(onSuccess = {
            //刷新数据成功，提示用户兑换成功
            uiState.updateState(3, getStringRes(R.string.user_string_exchange_success))
            //清除已经兑换过的code值
            codeLiveData.value = null
            //重新加载兑换记录
            loadRecords()
        })
    }

    fun loadRecords() {
        val params = Params()
        params.uid = ChannelConfig.getUid()
        params.product_id = ChannelConfig.getProductCode()
        params.limits = "100"
        val single = ApiFactory.getUserService().getUserCards(params)
        // On failure the list becomes null, which the activity shows as its loading placeholder.
        subscribeEntity(single, showLoading = true, onSuccess = { t: BaseEntity<BaseList<Redemption>>? ->
            recordsLiveData.value = t?.data?.list
        }, onServerError = {
            //failure
            recordsLiveData.value = null
            false
        })
    }

    fun exchange(code: String) {
        if (code.isEmpty()) {
            uiState.updateState(3, getStringRes(R.string.user_string_exchange_hint))
        } else {
            val params = Params()
            params.code = code
            params.uid = ChannelConfig.getUid()
            params.type = "1"
            params.product_id = ChannelConfig.getProductCode()
            params.mac_address = MacAddressUtil.getDeviceId(getApplication())
            // This one product and channel pair goes to a separate redemption endpoint with an
            // extra ai_product_id; every other pair uses useRedemption.
            if (ChannelConfig.getProductCode() == "52" && "133" == ChannelConfig.getChannelId2()) {
                params.ai_product_id = "22"
                val single = ApiFactory.getUserService().activateCode(params)
                subscribeEntity(single, showLoading = true, onSuccess = { //success
                    refreshUserInfo()
                })
            } else {
                val single = ApiFactory.getUserService().useCard(params)
                subscribeEntity(single, showLoading = true, onSuccess = { //success
                    refreshUserInfo()
                })
            }
        }
    }
}
