/*
 * The view accessors that the kotlin-android-extensions plugin makes for the layout
 * pay_dialog_pay_notice.
 */
package kotlinx.android.synthetic.main.pay_dialog_pay_notice

import android.app.Dialog
import android.widget.TextView
import com.velrevex.mod.pay.R

val Dialog.tv_ensure: TextView get() = findViewById(R.id.tv_ensure)
val Dialog.tv_content: TextView get() = findViewById(R.id.tv_content)
