/*
 * Holds the data for LogoutActivity's cancellation flow. It fetches the agreement through
 * RiskRepository, runs the countdown that must reach zero before the agreement can be ticked, and
 * submits the verification result, reporting success or failure through successLiveData.
 */
package com.velrevex.mod.user.ui.setting.logout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velrevex.common.bean.Protocol
import com.velrevex.common.bean.SMSCode
import com.velrevex.common.ui.base.mvvm.BaseViewModel
import user.risk.RiskRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LogoutViewModel : BaseViewModel() {

    private val repository: RiskRepository by lazy {
        RiskRepository()
    }

    val countDown: MutableLiveData<Int> by lazy {
        MutableLiveData()
    }

    val successLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }

    val protocolLiveData: MutableLiveData<Protocol> by lazy {
        MutableLiveData()
    }

    fun sendCode(code: SMSCode? = null, scanResult: String? = null) {
        // Both success and failure post to successLiveData, so the activity sees true or false
        // after every attempt.
        repository.cancelUser(code, scanResult).subscribeEntity(showLoading = true, onSuccess = {
            successLiveData.value = true
        }, onError = {
            successLiveData.value = false
            false
        })
    }

    fun loadProtocol() {
        repository.cancelRisk().subscribeEntity(showLoading = true, onSuccess = {
            protocolLiveData.value = it?.data
        })
    }

    /**
     * Each call posts sec, then, if sec - 1 is not negative, waits one second on the main
     * dispatcher and calls itself with sec - 1; a call with 0 posts 0 and stops.
     */
    fun startCountDown(sec: Int = 5) {
        countDown.postValue(sec)
        val res = sec - 1
        if (res >= 0) {
            viewModelScope.launch(Dispatchers.Main) {
                delay(1000)
                startCountDown(res)
            }
        }
    }
}
