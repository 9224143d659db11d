/*
 * Renders each page of course resources as a nested grid: the outer list uses a non-scrolling grid
 * of columnCount columns, and each page item hosts its own inner catalog RecyclerView.
 * bindResourceItem reuses or builds the inner GridCatalogAdapter for a page and feeds it that
 * page's resources. It also forwards inner clicks together with the page position. The selection
 * highlight reaches an inner grid only when that page's position equals pageIndex, so every other
 * page shows none.
 */
package com.velrevex.mod.course.ui.course.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.base.common.adapter.binding.callback.ItemClickListener
import app.ads.getDimenPixelSize
import app.ads.getDimension2
import app.ads.getStringRes
import app.channel.ChannelConfig
import app.ui.flags.ViewFlags
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.adapter.quickadapter.itemdecoration.GridItemDecoration
import com.velrevex.common.bean.CourseDetail
import com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusGridLayoutManager
import com.velrevex.mod.course.R

class PagerGridResourceAdapter(context: Context, pageType: Int) : BaseResourceAdapter(context, R.layout.course_item_pager, pageType) {

    val columnCount = 4

    override fun convertItem(holder: QuickViewHolder, list: List<CourseDetail.Resource>?, resource: CourseDetail.Resource?, position: Int) {
        val recyclerView: FocusCenterRecyclerView? = holder.getView(R.id.rv_catalog)?.getView<FocusCenterRecyclerView>()
        recyclerView?.also { rv ->
            // The catalog adapter and its decoration are only set up the first time the page is bound
            val catalogAdapter: BaseCatalogAdapter<*> = if (rv.adapter is BaseCatalogAdapter<*>) {
                rv.adapter as BaseCatalogAdapter<*>
            } else {
                // The cell layout is picked by ChannelConfig.isBasicProductFlag() only when the
                // inner adapter is first created, so a reused view keeps the layout it got on its
                // first bind.
                GridCatalogAdapter<ViewDataBinding>(
                    rv.context,
                    if (ChannelConfig.isBasicProductFlag) R.layout.course_item_grid_catalog_preschool else R.layout.course_item_grid_catalog_new
                ).also {
                    // The inner grid has four columns and never scrolls vertically; the four is
                    // written here rather than read from columnCount.
                    it.bindRecyclerView(rv, object : FocusGridLayoutManager(rv.context, 4) {
                        override fun canScrollVertically(): Boolean {
                            return false
                        }
                    })
                    rv.addItemDecoration(
                        GridItemDecoration(getDimension2(R.dimen.qb_px_15), getDimension2(R.dimen.qb_px_10))
                    )

                    // The cast requires rv's layoutParams to be RecyclerView.LayoutParams, so rv
                    // must sit directly in a RecyclerView item; the qb_px_40 side margins are set
                    // once, together with the decoration.
                    val params = rv.layoutParams as RecyclerView.LayoutParams
                    params.leftMargin = R.dimen.qb_px_40.getDimenPixelSize()
                    params.rightMargin = R.dimen.qb_px_40.getDimenPixelSize()
                    rv.layoutParams = params
                }
            }
            // The listener is replaced on every bind because it captures this page's position; for
            // example, the third cell on page 1 reports (item, 1, 2).
            catalogAdapter.setOnItemClickListener(object : ItemClickListener<CourseDetail.Resource> {
                override fun onItemClick(item: CourseDetail.Resource, _position: Int) {
                    getPageItemClickListener()?.onResourceSelected(item, position, _position)
                }
            })
            // Only the page whose position equals pageIndex receives selectedPosition; any other
            // page gets null, so a rebound page never keeps a stale highlight.
            catalogAdapter.setSelectedPosition(if (getPageIndex() == position) getItemIndex() else null, isPlaying())
            catalogAdapter.replaceData(list)
        }
    }

    /**
     * Each call adds another GridItemDecoration, so calling it twice on the same RecyclerView
     * would stack the spacing.
     */
    override fun createLayoutManager(recyclerView: RecyclerView?): RecyclerView.LayoutManager? {
        recyclerView?.addItemDecoration(
            GridItemDecoration(getDimension2(R.dimen.qb_px_16), getDimension2(R.dimen.qb_px_10))
        )
        return object : FocusGridLayoutManager(recyclerView?.context, columnCount) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickViewHolder {
        return super.onCreateViewHolder(parent, viewType).also {
            ViewFlags.setFlagged(it.itemView)
            it.itemView.tag = R.string.focus_scale.getStringRes()
        }
    }


    private val focusListener by lazy {
        View.OnFocusChangeListener { v, hasFocus ->
            val tv = v?.findViewById<TextView>(R.id.tv_name)
            tv?.isSelected = hasFocus
            tv?.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
        }
    }

    override fun onItemClicked(v: View?, t: Any?, i: Int) {
        super.onItemClicked(v, t, i)
        // After the base handling, the click is dispatched with currentPage and the index i within
        // that page.
        dispatchItemClick(getCurrentPage(), i)
    }
}
