/*
 * Full-screen dialog that holds a single horizontal row, placed at the bottom-start corner with no
 * animation style (0). Its generic Adapter lets any BaseDialogAdapter drive the row. A click on
 * ll_root or an outside touch closes it.
 */
package course.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velrevex.mod.course.R
import com.velrevex.mod.course.ui.course.dialog.adapter.BaseDialogAdapter

class HorizontalCatalogDialog<Adapter : BaseDialogAdapter<*>>(context: Context) :
    BaseCatalogDialog<Adapter>(context) {

    override fun getLayoutId(): Int = R.layout.course_dialog_hd_float_new

    override fun isCanceledOnTouchOutside(): Boolean = true
    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun initViews(view: View?) {
        super.initViews(view)
        findViewById<LinearLayout>(R.id.ll_root).setOnClickListener { dismiss() }
    }

    override fun createRecyclerView(): RecyclerView {
        return findViewById(R.id.rv)
    }

    override fun onShowAnchor(anchor: View?) {
        // Both offsets are zero and the anchor is ignored.
        showAt(Gravity.BOTTOM or Gravity.START, 0, 0, 0)
    }

    /**
     * reverseLayout is false, so the first item sits at the start edge.
     */
    override fun createLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }
}
