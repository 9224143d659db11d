/*
 * Shows course resources in a 4-column grid that never scrolls vertically, with layout and binding
 * split on ChannelConfig.isBasicProductFlag. With the flag, an item loads a cover image and gets
 * padding when selected; without it, tv_name's right margin depends only on isPaid. Selection,
 * meaning the selected position on the current page, sets tv_name's color and the item view's
 * selected state at bind time. The shared focus listener recolors tv_name on each focus change and
 * reads the position that bindResourceItem stored in tv_name's tag, so an item must be bound
 * before it gets focus. Every focus also dispatches a click.
 */
package com.velrevex.mod.course.ui.course.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ads.getDimenPixelSize
import app.ads.getDimension2
import app.ads.getStringRes
import app.channel.ChannelConfig
import app.image.glide.GlideImageLoader
import app.ui.flags.ViewFlags
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.adapter.quickadapter.itemdecoration.GridItemDecoration
import com.velrevex.common.bean.CourseDetail
import com.velrevex.common.widget.CourseTagView
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusGridLayoutManager
import com.velrevex.mod.course.R

class TvGridResourceAdapter2(context: Context) :
    BaseResourceAdapter(
        context,
        if (ChannelConfig.isBasicProductFlag) R.layout.course_item_grid_catalog_preschool else R.layout.course_item_grid_catalog_new,
        1
    ) {

    /**
     * An inner class, so the listener can read this adapter's getSelectedPosition, getPageIndex
     * and currentPage. The lazy delegate calls invoke once, so all items share one listener.
     */
    private inner class FocusColorProvider(private val ctx: Context) : () ->
    View.OnFocusChangeListener {
        override fun invoke(): View.OnFocusChangeListener {
            return object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    val nameView = v?.findViewById<TextView?>(R.id.tv_name)
                    // The tag is the position that bindResourceItem stored.
                    val index = nameView?.tag as Int
                    var colorId = R.color.colorWhite
                    // On focus gain the text is white. On focus loss it turns 1FE9FF only for the
                    // selected item on the current page. Example: with position 2 selected on the
                    // current page, item 2 losing focus turns 1FE9FF and item 3 losing focus turns
                    // white.
                    if (!hasFocus && getItemIndex() == index && getPageIndex() == getCurrentPage() && getItemIndex() == index) {
                        colorId = R.color.common_color1FE9FF
                    }
                    nameView?.setTextColor(ContextCompat.getColor(ctx, colorId))
                }
            }
        }
    }

    /**
     * ctx is the adapter's construction context, used to resolve the colors.
     */
    private val focusListener: View.OnFocusChangeListener by lazy(FocusColorProvider(context))

    override fun convertItem(
        holder: QuickViewHolder,
        pageItems: List<CourseDetail.Resource>?,
        item: CourseDetail.Resource?,
        position: Int
    ) {
        // Worked out once, then used for cover padding, text color and the item's selected state.
        val selected = getPageIndex() == getCurrentPage() && getItemIndex() == position
        holder.bind(R.id.tv_name).also {
            it.setText(item?.colonName)
            val nameView = it.getView() as TextView
            // Without the flag, paid items get a qb_px_20 right margin and others qb_px_60; unlike
            // TvGridResourceAdapter, playing state has no effect here.
            if (!ChannelConfig.isBasicProductFlag) {
                //根据付费与否调整右边距
                (nameView.layoutParams as ConstraintLayout.LayoutParams).marginEnd =
                    getDimenPixelSize(if (item?.isPaid == true) R.dimen.qb_px_20 else R.dimen.qb_px_60)
            }
        }
        //封面
        if (ChannelConfig.isBasicProductFlag) {
            GlideImageLoader.lazyInstance
                .load2(holder.bind(R.id.iv_cover).getView(), item?.bigimg)
            (holder.bind(R.id.cl_resource_item).getView() as ConstraintLayout).also { group ->
                val padding = if (selected) getDimenPixelSize(R.dimen.qb_px_2) else getDimenPixelSize(R.dimen.qb_px_0)
                // Unselected items are set back to qb_px_0, so a recycled holder drops the qb_px_2
                // padding from an earlier selected bind.
                group.setPadding(padding, padding, padding, padding)
            }
        }
        val selectedColorId = if (selected) R.color.common_color1FE9FF else R.color.colorWhite
        holder.bind(R.id.tv_name).also {
            // The position is stored here for the focus listener to compare with the selected
            // position.
            it.getView<View>().tag = position
            // This bind-time color lasts until the next focus change, when the focus listener sets
            // it again.
            it.setTextColorRes(selectedColorId)
        }
        (holder.bind(R.id.view_tag).getView() as CourseTagView).setCourseTagByPayable(item)
        // Selected state follows selection rather than focus, so it stays on the chosen item while
        // focus moves.
        holder.itemView.isSelected = selected //根据选中状态来
        // Positions 0 to 3, the first row for 4 columns, get nextFocusUpId 0.
        if (position < columnCount) {
            holder.itemView.nextFocusUpId = 0
        }
    }

    private val columnCount = 4

    override fun createLayoutManager(recyclerView: RecyclerView?): RecyclerView.LayoutManager {
        // Each call adds another GridItemDecoration, so this should run once per RecyclerView.
        recyclerView?.addItemDecoration(
            GridItemDecoration(
                getDimension2(R.dimen.qb_px_16),
                getDimension2(R.dimen.qb_px_10)
            )
        )
        // Only left and right padding change; top and bottom keep their current values, or 0 when
        // recyclerView is null.
        recyclerView?.setPadding(
            getDimenPixelSize(R.dimen.qb_px_40),
            (recyclerView?.paddingTop ?: 0),
            getDimenPixelSize(R.dimen.qb_px_40),
            (recyclerView?.paddingBottom ?: 0)
        )
        return object : FocusGridLayoutManager(
            recyclerView?.context,
            columnCount
        ) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickViewHolder {
        return super.onCreateViewHolder(parent, viewType).also {
            ViewFlags.setFlagged(it.itemView)
            //焦点改变时回调
            it.itemView.onFocusChangeListener = focusListener
            it.itemView.tag = R.string.focus_scale.getStringRes()
        }
    }

    override fun onItemClicked(view: View?, item: Any?, position: Int) {
        super.onItemClicked(view, item, position)
        // Focusing an item dispatches a click, so moving focus across the grid changes the
        // selected resource.
        dispatchItemClick(getCurrentPage(), position)
    }
}
