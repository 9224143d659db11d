/*
 * Binds textbook collections into fixed-size selectable cards showing a name, a cover image, and a
 * mask and check icon visible only on selected positions. onCreateViewHolder fixes each card's
 * size from dimension resources. Binding then posts work to the item view so that cover and mask
 * heights are computed from the item's laid-out width. The cover image is loaded only after its
 * height has been set. In debug channel builds, focus changes add padding around the name.
 */
package com.velrevex.mod_practice.widget.changebook

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import app.ads.getDimenPixelSize
import app.ads.getDimension2
import app.channel.ChannelConfig
import app.image.glide.GlideImageLoader
import com.velrevex.common.adapter.quickadapter.BaseSelectAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.TextBookCollection
import com.velrevex.mod_practice.R

/**
 *
 * 切换教材适配器
 */
class BookChangeAdapter(context: Context) : BaseSelectAdapter<TextBookCollection>(context, R.layout.practice_item_textbook) {

    override fun convert(holder: QuickViewHolder?, collection: TextBookCollection?, position: Int) {
        holder?.getView(R.id.tv_name)?.let { nameTarget ->
            nameTarget.setText(collection?.formatName)
            nameTarget.setTintColor(R.color.common_color_light_black_text)
        }

        holder?.getView(R.id.iv_cover)?.let { coverTarget ->
            (coverTarget.getView() as ImageView?)?.let { coverView ->

                //封面宽高比
                val mTvCoverHeight: Float = 0.833f

                // Posting defers the work until after layout, when itemView.width has its measured
                // value instead of 0.
                holder.itemView.post {
                    val params = coverView.layoutParams
                    params.height = (holder.itemView.width / mTvCoverHeight).toInt()
                    coverView.layoutParams = params

                    // A null collection or verImg is passed to the loader as null.
                    GlideImageLoader.getLazyInstance().load2(coverView, collection?.verImg)
                }
            }
        }

        holder?.getView(R.id.v_mask)?.let { maskTarget ->
            //封面高度要一致
            maskTarget.setVisible(isSelected(position))
            maskTarget.getView<android.view.View>()?.let {
                holder.itemView.post {
                    val params = it.layoutParams
                    params.height = (holder.itemView.width / 0.833f).toInt()
                    it.layoutParams = params
                }
            }
        }

        holder?.getView(R.id.iv_delete)?.let { deleteTarget ->
            deleteTarget.setVisible(isSelected(position))
            (deleteTarget.getView() as ImageView?)?.let {
                it.setImageResource(R.mipmap.practice_choose)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        holder.setWidth(getDimenPixelSize(R.dimen.qb_px_208))
        holder.setHeight(getDimenPixelSize(R.dimen.qb_px_316))
        // The padding-on-focus feedback is attached only when ChannelConfig reports a debug build.
        if (ChannelConfig.isDebug()) {
            holder.itemView.setOnFocusChangeListener { _, hasFocus ->
                val nameView = holder.getView(R.id.tv_name).getView<android.view.View>()
                // Focused items get an equal padding on all four sides, and losing focus resets it
                // to 0.
                val padding = if (hasFocus) getDimension2(R.dimen.qb_px_4).toInt() else 0
                nameView?.setPadding(padding, padding, padding, padding)
            }
        }
        return holder
    }
}
