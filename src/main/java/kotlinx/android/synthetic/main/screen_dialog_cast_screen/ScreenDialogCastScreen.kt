/*
 * The view accessors that the Kotlin Android Extensions plugin generates for layout
 * screen_dialog_cast_screen, on Dialog receivers (the plugin does not run in this build).
 */
package kotlinx.android.synthetic.main.screen_dialog_cast_screen

import android.app.Dialog
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velrevex.mod.castscreen.R

val Dialog.rvDevice: RecyclerView get() = findViewById(R.id.rvDevice)
val Dialog.ivRefresh: ImageView get() = findViewById(R.id.ivRefresh)
val Dialog.tvScan: TextView get() = findViewById(R.id.tvScan)
val Dialog.btGuide: Button get() = findViewById(R.id.btGuide)
