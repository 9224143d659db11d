/*
 * Shows the current page's resources in one horizontal, focus-aware row, each item with a cover, a
 * name and a paid tag. The item whose position equals the base adapter's itemIndex shows a playing
 * icon, which is animated only while isPlaying is true. When an item view gains focus, its name
 * TextView, reached through the view's tag, is marked selected. A click reports page 0 and the
 * clicked position to the page item listener.
 */
package com.velrevex.mod.course.ui.course.adapter

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.getDimenPixelSize
import app.image.glide.GlideImageLoader
import app.ui.flags.ViewFlags
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.CourseDetail
import com.velrevex.common.widget.CourseTagView
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusLinearLayoutManager
import com.velrevex.mod.course.R

/**
 * 一行展示全部课程资源，左右滑动，RecyclerView 实现
 */
class LinearResourceAdapter constructor(context: Context) :
    BaseResourceAdapter(
        context,
        R.layout.course_item_linear_resource,
        1
    ) {


    // 获焦时同步选中 tag 中保存的名称 TextView
    private val focusListenerLazy = lazy {
        View.OnFocusChangeListener { v, hasFocus ->
            (v?.tag as? TextView)?.apply {
                isSelected = hasFocus
            }
        }
    }

    override fun convertItem(
        holder: QuickViewHolder,
        pageItems: List<CourseDetail.Resource>?,
        resource: CourseDetail.Resource?,
        position: Int
    ) {

        // Only the first item gets qb_px_40 on the left; every other item gets qb_px_10. Only the
        // last item gets qb_px_40 on the right. For example, with 5 items, position 0 has a left
        // margin of 40, and position 4 has a left margin of 10 and a right margin of 40.
        holder.setMargins2(if (position == 0) getDimenPixelSize(R.dimen.qb_px_40) else getDimenPixelSize(R.dimen.qb_px_10), 0, if (position == itemCount - 1) getDimenPixelSize(R.dimen.qb_px_40) else 0, 0)

        GlideImageLoader.lazyInstance.load2(holder.getView(R.id.iv_cover).getView<View>(), resource?.bigimg)

        holder.getView(R.id.tv_name).setText(resource?.getName())

        (holder.getView(R.id.view_tag).getView<View>() as CourseTagView).setCourseTagByPayable(resource)

        // Compares itemIndex only, not pageIndex, so the same position on any page shows the
        // playing icon.
        val siSelected = getItemIndex() == position
        holder.getView(R.id.iv_playing).apply {

            setVisible(siSelected)

            // Other rows get resource 0, so a recycled view does not keep showing the animation.
            setImageResource(if (siSelected) R.drawable.course_animation_playing_linear else 0)
            val imageView = getView<View>() as ImageView?

            if (siSelected) {
                with(imageView!!) {

                    val animationDrawable = drawable as AnimationDrawable
                    // The cast holds because the drawable set just above is an AnimationDrawable.
                    // It starts or stops with the playing flag, and setPlaying rebinds every row
                    // so all icons follow the flag.
                    if (this@LinearResourceAdapter.isPlaying()) animationDrawable.start()
                    else    animationDrawable.stop()
                }
            }

        }
    }



    override fun createLayoutManager(recyclerView: RecyclerView?): FocusLinearLayoutManager {
        return FocusLinearLayoutManager(recyclerView?.context, RecyclerView.HORIZONTAL, false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickViewHolder {
        return super.onCreateViewHolder(parent, viewType).apply {

            ViewFlags.setFlagged(itemView)

            itemView.apply {

                onFocusChangeListener = getFocusListener()
                // 焦点监听通过 tag 取到名称 TextView
                tag = getView(R.id.tv_name)?.getView<View>()
            }
        }
    }

    override fun onItemClicked(view: View?, item: Any?, position: Int) {
        super.onItemClicked(view, item, position)
        // Page 0 is always reported, so the clicked position is looked up in the page stored under
        // key 0.
        dispatchItemClick(0, position)
    }

    fun getFocusListener() : View.OnFocusChangeListener{
        return focusListenerLazy.value
    }

}
