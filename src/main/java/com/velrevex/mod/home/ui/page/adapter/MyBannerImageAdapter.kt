/*
 * Base adapter for a banner of images, where every holder wraps a new ImageView that fills its
 * parent; subclasses still supply how each item is bound.
 */
package com.velrevex.mod.home.ui.page.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.holder.BannerImageHolder

abstract class MyBannerImageAdapter<T> protected constructor() :
    BannerAdapter<T, BannerImageHolder>(null) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerImageHolder {
       val imageView= ImageView(parent.context)
        imageView.layoutParams=ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        // FIT_XY stretches the image to both bounds and ignores its aspect ratio.
        imageView.scaleType=ImageView.ScaleType.FIT_XY
        return BannerImageHolder(imageView)
    }
}
