/*
 * The view accessors that the kotlin-android-extensions plugin makes for the layout
 * pay_dialog_vip_access.
 */
package kotlinx.android.synthetic.main.pay_dialog_vip_access

import android.app.Dialog
import android.widget.ImageView
import com.velrevex.mod.pay.R

val Dialog.iv: ImageView get() = findViewById(R.id.iv)
