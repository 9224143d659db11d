/*
 * Payment dialog that supplies only its layout; size and setup come from the base.
 */
package pay.dialog

import android.content.Context
import com.velrevex.mod.pay.R

class PayQueryDialog(context: Context) : BasePayDialog(context) {

    override fun getLayoutId(): Int =
            R.layout.pay_dialog_order_query

}
