/*
 * Callback contract: implementers receive the payable activity through onPay.
 */
package pay.callback

import com.velrevex.mod.pay.ui.base.BasePayableActivity

interface PayCallback {

    fun onPay(activity: BasePayableActivity<*>)

}
