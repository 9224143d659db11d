/*
 * Shows a horizontal row of page elements in one fixed layout, with every item forced to the width
 * its creator passes in. The item view renders the element itself through PageAreaListener, clicks
 * go to whatever listener the owning adapter registers, and in debug builds a shared focus
 * listener reports focus changes to the item.
 */
package com.velrevex.mod.home.ui.page.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.velrevex.common.adapter.quickadapter.QuickTvAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.PageArea2
import app.channel.ChannelConfig
import app.widget.listener.PageAreaListener
import com.velrevex.mod.home.R

class ScrollBlockAdapter(
    context: Context,
    private val itemWidth: Int
) : QuickTvAdapter<PageArea2.Line.Element>(
    context,
    R.layout.home_item_page_area_element_v2
) {

    private val focusListenerLazy: Lazy<View.OnFocusChangeListener> = lazy {
        View.OnFocusChangeListener { v, hasFocus ->
            (v as PageAreaListener).onStateChanged(hasFocus)
        }
    }
    val focusListener by focusListenerLazy

    override fun convert(
        vh: QuickViewHolder?,
        element: PageArea2.Line.Element?,
        position: Int
    ) {
        // The item view must implement PageAreaListener; a null element is handed on unchanged.
        if (vh != null) {
            (vh.itemView as PageAreaListener).onElementSelected(element)
        }
    }

    override fun onItemClicked(
        view: View?,
        element: PageArea2.Line.Element?,
        position: Int
    ) {
        super.onItemClicked(view, element, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickViewHolder {
        return (super.onCreateViewHolder(parent, viewType)).apply {
            // Width is fixed at creation, so recycled items keep the same itemWidth.
            itemView.layoutParams.width = itemWidth
            if (ChannelConfig.isDebug()) {
                itemView.onFocusChangeListener = focusListener
            }
        }
    }
}
