/*
 * Reacts to each new PageInfo2 of course resources. On the first one it creates the resource
 * adapter, a grid for more than one page and a linear list otherwise. It attaches that adapter to
 * rvResource with focus handling and item clicks. On every emission it pushes the page info to the
 * serial-number adapter and resizes the catalog dialog.
 */
package com.velrevex.mod.course.ui.course

import androidx.lifecycle.Observer
import paging.model.PageInfo2
import com.velrevex.mod.course.ui.course.adapter.BaseResourceAdapter
import com.velrevex.mod.course.ui.course.adapter.LinearResourceAdapter
import com.velrevex.mod.course.ui.course.adapter.TvGridResourceAdapter2
import com.velrevex.mod.course.ui.course.dialog.adapter.catalog.BaseDialogCatalogAdapter2

class ResourceObserver(
    val activity: CourseTestActivity
) : Observer<PageInfo2> {

    override fun onChanged(pageInfo: PageInfo2) {
        if (activity.resourceAdapter == null) {
            // The layout is chosen once, from the first emission; later emissions with a different
            // page count keep the existing adapter.
            val adapter: BaseResourceAdapter = if (pageInfo.pages > 1) {
                TvGridResourceAdapter2(activity.context)
            } else {
                LinearResourceAdapter(activity.context)
            }
            activity.resourceAdapter = adapter
            activity.resourceAdapter?.apply {
                val rvResource = activity.binding.rvResource
                initLayoutManager(rvResource)
                // The focus listener keeps this first pageInfo, so its page bound does not change
                // with later emissions.
                rvResource.setFocusSearchListener(
                    ResourceFocusSearchListener(
                        adapter = this,
                        observer = this@ResourceObserver,
                        pageInfo = pageInfo,
                    )
                )
                // 监听资源点击事件
                setOnPageItemClickListener(activity.itemClickListener)
            }
        }
        // The nullable cast skips a missing adapter, but an adapter of another type would throw
        // ClassCastException.
        activity.serialNumberAdapter.pageInfo = pageInfo
        // 每次刷新目录模块数据的时候去更新目录dialog中的条目数量
        (activity.catalogDialog.adapter as BaseDialogCatalogAdapter2?)?.setItemCount(pageInfo.size)
    }
}
