/*
 * Sets up a catalog dialog that shows a horizontal, focus-centred list near the bottom of the
 * screen. The base class does the work; this subclass only supplies the layout, the size, the
 * recycler view with its horizontal focus layout manager, and the position and animation style
 * used when the dialog is shown.
 */
package course.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ads.getDimenPixelSize
import app.util.ScreenUtils2
import com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusLinearLayoutManager
import com.velrevex.mod.course.R
import com.velrevex.mod.course.ui.course.dialog.adapter.BaseDialogAdapter

class CourseRvDialog<T : BaseDialogAdapter<*>>(context: Context) :
    BaseCatalogDialog<T>(context) {

    override fun getLayoutId(): Int {
        return R.layout.course_dialog_tv_rv
    }

    override fun getWidth(): Int {
        // The width is the screen width minus qb_px_153, which is the same dimension passed as the
        // horizontal offset in onShowAnchor.
        return ScreenUtils2.getScreenWidth(context) - getDimenPixelSize(R.dimen.qb_px_153)
    }

    override fun getHeight(): Int {
        return getDimenPixelSize(R.dimen.qb_px_154)
    }

    override fun createRecyclerView(): RecyclerView {
        return findViewById(R.id.rv_tv) as FocusCenterRecyclerView
    }

    override fun createLayoutManager(): FocusLinearLayoutManager {
        return FocusLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }

    /**
     * The anchor view is ignored, so the dialog is always placed at bottom-start with the same
     * fixed offsets.
     */
    override fun onShowAnchor(anchorView: View?) {
        showAt(
            Gravity.START or Gravity.BOTTOM,
            getDimensionSize(R.dimen.qb_px_153),
            getDimensionSize(R.dimen.qb_px_133),
            R.style.CourseRvRotateUpAnimations
        )
    }

}
