/*
 * The view accessor that the kotlin-android-extensions plugin makes for the layout
 * user_fragment_mine2, on Fragment receivers (the plugin does not run in this build).
 */
package kotlinx.android.synthetic.main.user_fragment_mine2

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.velrevex.mod.user.R

val Fragment.rv_history: RecyclerView get() = requireView().findViewById(R.id.rv_history)
