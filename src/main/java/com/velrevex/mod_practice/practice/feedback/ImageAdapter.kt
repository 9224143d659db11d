/*
 * Lists the selected image paths followed by an "item_add" placeholder. The layout selector gives
 * the placeholder the add-button layout and gives each path the image layout. images holds the
 * chosen paths: refresh hands that list to the adapter as its data, so the placeholder that
 * ensureAddItem appends while fewer than five images are held is counted in it too. Clicking the
 * placeholder runs the listener given to setAddClickListener, and each image row loads its path
 * through GlideImageLoader and has its own delete button.
 */
package com.velrevex.mod_practice.practice.feedback

import android.content.Context
import android.view.View
import app.base.common.adapter.binding.callback.TypeDelegate
import app.image.glide.GlideImageLoader
import com.gcssloop.widget.RCImageView
import com.velrevex.common.adapter.quickadapter.QuickTvAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.mod_practice.R

/**
 * @desc: 选择图片
 */
class ImageAdapter(context: Context) : QuickTvAdapter<String>(context, TypeDelegate { item, _, _ ->
    when (item) {
        null -> 0
        "item_add" -> R.layout.practice_feedback_img_add
        else -> R.layout.practice_feedback_img_item
    }
}) {

    // 添加按钮点击事件
    private var addClickListener: (() -> Unit)? = null

    val images: MutableList<String> = ArrayList()

    override fun onItemClicked(view: View?, t: String?, index: Int) {
        super.onItemClicked(view, t, index)
        // Only the placeholder triggers the add callback; image rows get just the base click
        // handling.
        if (t == "item_add") {
            addClickListener?.invoke()
        }
    }

    override fun convert(holder: QuickViewHolder?, item: String?, position: Int) {
        if (holder != null) {
            // The placeholder row has no image or delete view to bind, so only real paths are
            // loaded here.
            if (item != "item_add") {
                holder.getView(R.id.iv_img)?.let {
                    (it.getView() as RCImageView?)?.let { view ->
                        GlideImageLoader.getInstance().load2(view, item)
                    }
                }
                // 删除事件
                holder.getView(R.id.iv_delete).setOnClickListener {
                    // 删除当前的
                    removeItemAt(position)
                    ensureAddItem()
                }
            }
        }
    }

    fun refresh(clear: Boolean = false) {
        if (clear) {
            // refresh(true) empties images before copying, which leaves only the placeholder.
            images.clear()
        }
        replaceData(images)
        ensureAddItem()
    }

    val imageCount: Int
        get() = images.size

    /**
     * 剩余还可以选择的图片数量
     */
    val remainingCount: Int
        get() {
            return MAX_COUNT - imageCount + 1
        }

    fun addImages(list: List<String>?) {
        if (!list.isNullOrEmpty()) {
            images.remove("item_add")
            images.addAll(list)
            refresh()
        }
    }

    /**
     *增加添加按钮item
     */
    fun ensureAddItem() {
        // With four images the placeholder is added, and with five it is not; an existing
        // placeholder is never added twice.
        if (imageCount < MAX_COUNT) {
            if (data.contains("item_add")) {
                return
            }
            data.add("item_add")
            // 刷新动画
            notifyItemInserted(data.size - 1)
        }
    }

    fun setAddClickListener(listener: () -> Unit) {
        addClickListener = listener
    }

    companion object {

        private const val MAX_COUNT = 5

    }
}
