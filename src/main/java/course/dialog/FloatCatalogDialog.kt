/*
 * Small popup list, qb_px_142 wide and as tall as its content, placed from the bottom-start corner
 * above the anchor view; its items run vertically.
 */
package course.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.getDimenPixelSize
import com.velrevex.mod.course.R
import com.velrevex.mod.course.ui.course.dialog.adapter.BaseDialogAdapter

class FloatCatalogDialog<Adapter : BaseDialogAdapter<*>>(
    context: Context,
) : BaseCatalogDialog<Adapter>(context) {

    override fun getLayoutId(): Int = R.layout.course_dialog_hd_float

    override fun isCanceledOnTouchOutside(): Boolean = true
    override fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun getWidth(): Int = getDimenPixelSize(R.dimen.qb_px_142)

    override fun createRecyclerView(): RecyclerView {
        return findViewById(R.id.rv)
    }

    /**
     * anchorView must be set before show, because it is dereferenced with !!. For example, left
     * 300 and width 100 put the anchor centre at 350; with a 142 px dialog, x is 350 - 71 = 279,
     * and y lifts the dialog qb_px_69 from the bottom.
     */
    override fun onShowAnchor(anchor: View?) {
        // centre the dialog horizontally over the anchor
        showAt(
            Gravity.BOTTOM or Gravity.START,
            anchor!!.left + anchor.width / 2 - getWidth() / 2,
            getDimensionSize(R.dimen.qb_px_69),
            0
        )
    }

    override fun createLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(context)
    }
}
