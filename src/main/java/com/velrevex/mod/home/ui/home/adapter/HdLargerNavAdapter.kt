/*
 * Binds HD navigation tabs. Image tabs load tagImg through Glide into iv_nav, and text tabs show
 * the name on bt_nav. Each tab is marked selected when isPositionSelected matches its position.
 */
package com.velrevex.mod.home.ui.home.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.base.common.adapter.binding.callback.TypeDelegate as AppTarget
import app.glide.ArgbImageRequestOptions
import app.image.glide.GlideImageLoader
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.Nav
import com.velrevex.mod.home.R

class HdLargerNavAdapter(context: Context, multiTypeSupport: AppTarget<Nav>) :
    BaseNavAdapter(context, multiTypeSupport) {
    override fun convert(holder: QuickViewHolder?, nav: Nav?, position: Int) {
        // super.convert runs first so the last-item right margin is set before the tab content.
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
}
