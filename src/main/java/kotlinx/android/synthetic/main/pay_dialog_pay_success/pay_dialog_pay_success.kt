/*
 * The view accessors that the kotlin-android-extensions plugin makes for the layout
 * pay_dialog_pay_success.
 */
package kotlinx.android.synthetic.main.pay_dialog_pay_success

import android.app.Dialog
import android.widget.ImageView
import android.widget.TextView
import com.velrevex.mod.pay.R

val Dialog.iv_qrcode: ImageView get() = findViewById(R.id.iv_qrcode)
val Dialog.tv_ensure: TextView get() = findViewById(R.id.tv_ensure)
