/*
 * Payable provider adding launchPay, which starts payment from a given Activity.
 */
package com.velrevex.common.arouter.service

import android.app.Activity

/**
 * oppo
 */
interface OppoService : BasePayableService {
    fun launchPay(activity: Activity)
}
