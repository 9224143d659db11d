/*
 * Payment provider whose pay call reports a trade number on success, or a failure with no details.
 */
package com.velrevex.common.arouter.service

import android.content.Context

interface AliPayService : BaseIProvider {

    fun pay(context: Context, payInfo: String, callback: PayCallback)

    interface PayCallback {
        fun onSuccess(tradeNo: String)
        fun onFailure()
    }
}
