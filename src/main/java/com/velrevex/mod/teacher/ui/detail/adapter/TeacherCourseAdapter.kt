/*
 * Binds Course items into a TV list adapter, setting each item's name and loading either its
 * horizontal or vertical cover. The cover height comes from the item view's width, so sizing and
 * image loading are posted to run after layout. In debug channels each new holder also gets a
 * focus listener that shows a focus background and pads the name.
 */
package com.velrevex.mod.teacher.ui.detail.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ads.getDimension2
import app.channel.ChannelConfig
import app.image.glide.GlideImageLoader
import app.util.Logger
import com.velrevex.common.adapter.quickadapter.QuickTvAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.Course
import com.velrevex.mod.teacher.R

class TeacherCourseAdapter(
    context: Context, private val cornerRadius: Float, private val horizontal: Boolean
) : QuickTvAdapter<Course>(context, R.layout.teacher_detail_item_course) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        if (ChannelConfig.isDebug()) {
            // This listener is attached only when ChannelConfig.isDebug() holds. Gaining focus
            // shows the background and applies qb_px_6 padding on all sides, and losing focus
            // hides it and resets the padding to 0.
            holder.itemView.setOnFocusChangeListener { _, hasFocus ->
                holder.getView(R.id.v_focus_bg).getView<View>().visibility =
                    if (hasFocus) View.VISIBLE else View.GONE
                val padding = if (hasFocus) R.dimen.qb_px_6.getDimension2().toInt() else 0
                holder.getView(R.id.tv_name).getView<View>()?.setPadding(padding, padding, padding, padding)
            }
        }
        return holder
    }

    override fun convert(holder: QuickViewHolder, bean: Course?, position: Int) {
        holder?.setHeight(cornerRadius.toInt())
        holder?.getView(R.id.tv_name)?.setText(bean?.formatName)
        (holder?.getView(R.id.iv_cover)?.getView<View>() as ImageView?)?.let { img ->
            holder.itemView.post {
                img.also { im ->
                    val params = im.layoutParams
                    // Height is width divided by a fixed ratio. A horizontal item 394 px wide gets
                    // 199 px, and a vertical item 250 px wide gets 300 px, so vertical covers come
                    // out taller than wide.
                    if (horizontal) {
                        params.height =
                            (holder.itemView.width / 1.971f).toInt()
                        Logger.logDebug(
                            "tttttt",
                            "itemView.width=${holder.itemView.width} height = ${(holder.itemView.width / 1.971f).toInt()}"
                        )
                    } else {
                        params.height =
                            (holder.itemView.width / 0.833f).toInt()
                        Logger.logDebug(
                            "tttttt",
                            "itemView.width=${holder.itemView.width} height = ${(holder.itemView.width / 0.833f).toInt()}"
                        )
                    }
                    // Reassigning layoutParams makes the view request a new layout with the
                    // changed height.
                    im.layoutParams = params
                }
                // The image source follows the same horizontal flag as the sizing, and it loads
                // only after the height has been set in this posted block.
                GlideImageLoader.getLazyInstance()
                    .load2(img, if (horizontal) bean?.horImg else bean?.verImg)
            }
        }
    }

}
