/*
 * Shows a paged list of resources whose rows fill in as pages arrive: getItem reads the resources
 * pool by position, and a row bound with no resource asks onLoadPageListener for its page once.
 * The caller puts fetched resources into resources, sets the total with setItemCount, and calls
 * clearFlag for a page so that page may be requested again.
 */
package com.velrevex.mod.course.ui.course.dialog.adapter.catalog

import android.content.Context
import android.util.SparseArray
import android.util.SparseBooleanArray
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.CourseDetail.Resource
import com.velrevex.mod.course.R
import com.velrevex.mod.course.ui.course.dialog.adapter.BaseDialogAdapter
import player.callback.PositionListener
import paging.model.ResourcePage
import app.image.glide.GlideImageLoader as ImageLoader

abstract class BaseDialogCatalogAdapter(context: Context, layoutId: Int) :
    BaseDialogAdapter<Resource>(context, layoutId) {

    // 资源缓冲池（按位置）
    val resources by lazy { SparseArray<Resource>() }
    // 当前加载的页码标识
    private val loadingPages by lazy { SparseBooleanArray() }

    // 资源总数
    private var itemCount: Int? = null

    // 页码加载监听
    var onLoadPageListener: PositionListener? = null

    override fun convert(vh: QuickViewHolder?, item: Resource?, position: Int) {
        vh?.run {
            itemView.isSelected = isSelected(position)

            with(bind(R.id.tv_name)) {
                setText(item?.getName())
                setVisible(item != null)
                setSelected(isSelected(position))
            }

            bind(R.id.iv_vip).run {
                // The badge shows only for a loaded resource that is not paid; isPayable picks
                // which icon it uses.
                setVisible(item != null && !item.isPaid)
                setImageResource(if (item?.isPayable() == true) R.drawable.course_icon_payable else R.drawable.course_icon_vip)
            }

            ImageLoader.lazyInstance.load2(bind(R.id.iv_cover).getView(), item?.bigimg)
        }

        if (item == null) {
            val page = ResourcePage.pageOf(position)
            // Unset pages read as false, so the first empty row of a page requests it and later
            // rows on the same page return here.
            if (loadingPages[page]) {
                return
            }
            loadingPages.put(page, true)
            onLoadPageListener?.onPosition(page)
        }
    }

    override fun getItem(position: Int) = resources[position]

    fun clearFlag(page: Int) {
        loadingPages.put(page, false)
    }

    fun setItemCount(itemCount: Int?) {
        this.itemCount = itemCount
    }

    override fun getItemCount() = itemCount ?: 0
}
