/*
 * Does the same mapping as the HD variant, but over the TV header and footer bindings, so TV
 * controller code can use ControllerViews unchanged. The getters read the binding each time. The
 * footer supplies seekBar, tvSpeed, tvCatalog and tvClarity, and the header supplies only its
 * root.
 */
package course.controller

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.velrevex.mod.course.databinding.CourseLayoutPlayerControllerFooterTvBinding
import com.velrevex.mod.course.databinding.CourseLayoutPlayerControllerHeaderTvBinding

class TvControllerViews(
    val header: CourseLayoutPlayerControllerHeaderTvBinding,
    val footer: CourseLayoutPlayerControllerFooterTvBinding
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
