/*
 * The view accessors that the Kotlin Android Extensions plugin generates for layout
 * practice_layout_input_panel, on View receivers (the plugin does not run in this build).
 */
package kotlinx.android.synthetic.main.practice_layout_input_panel.view

import android.view.SurfaceView
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.velrevex.mod_practice.R

val View.sv_write: SurfaceView get() = findViewById(R.id.sv_write)
val View.edt_input: EditText get() = findViewById(R.id.edt_input)
val View.tv_delete: TextView get() = findViewById(R.id.tv_delete)
val View.tv_clear: TextView get() = findViewById(R.id.tv_clear)
val View.rg_switch: RadioGroup get() = findViewById(R.id.rg_switch)
val View.rb_keyboard: RadioButton get() = findViewById(R.id.rb_keyboard)
val View.rb_write_panel: RadioButton get() = findViewById(R.id.rb_write_panel)
val View.iv_loading: ImageView get() = findViewById(R.id.iv_loading)
