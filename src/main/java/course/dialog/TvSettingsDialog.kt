/*
 * Bottom settings strip for TV: a horizontal focus list plus three buttons, tv_clarity, tv_catalog
 * and tv_speed. A button click dismisses the strip and passes the clicked view to
 * SettingsListener, which tells the buttons apart by that view.
 */
package course.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.getDimenPixelSize
import app.util.ScreenUtils2
import com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusLinearLayoutManager
import com.velrevex.mod.course.R
import com.velrevex.mod.course.ui.course.dialog.adapter.BaseDialogAdapter

class TvSettingsDialog<Adapter : BaseDialogAdapter<*>>(
    context: Context,
    val listener: SettingsListener?
) :
    BaseCatalogDialog<Adapter>(context), View.OnClickListener {

    override fun getLayoutId(): Int = R.layout.course_dialog_tv_rv2

    override fun isCanceledOnTouchOutside(): Boolean = true

    /**
     * All three buttons share this dialog's onClick.
     */
    override fun initViews(view: View?) {
        super.initViews(view)
        findViewById<TextView>(R.id.tv_clarity).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_catalog).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_speed).setOnClickListener(this)
    }

    override fun createRecyclerView(): RecyclerView {
        return findViewById<FocusCenterRecyclerView>(R.id.rv_tv)
    }

    /**
     * The qb_px_38 x offset matches the inset subtracted in width, so the strip reaches the right
     * edge of the screen.
     */
    override fun onShowAnchor(anchor: View?) {
        showAt(
            Gravity.BOTTOM or Gravity.START,
            getDimensionSize(R.dimen.qb_px_38),
            getDimensionSize(R.dimen.qb_px_133),
            R.style.CourseRvRotateUpAnimations
        )
    }

    /**
     * For example, on a 1920 px screen with a 38 px inset, the width is 1882 px.
     */
    override fun getWidth(): Int = ScreenUtils2.getScreenWidth(context) - getDimenPixelSize(R.dimen.qb_px_38)
    override fun getHeight(): Int = getDimenPixelSize(R.dimen.qb_px_154)

    /**
     * Dismisses before notifying; with a null listener, the click only closes the strip.
     */
    override fun onClick(v: View?) {
        dismiss()
        listener?.onSelected(v)
    }

    interface SettingsListener {
        fun onSelected(view: View?)
    }

    override fun createLayoutManager(): FocusLinearLayoutManager =
        FocusLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
}
