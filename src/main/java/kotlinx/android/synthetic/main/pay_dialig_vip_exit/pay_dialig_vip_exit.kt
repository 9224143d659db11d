/*
 * The view accessors that the kotlin-android-extensions plugin makes for the layout
 * pay_dialig_vip_exit.
 */
package kotlinx.android.synthetic.main.pay_dialig_vip_exit

import android.app.Dialog
import android.widget.TextView
import com.velrevex.mod.pay.R

val Dialog.tv1: TextView get() = findViewById(R.id.tv1)
val Dialog.tv2: TextView get() = findViewById(R.id.tv2)
