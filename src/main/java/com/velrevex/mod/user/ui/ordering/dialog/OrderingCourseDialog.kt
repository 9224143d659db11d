/*
 * Dialog that lists course names in a focus-centering vertical list. The caller assigns
 * courseNames before showing it, and onStart pushes them into the adapter. The adapter's lazy
 * creation binds it to the rv list on first access, after the layout exists. The close button is
 * hidden when ChannelConfig.isDebug is set; otherwise it dismisses the dialog.
 */
package com.velrevex.mod.user.ui.ordering.dialog

import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import app.channel.ChannelConfig
import app.ads.getDimenPixelSize
import app.dialog.ui.BaseDialog
import com.velrevex.common.adapter.quickadapter.QuickTvAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusLinearLayoutManager
import com.velrevex.mod.user.R

class OrderingCourseDialog(context: Context) : BaseDialog(context) {
    /**
     * Kept as a separate Lazy so that courseAdapter can delegate to it. The findViewById inside
     * runs only on first access, which must come after the content view is set.
     */
    private val adapterLazy = lazy {
        CourseAdapter(context).also {
            it.bindRecyclerView(
                findViewById<FocusCenterRecyclerView>(R.id.rv),
                FocusLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            )
        }
    }
    var courseNames: Array<String>? = null

    override fun getLayoutId(): Int = R.layout.user_dialog_ordering_course

    override fun getWidth(): Int = getDimenPixelSize(R.dimen.qb_px_500)
    override fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun initViews(contentView: View?) {
        findViewById<ImageButton>(R.id.ib_close).apply {
            if (ChannelConfig.isDebug) {
                visibility = View.GONE
            } else {
                setOnClickListener { dismiss() }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so showing the dialog again with new courseNames refreshes its
        // rows. A null array passes null to replaceData.
        courseAdapter.replaceData(courseNames?.toList())
    }

    val courseAdapter by adapterLazy

    class CourseAdapter(context: Context) : QuickTvAdapter<String>(
        context, R.layout.user_item_dialog_ordering_course
    ) {
        override fun convert(helper: QuickViewHolder?, obj: String?, position: Int) {
            if (helper == null) return
            helper.getView(R.id.tv_name).setText(obj)
            // Left and right margins are qb_px_20 and every row has a qb_px_24 bottom margin; only
            // row 0 also gets a qb_px_24 top margin.
            helper.setMargins2(
                getDimenPixelSize(R.dimen.qb_px_20),
                if (position == 0) getDimenPixelSize(R.dimen.qb_px_24) else 0,
                getDimenPixelSize(R.dimen.qb_px_20),
                getDimenPixelSize(R.dimen.qb_px_24)
            )
        }
    }
}
