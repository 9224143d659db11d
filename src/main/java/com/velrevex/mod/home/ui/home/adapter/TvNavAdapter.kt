/*
 * Focus drives selection in this TV navigation row: a tab that gains focus and is not already
 * selected becomes the selected tab through updateSelection. convert colours each tab by state
 * (focused, selected or neither), tinting text or setting a colour filter on image icons. Only the
 * selected tab shows its indicator.
 */
package com.velrevex.mod.home.ui.home.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.base.common.adapter.binding.callback.TypeDelegate as AppTarget
import app.ads.ifElse
import app.glide.ArgbImageRequestOptions
import app.image.glide.GlideImageLoader
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.Nav
import com.velrevex.mod.home.R

class TvNavAdapter(
    context: Context
) : BaseNavAdapter(context, LayoutResolver) {

    /**
     * Parsed once on first use and reused for every bind.
     */
    val unfocusedColor by lazy { Color.parseColor("#ADFFFFFF") }
    val focusedColor by lazy { Color.parseColor("#FF229DFF") }

    override fun convert(holder: QuickViewHolder?, nav: Nav?, position: Int) {
        super.convert(holder, nav, position)
        val isSelected = isPositionSelected(position)
        holder?.let {
            if (nav?.isImgTab() == true) {
                val navView = it.getView(R.id.iv_nav)
                navView.setSelected(isSelected)
                (navView.getView<View>() as ImageView?)?.apply {
                    GlideImageLoader.lazyInstance.loadWithOptions(
                        view = this,
                        any = nav.tagImg!!,
                        options = ArgbImageRequestOptions()
                    )
                    setColorFilter(it.itemView.resolveColor(position, true))
                }
            } else {
                it.getView(R.id.tv)
                    .setText(nav?.name)
                    .setSelected(isSelected)
                    .setTintColor(it.itemView.resolveColor(position, false))
            }
            // The indicator follows selection, not focus, so it stays under the chosen tab when
            // focus leaves the row.
            it.getView(R.id.v_indicator).setVisible(isSelected)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickViewHolder {
        return super.onCreateViewHolder(parent, viewType).apply {
            itemView.setOnFocusChangeListener { _, hasFocus ->
                val position = bindingAdapterPosition
                // On losing focus, or on focusing the tab already selected, only the selected row
                // is refreshed (row 0 when none is set) so its colours switch between the focused
                // and selected looks.
                if (hasFocus && !isPositionSelected(position)) {
                    updateSelection(position, false)
                } else {
                    refreshItem(selectedPosition ?: 0)
                }
            }
        }
    }

    /**
     * Focus takes priority over selection. A selected but unfocused tab gets focusedColor for both
     * icon and text. In the focused and plain cases, isIconColor chooses through ifElse between 0
     * and the text colour.
     */
    fun View.resolveColor(position: Int, isIconColor: Boolean): Int {
        return if (isFocused) {
            ifElse(isIconColor, 0, Color.WHITE)
        } else if (isPositionSelected(position)) {
            focusedColor
        } else {
            ifElse(isIconColor, 0, unfocusedColor)
        }
    }

    object LayoutResolver : AppTarget<Nav> {
        override fun resolveLayout(item: Nav, position: Int, viewType: Boolean): Int {
            return if (item.isImgTab()) R.layout.home_item_nav_img_tv else R.layout.home_item_nav_tv
        }

    }
}
