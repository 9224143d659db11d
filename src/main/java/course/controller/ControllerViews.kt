/*
 * Common accessors for controller views, so HD and TV layouts can be handled alike.
 */
package course.controller

import android.view.View
import android.widget.SeekBar
import android.widget.TextView

interface ControllerViews {
    val seekBar: SeekBar
    val speedView: TextView
    val footerRoot: View
    val catalogView: TextView
    val clarityView: TextView
    val headerRoot: View
}
