/*
 * Payment provider whose pay call reports success, or a failure with its message.
 */
package com.velrevex.common.arouter.service

import android.content.Context

interface AliPayService : BaseIProvider {

    fun pay(context: Context, payInfo: String, callback: PayCallback)

    fun release(context: Context)

    interface PayCallback {
        fun onSuccess()
        fun onFailure(msg: String?)
    }
}
