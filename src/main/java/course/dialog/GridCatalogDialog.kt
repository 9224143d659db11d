/*
 * Full-screen catalog dialog that lays entries out in a two-column focus grid, centred on screen
 * with the CourseRvAnimations style. The anchor is ignored. The dialog closes on an outside touch
 * or a click on ll_root.
 */
package course.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusGridLayoutManager
import com.velrevex.mod.course.R
import com.velrevex.mod.course.ui.course.dialog.adapter.catalog.BaseDialogCatalogAdapter2

class GridCatalogDialog(context: Context) : BaseCatalogDialog<BaseDialogCatalogAdapter2>(context) {
    override fun getLayoutId(): Int = R.layout.course_dialog_hd_catalog_new

    override fun isCanceledOnTouchOutside(): Boolean = true
    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getWidth(): Int =  ViewGroup.LayoutParams.MATCH_PARENT

    override fun initViews(view: View?) {
        super.initViews(view)
        // Registers the ll_root click-to-dismiss after the base setup has built the list.
        findViewById<LinearLayout>(R.id.ll_root).setOnClickListener { dismiss() }
    }

    override fun createRecyclerView(): RecyclerView = findViewById(R.id.rv)

    override fun onShowAnchor(anchor: View?) {
        showAt(
            Gravity.CENTER,
            0,
            0,
            R.style.CourseRvAnimations
        )
    }

    /**
     * Two spans per row, so 7 entries fill 4 rows and the last row holds one entry.
     */
    override fun createLayoutManager(): FocusGridLayoutManager =
        FocusGridLayoutManager(
            context,
            // 指定跨度数
            2
        )
}
