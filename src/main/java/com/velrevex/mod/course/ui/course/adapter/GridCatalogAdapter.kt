/*
 * Binds one catalog entry to each grid cell. A cell shows the entry's colon name and a paid or
 * free tag, and it is highlighted when its position equals the base adapter's selected position.
 * On the basic product channel, the cell also loads a cover image and gains a padding frame when
 * selected. On other channels, only the name's end margin changes, depending on whether the item
 * is paid.
 */
package com.velrevex.mod.course.ui.course.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.ads.getDimenPixelSize
import app.channel.ChannelConfig
import app.image.glide.GlideImageLoader
import com.velrevex.common.bean.CourseDetail
import com.velrevex.common.ui.base.mvvm.adapter.DataBindingHolder
import com.velrevex.common.widget.CourseTagView
import com.velrevex.mod.course.R

class GridCatalogAdapter<VB : ViewDataBinding> constructor(
        context: Context, itemLayoutId: Int) : BaseCatalogAdapter<VB>(context, itemLayoutId) {

    override fun convert(holder: DataBindingHolder<VB>?, item: CourseDetail.Resource?, position: Int) {
        // Computed once so that the text color, the padding and the itemView selected state all
        // agree. A null selected position never matches, so no cell is highlighted.
        val isSelected = getSelectedPosition() == position
        holder?.let {

            val textView = it.getView(R.id.tv_name)
                ?.apply { setText(item?.colonName) }
                ?.getView<View>() as TextView?

            if ( !ChannelConfig.isBasicProductFlag ){
                // The cast only works when tv_name sits directly inside a ConstraintLayout. An
                // item that is not paid, including a null item, gets the qb_px_60 margin.
                val params = textView?.layoutParams as ConstraintLayout.LayoutParams
                params.marginEnd = if (item?.isPaid == true ) getDimenPixelSize(R.dimen.qb_px_20) else getDimenPixelSize(R.dimen.qb_px_60)
            }

            if (ChannelConfig.isBasicProductFlag) {
                GlideImageLoader.lazyInstance.load2(
                    it.getView(R.id.iv_cover).getView<View>(),
                    item?.bigimg
                )
                (it.getView(R.id.cl_resource_item).getView<View>() as ConstraintLayout).apply {
                    val dimenPixelSize = if (isSelected) getDimenPixelSize(R.dimen.qb_px_2) else getDimenPixelSize(R.dimen.qb_px_0)
                    setPadding(dimenPixelSize, dimenPixelSize, dimenPixelSize, dimenPixelSize)
                }
            }

            val tvColor = if (isSelected) R.color.common_color1FE9FF else R.color.colorWhite
            it.getView(R.id.tv_name)?.setTextColorRes( tvColor )

            (it.getView(R.id.view_tag)?.getView<View>() as CourseTagView?)?.setCourseTagByPayable(item)

            // Set on every bind, not only when the cell is selected, so a recycled view never
            // keeps the state from its previous item.
            it.itemView.isSelected = isSelected
        }
    }

}
