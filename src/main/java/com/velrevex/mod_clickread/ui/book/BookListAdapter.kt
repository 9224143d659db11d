/*
 * Binds AliBook items into fixed-height grid cells that show a title, a cover and a purchased
 * marker. createViewHolder fixes each cell's height from the constructor value. convert posts two
 * runnables to the item view, so cover sizing and image loading happen on a later pass of the
 * message queue. That leaves time for the item's width to be measured.
 */
package com.velrevex.mod_clickread.ui.book

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.image.glide.GlideImageLoader
import com.velrevex.common.adapter.quickadapter.BaseSelectAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.third.AliBook

/**
 * 教材封面适配器
 */
class BookListAdapter(context: Context, private val coverHeight: Float) : BaseSelectAdapter<AliBook>(context, com.velrevex.mod_clickread.R.layout.clickread_item_book) {

    /**
     * Sets the cover frame's height from the item width, e.g. a width of 250 gives 250 / 0.833 ≈
     * 300.
     */
    class CoverHeightRunnable(private val layout: FrameLayout, private val holder: QuickViewHolder) : Runnable {

        override fun run() {
            val lp = layout.layoutParams;
            lp.height = (holder.itemView.width / 0.833f).toInt();
            layout.layoutParams = lp;
        }

    }

    /**
     * Loads the book thumbnail into the cover view; a null book passes a null URL to the loader.
     */
    class CoverImageRunnable(private val view: ImageView, holder: QuickViewHolder, private val book: AliBook?) : Runnable {

        override fun run() {
            // 书籍封面
            GlideImageLoader.lazyInstance.load2(view, book?.thumbnail)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickViewHolder {
        return super.onCreateViewHolder(parent, viewType).apply {
            // The activity passes coverLayout.itemWidth here; the fractional part is dropped.
            setHeight(coverHeight.toInt());
        }
    }

    override fun convert(holder: QuickViewHolder?, t: AliBook?, position: Int) {
        holder?.also {
            // 书名称
            it.getView(com.velrevex.mod_clickread.R.id.tv_name)?.let { view ->
                view.setText(t?.title)
            }

            it.getView(com.velrevex.mod_clickread.R.id.fl_cover)?.let {
                (it.getView() as FrameLayout?)?.also { layout ->
                    holder.itemView.post(CoverHeightRunnable(layout, holder))
                }
            }

            // 书封面
            it.getView(com.velrevex.mod_clickread.R.id.iv_cover)?.let { view ->
                (view.getView() as ImageView?)?.also { view ->
                    holder.itemView.post(CoverImageRunnable(view, holder, t))
                }
            }

            // A null item counts as not purchased, so a reused cell hides its mask and label.
            val isPurchased = t != null && t.isPurchased;

            // 已购买
            it.getView(com.velrevex.mod_clickread.R.id.v_mask)?.let { view ->
                view.setVisible(isPurchased)
            }

            it.getView(com.velrevex.mod_clickread.R.id.tv_purchased)?.let { view ->
                view.setVisible(isPurchased)
            }
        }

    }

}
