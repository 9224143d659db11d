/*
 * Shows the same paged resource list as the first catalog adapter, but keeps at most one page
 * request outstanding and lets ChannelConfig choose the badge icons. An empty row requests its
 * page only while loading is false; clearFlag resets that page's flag and frees loading, so
 * callers must call it after each page result before any other page can be requested.
 */
package com.velrevex.mod.course.ui.course.dialog.adapter.catalog

import android.content.Context
import android.util.SparseArray
import android.util.SparseBooleanArray
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.CourseDetail.Resource
import com.velrevex.mod.course.R
import com.velrevex.mod.course.ui.course.dialog.adapter.BaseDialogAdapter
import app.channel.ChannelConfig
import player.callback.PositionListener
import paging.model.ResourcePage2
import app.image.glide.GlideImageLoader as ImageLoader

abstract class BaseDialogCatalogAdapter2(context: Context, layoutId: Int) :
    BaseDialogAdapter<Resource>(context, layoutId) {

    // 资源缓冲池（按位置）
    val resources by lazy { SparseArray<Resource>() }
    // 当前加载的页码标识
    private val loadingPages by lazy { SparseBooleanArray() }

    // 资源总数
    private var itemCount: Int? = null

    // 页码加载监听
    var onLoadPageListener: PositionListener? = null

    // 是否有页码正在加载（同一时间只请求一页）
    private var loading = false
    override fun convert(vh: QuickViewHolder?, item: Resource?, position: Int) {
        vh?.run {
            itemView.isSelected = isSelected(position)

            with(bind(R.id.tv_name)) {
                setText(item?.getName())
                setVisible(item != null)
                setSelected(isSelected(position))
            }
            // useCourseIcons chooses between the course drawables and the common mipmap tags.
            val payableId = if (ChannelConfig.useCourseIcons()) R.drawable.course_icon_payable else R.mipmap.common_icon_tag_payable
            val vipId = if (ChannelConfig.useCourseIcons()) R.drawable.course_icon_vip else R.mipmap.common_icon_tag_vip

            bind(R.id.iv_vip).run {
                setVisible(item != null && !item.isPaid)
                setImageResource(if (item?.isPayable() == true) payableId else vipId)
            }

            ImageLoader.lazyInstance.load2(bind(R.id.iv_cover).getView(), item?.bigimg)
        }

        if (item == null) {
            val page = ResourcePage2.pageOf(position)
            if (loadingPages[page]) {
                return
            }
            // While another page is loading, an empty row requests nothing and leaves its page
            // flag unset, so it asks again on a later bind.
            if (!loading) {
                loadingPages.put(page, true)
                onLoadPageListener?.onPosition(page)
                loading = true
            }
        }
    }

    override fun getItem(position: Int) = resources[position]

    fun clearFlag(page: Int) {
        loadingPages.put(page, false)
        // Whatever page is passed, this lets the next empty row send a new request.
        loading = false
    }

    fun setItemCount(itemCount: Int?) {
        this.itemCount = itemCount
    }

    override fun getItemCount() = itemCount ?: 0
}
