/*
 * Shows one textbook cover per item, using the practice_pager_item_textbook layout. convert finds
 * the iv_cover ImageView and does not load into it at once. It posts a CoverLoadTask onto that
 * item view's message queue, and the task later asks GlideImageLoader to load the collection's
 * verImg into the same view.
 */
package com.velrevex.mod_practice.sync

import android.content.Context
import android.widget.ImageView
import app.image.glide.GlideImageLoader
import com.velrevex.common.adapter.quickadapter.QuickTvAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.TextBookCollection
import com.velrevex.mod_practice.R

/**
 * 课本
 */
class CollectionAdapter(context: Context) : QuickTvAdapter<TextBookCollection>(context, R.layout.practice_pager_item_textbook) {
    override fun convert(holder: QuickViewHolder?, collection: TextBookCollection?, i: Int) {
        if (holder != null) {
            val view = holder.getView(R.id.iv_cover)
            // The nullable cast yields null when the holder finds no view, and then nothing is
            // posted.
            val ve = view?.getView<ImageView>() as ImageView?
            if (ve != null) {
                holder.itemView.post(CoverLoadTask(ve, holder, collection))
            }
        }
    }

    class CoverLoadTask(private val view: ImageView, viewHolder: QuickViewHolder?, private val collection: TextBookCollection?) : Runnable {
        override fun run() {
            GlideImageLoader.lazyInstance.load2(view, collection?.verImg)
        }
    }
}
