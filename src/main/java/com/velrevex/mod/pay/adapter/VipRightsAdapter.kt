/*
 * Loads each String item, an image source, into the ImageView wrapped by the row's AppTarget using
 * GlideImageLoader, with rows inflated from pay_item_vip_rights.
 */
package com.velrevex.mod.pay.adapter

import android.content.Context
import android.widget.ImageView
import app.base.common.adapter.binding.AppTarget
import app.image.glide.GlideImageLoader
import com.velrevex.common.adapter.quickadapter.QuickTvAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.mod.pay.R

/**
 * VIP权益图片 Adapter
 */
class VipRightsAdapter(
    context: Context
) : QuickTvAdapter<String>(context, R.layout.pay_item_vip_rights) {

    override fun convert(holder: QuickViewHolder?, item: String?, position: Int) {
        // A null holder, a missing view or a missing wrapped ImageView skips the row silently.
        holder?.getView(R.id.iv)?.getView<ImageView>()?.let {
            GlideImageLoader.getLazyInstance()
                .load(it, item)
        }
    }
}
