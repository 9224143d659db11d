/*
 * Side-panel catalog dialog with a full-height vertical focus list, shown at the END edge with the
 * CourseRvAnimations style and a width taken from the qb_px_272 dimension. The anchor is ignored.
 * Unlike the grid and full-screen variants there is no root click to dismiss, so only an outside
 * touch closes it.
 */
package course.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.getDimenPixelSize
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusLinearLayoutManager
import com.velrevex.mod.course.R
import com.velrevex.mod.course.ui.course.dialog.adapter.catalog.BaseDialogCatalogAdapter

class LinearCatalogDialog(context: Context) : BaseCatalogDialog<BaseDialogCatalogAdapter>(context) {
    override fun getLayoutId(): Int = R.layout.course_dialog_hd_catalog

    override fun isCanceledOnTouchOutside(): Boolean = true

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getWidth(): Int = getDimenPixelSize(R.dimen.qb_px_272)


    override fun createRecyclerView(): RecyclerView = findViewById(R.id.rv)

    override fun onShowAnchor(anchor: View?) {
        showAt(
            Gravity.END,
            0,
            0,
            R.style.CourseRvAnimations
        )
    }

    override fun createLayoutManager(): FocusLinearLayoutManager =
        FocusLinearLayoutManager(context, RecyclerView.VERTICAL, false)
}
