/*
 * LayoutResolver picks an image layout for image tabs and a text layout otherwise, and convert
 * fills whichever one was inflated. Image tabs load tagImg through Glide and text tabs show the
 * name. Both take their selected state from the base adapter's stored position. For one product
 * channel, each new holder also gets a green background selector.
 */
package com.velrevex.mod.home.ui.home.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.base.common.adapter.binding.callback.TypeDelegate as AppTarget
import app.channel.ChannelConfig
import app.glide.ArgbImageRequestOptions
import app.image.glide.GlideImageLoader
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.Nav
import com.velrevex.mod.home.R

class HdNavAdapter(
    context: Context
) : BaseNavAdapter(context, LayoutResolver) {

    override fun convert(holder: QuickViewHolder?, nav: Nav?, position: Int) {
        super.convert(holder, nav, position)
        if (nav?.isImgTab() == true) {
            holder?.getView(R.id.iv_nav)?.let { adapt ->
                (adapt.getView<View>() as ImageView?)?.apply {
                    GlideImageLoader.lazyInstance.loadWithOptions(
                        view = this,
                        any = nav.tagImg!!,
                        options = ArgbImageRequestOptions()
                    )
                    isSelected = isPositionSelected(position)
                }
            }
        } else {
            holder?.getView(R.id.bt_nav)
                ?.setText(nav?.name)
                ?.setSelected(isPositionSelected(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickViewHolder {
        return super.onCreateViewHolder(parent, viewType).apply {
            // This is checked once per created holder, so recycled holders keep the background
            // without any rebinding.
            if (ChannelConfig.matchesProduct(ChannelConfig.Product.CUSTOM_AYXT)) {
                itemView.setBackgroundResource(R.drawable.home_selector_home_nav_hd_green)
            }
        }
    }

    object LayoutResolver : AppTarget<Nav> {
        override fun resolveLayout(item: Nav, position: Int, viewType: Boolean): Int {
            return if (item.isImgTab()) R.layout.home_item_nav_img_hd else R.layout.home_item_nav_hd
        }
    }

}
