/*
 * Outer adapter in which each row holds a catalog RecyclerView for one page of resources. The
 * pages are kept in a lazily created SparseArray keyed by page index. The row count comes from the
 * itemCount field, which setItemCount sets. When there is more than one row, each inner list
 * switches to a grid style with spacing and side margins. Every inner list shares one
 * DefaultFocusFinder as its focus search listener. With a single page, any pending scroll position
 * is applied when the row is bound.
 */
package com.velrevex.mod.course.ui.course.adapter

import android.view.View
import android.util.SparseArray
import androidx.recyclerview.widget.RecyclerView
import app.ads.getDimenPixelSize
import app.ads.getDimension2
import com.velrevex.common.adapter.quickadapter.QuickTvAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.adapter.quickadapter.itemdecoration.GridItemDecoration
import com.velrevex.common.bean.CourseDetail
import com.velrevex.lib_focushandler.widget.recyclerview.BetterRecyclerView
import com.velrevex.mod.course.R
import course.focus.DefaultFocusFinder
import player.callback.ResourceSelectListener

class PagerAdapter protected constructor() : QuickTvAdapter<MutableList<CourseDetail.Resource>>(null) {

    private val pageItemsLazy = lazy { SparseArray<MutableList<CourseDetail.Resource>>() }
    var pendingScrollPosition: Int? = null

    private val focusSearchListenerLazy = lazy { DefaultFocusFinder() }
    private var pageClickListener: ResourceSelectListener? = null
    private var itemCount : Int? = null


    override fun convert(holder: QuickViewHolder?, item: MutableList<CourseDetail.Resource>?, position: Int) {
        holder?.let {

            it.getView(R.id.rv_catalog)
                ?.apply {
                    (getView<View>() as BetterRecyclerView?)?.let { recyclerView ->

                        // 尚未设置目录适配器时才初始化列表样式
                        if (null == recyclerView.adapter
                            || recyclerView.adapter !is BaseCatalogAdapter<*>
                        ) {

                            // Runs only while the inner list holds no BaseCatalogAdapter, so
                            // rebinding before that adapter is set adds the item decoration again.
                            recyclerView.apply {

                                if (hasMultiplePages()) {
                                    addItemDecoration(GridItemDecoration(getDimension2(R.dimen.qb_px_15), getDimension2(R.dimen.qb_px_10)))
                                    // The cast only works when the inner list's parent uses
                                    // RecyclerView.LayoutParams.
                                    layoutParams= (layoutParams as RecyclerView.LayoutParams).apply {
                                        leftMargin= getDimenPixelSize(R.dimen.qb_px_40)
                                        rightMargin= getDimenPixelSize(R.dimen.qb_px_40)
                                    }
                                }
                                setFocusSearchListener(getFocusSearchListener())
                            }
                        }

                        if (!hasMultiplePages() ){
                            // Scrolls on every bind for as long as the value is set, because this
                            // code never clears it.
                            pendingScrollPosition?.let {
                                recyclerView.smoothScrollToPosition(it)
                            }
                        }
                    }
                }
        }
    }

    override fun getItem(position: Int): MutableList<CourseDetail.Resource>? {
        // Positions at or past the item count give null, and so does a page that was never stored.
        // A negative position still reads the map, and finds nothing unless that key was put
        // there.
        return if ( getItemCount() > 0 && position < getItemCount() ) getPageItemsMap()[ position ] else null
    }

    fun hasMultiplePages() = getItemCount() > 1

    override fun getItemCount(): Int {
        return itemCount ?: 0
    }

    fun setItemCount(itemCount: Int?) {
        this.itemCount = itemCount
    }

    fun setOnPageItemClickListener(listener: ResourceSelectListener?) {
        this.pageClickListener = listener
    }

    fun getFocusSearchListener() = focusSearchListenerLazy.value

    fun getPageItemsMap(): SparseArray<MutableList<CourseDetail.Resource>> {
        return pageItemsLazy.value
    }

}
