/*
 * Adapts the HD header and footer bindings to ControllerViews. Every property is a getter that
 * reads the binding on each access. The seek bar and the speed, catalog and clarity texts come
 * from the footer; only headerRoot comes from the header.
 */
package course.controller

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.velrevex.mod.course.databinding.CourseLayoutPlayerControllerFooterHdBinding
import com.velrevex.mod.course.databinding.CourseLayoutPlayerControllerHeaderHdBinding

class HdControllerViews(
    val header: CourseLayoutPlayerControllerHeaderHdBinding,
    val footer: CourseLayoutPlayerControllerFooterHdBinding
) : ControllerViews {

    override val seekBar: SeekBar
        get() = footer.seekBar

    override val speedView: TextView
        get() = footer.tvSpeed

    override val footerRoot: View
        get() = footer.root

    override val catalogView: TextView
        get() = footer.tvCatalog

    override val clarityView: TextView
        get() = footer.tvClarity

    override val headerRoot: View
        get() = header.root
}
