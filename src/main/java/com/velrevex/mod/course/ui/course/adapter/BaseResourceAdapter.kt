/*
 * Shared paging logic for resource adapters, with pages stored in a SparseArray keyed by page
 * index. When spanCount is above 1, each row stands for one page and there are always spanCount
 * rows. Otherwise, the rows are the items of currentPage. convert works out the page and resource
 * for a row and hands them to convertItem. setPosition and setPlaying record the playing item and
 * rebind every row. Clicks reach the ResourceSelectListener through dispatchItemClick, and the
 * base item click listener is ignored.
 */
package com.velrevex.mod.course.ui.course.adapter

import android.content.Context
import android.util.SparseArray
import androidx.recyclerview.widget.RecyclerView
import app.base.common.adapter.binding.callback.ItemClickListener
import com.velrevex.common.adapter.quickadapter.QuickTvAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.CourseDetail
import player.callback.ResourceSelectListener

abstract class BaseResourceAdapter (context: Context?, layoutId: Int, private val spanCount: Int) :
    QuickTvAdapter<Any>(context, layoutId) {

    private var pageClickListener: ResourceSelectListener? = null
    /**
     * Created on the first call to setPageItems. Until then, every lookup returns null.
     */
    private var pageItems: SparseArray<List<CourseDetail.Resource>>? = null
    /**
     * Together with itemIndex, marks the selected resource recorded by setPosition. Both null
     * means nothing is selected.
     */
    private var pageIndex: Int? = null
    private var itemIndex: Int? = null

    private var currentPage = 0
    private var playing = false

    fun initLayoutManager(recyclerView: RecyclerView?) {
        val layoutManager = createLayoutManager(recyclerView)
        bindRecyclerView(recyclerView, layoutManager)
    }

    abstract fun createLayoutManager(recyclerView: RecyclerView?): RecyclerView.LayoutManager?

    fun clearPageItems() {
        pageItems?.clear()
        notifyDataSetChanged()
    }

    override fun convert(holder: QuickViewHolder?, item: Any?, position: Int) {
        holder?.let {
            // 多列时每个条目对应一页，否则都取当前页
            val pageIndex = if (isMultiColumn()) position else currentPage
            val pageItems = getPageItems(pageIndex)
            // In multi-column mode, the row position is used as both the page index and the item
            // index. In single-column mode, it is an item index within the current page.
            val resource = getResource(pageIndex, position)

            convertItem(it, pageItems, resource, position)
        }
    }

    abstract fun convertItem(
        holder: QuickViewHolder,
        pageItems: List<CourseDetail.Resource>?,
        resource: CourseDetail.Resource?,
        position: Int
    )

    fun getItemIndex(): Int? {
        return itemIndex
    }

    fun getResource(pageIndex: Int?, itemIndex: Int?): CourseDetail.Resource? {
        // Returns null if either index is null, the page is missing, or itemIndex is out of range.
        // For example, a page holding 3 items asked for itemIndex 5 gives null.
        return pageItems?.get(pageIndex ?: return null)?.getOrNull(itemIndex ?: return null)
    }

    fun getCurrentResource() : CourseDetail.Resource? {
        return getResource(pageIndex, itemIndex)
    }
    fun getPageItemClickListener() : ResourceSelectListener? {
        return pageClickListener
    }

    fun getPageIndex(): Int? {
        return pageIndex
    }

    fun getPageItems(index: Int): List<CourseDetail.Resource>? {
        return pageItems?.get(index)
    }

    fun getCurrentPage(): Int {
        return currentPage
    }

    fun isMultiColumn() = spanCount > 1

    fun isPlaying(): Boolean {
        return playing
    }

    fun dispatchItemClick(pageIndex: Int, itemIndex: Int) {
        // Nothing is sent when the indices do not resolve to a resource.
        pageClickListener?.onResourceSelected(getResource(pageIndex, itemIndex)?: return, pageIndex, itemIndex)
    }

    fun setPageItems(position: Int, items: List<CourseDetail.Resource>?) {
        if (pageItems == null) {
            pageItems = SparseArray()
        }
        pageItems?.put(position, items)
        if (isMultiColumn()) {
            // Multi-column mode refreshes only the row for this page. Single-column mode may
            // change the row count, so every row is rebound.
            refreshItem(position)
        } else {
            notifyDataSetChanged()
        }
    }

    /**
     * Changes the page without rebinding, unlike setCurrentPage, so the caller must refresh the
     * list itself.
     */
    fun updateCurrentPage(newPage: Int) {
        this.currentPage = newPage
    }

    open fun setCurrentPage(currentPage: Int) {
        this.currentPage = currentPage
        notifyDataSetChanged()
    }

    fun setPlaying(playing: Boolean) {
        this.playing = playing
        notifyDataSetChanged()
    }

    fun setPosition(pageIndex: Int, itemIndex: Int) {
        this.pageIndex = pageIndex
        this.itemIndex = itemIndex
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // For example, spanCount 3 always gives 3 rows. spanCount 1 gives 8 rows when the current
        // page holds 8 items, and 0 rows when that page is not loaded.
        return if (isMultiColumn()) spanCount else getPageItems(currentPage)?.size ?: 0
    }


    override fun setOnItemClickListener(listener: ItemClickListener<Any>?) {}

    fun setOnPageItemClickListener(listener: ResourceSelectListener?) {
        pageClickListener = listener
    }
}
