/*
 * Lists VIP courses by name, opens the player with the course id on click, and attaches an
 * externally set focus listener to each row. Both spacing values must be assigned before the first
 * bind, because reading an unset lateinit throws.
 */
package com.velrevex.mod.home.adapter

import android.view.View
import android.view.ViewGroup
import app.ads.ifElse
import app.route.Router
import com.velrevex.common.adapter.quickadapter.QuickTvAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.VipCourse
import com.velrevex.mod.home.R

/**
 * vip课程列表 adapter
 */
class VipCourseAdapter protected constructor()
    : QuickTvAdapter<VipCourse>(null) {

    lateinit var firstItemSpacing: Lazy<Number>
    lateinit var itemSpacing: Lazy<Number>

    @JvmField
    var focusChangeListener: View.OnFocusChangeListener? = null

    private val firstSpacing get() = firstItemSpacing.value.toInt()

    private val spacing get() = itemSpacing.value.toInt()

    override fun convert(holder: QuickViewHolder?, course: VipCourse?, position: Int) {
        holder?.also {
            it.bind(R.id.tv_name).setText(course?.courseName)

            // The first row gets firstSpacing above it and the last row gets firstSpacing below
            // it, so a single item gets both.
            it.setTopMargin(ifElse(position == 0, firstSpacing, spacing))
            it.setBottomMargin(ifElse(position == itemCount - 1, firstSpacing, 0))
        }
    }


    override fun onItemClicked(v: View?, course: VipCourse?, position: Int) {
        super.onItemClicked(v, course, position)
        Router.create().openPlayerSimple(course?.courseId)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType) as QuickViewHolder
        // The listener is read when the holder is created, so a later assignment only reaches rows
        // created after it.
        holder.itemView.onFocusChangeListener = focusChangeListener
        return holder
    }


}
