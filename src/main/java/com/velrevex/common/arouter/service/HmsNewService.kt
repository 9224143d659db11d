/*
 * Payable provider adding initHms with a Context and a checkPayReady call.
 */
package com.velrevex.common.arouter.service

import android.content.Context

/**
 * huawei
 */
interface HmsNewService : BasePayableService {

    fun initHms(context: Context)

    fun checkPayReady()

}
