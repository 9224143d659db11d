/*
 * Binds course items into a grid of covers with names, and in edit mode overlays a mask and a
 * delete or selection icon on each item. Items arrive as BaseCourse. Selection is kept in
 * BaseSelectAdapter's selectedItems as positions, which getSelectedIds turns back into ids.
 */
package com.velrevex.mod_practice.textbook

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.velrevex.common.adapter.quickadapter.BaseSelectAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.Course
import com.velrevex.common.bean.TextBookCollection
import com.velrevex.common.bean.base.BaseCourse
import com.velrevex.mod_practice.R
import app.image.glide.GlideImageLoader
import app.channel.ChannelConfig
import app.image.AnswerText

class TextbookAdapter(
    context: Context,
    private val itemSpacing: Float,
    private val editMode: Boolean = false,
) : BaseSelectAdapter<BaseCourse>(context, R.layout.practice_item_textbook) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickViewHolder {
        // The value passed as itemSpacing becomes the holder height, truncated to whole pixels.
        return super.onCreateViewHolder(parent, viewType).apply {
            // 设置条目高度
            setHeight(itemSpacing.toInt())
            // Only debug builds pad the name view by qb_px_4 while the item has focus, and reset
            // the padding to 0 when focus leaves.
            if (ChannelConfig.isDebug()) {
                // 设置焦点变化监听
                itemView.setOnFocusChangeListener { _, hasFocus ->
                    val padding = if (hasFocus) getDimen(R.dimen.qb_px_4) else 0
                    getView(R.id.tv_name).getView<View>()?.setPadding(padding, padding, padding, padding)
                }
            }
        }
    }


    override fun convert(holder: QuickViewHolder?, course: BaseCourse?, position: Int) {
        holder?.getView(R.id.tv_name)?.setText(course?.formatName)
        holder?.getView(R.id.iv_cover)?.let { v ->
            v.getView<ImageView>()?.let {
                // Posted so that itemView has been measured before sizing. The cover height is
                // width / 0.833, so a 200 px wide item gets a 240 px cover, and the image loads
                // only after the resize.
                holder.itemView.post {
                    val layoutParams = it.layoutParams
                    layoutParams.height = (holder.itemView.width / 0.833f).toInt()
                    it.layoutParams = layoutParams
                    GlideImageLoader.getLazyInstance().load(it, course?.verImg)
                }
            }
        }

        holder?.getView(R.id.v_mask)?.let { v ->
            v.setVisible(editMode)
            v.getView<View>()?.let {
                // The mask gets the same computed height as the cover.
                holder.itemView.post {
                    val layoutParams = it.layoutParams
                    layoutParams.height = (holder.itemView.width / 0.833f).toInt()
                    it.layoutParams = layoutParams
                }
            }
        }
        holder?.getView(R.id.iv_delete)?.let { v ->
            v.setVisible(editMode)
            v.getView<ImageView>()?.let {
                // In multiple mode the icon shows whether this position is in selectedItems;
                // otherwise it is the trash icon.
                it.setImageResource(if (multipleMode) if (selectedItems.contains(position)) R.mipmap.practice_choose else R.mipmap.practice_no_choose else R.mipmap.practice_trash)
            }
        }
    }


    /**
     * 获取已选中的课程ID字符串
     */
    fun getSelectedIds(): String {
        val selectedList = mutableListOf<String>()
        // Walks data by index because selectedItems stores positions. An item that is neither a
        // Course nor a TextBookCollection adds an empty string.
        for ((index, item) in data.withIndex()) {
            if (selectedItems.contains(index)) {
                selectedList.add(
                    when (item) {
                        is Course -> item.courseId
                        is TextBookCollection -> item.id
                        else -> ""
                    }
                )
            }
        }
        // The ids are joined in list order.
        return AnswerText.getAnswersMap(selectedList)
    }
}
