/*
 * Binds each teacher label string into a data-binding row and tints it with background and text
 * colors picked from fixed lists by position.
 */
package com.velrevex.mod.teacher.ui.detail.adapter

import android.content.Context
import com.velrevex.common.ui.base.mvvm.adapter.DataBindingAdapter
import com.velrevex.common.ui.base.mvvm.adapter.DataBindingHolder
import com.velrevex.mod.teacher.R
import com.velrevex.mod.teacher.databinding.TeacherItemLabelBinding

/**
 * 老师标签适配器
 */
class TeacherLabelAdapter(context: Context) : DataBindingAdapter<String, TeacherItemLabelBinding>(context, R.layout.teacher_item_label) {

    val bgColors by lazy {
        arrayOf("#FFE5F9FF", "#FFFFF7E5", "#FFE5FFF3")
    }

    val textColors by lazy {
        arrayOf("#FF0080FF", "#FFFF9500", "#FF01C562")
    }

    /**
     * Colors cycle by position modulo 3, so position 4 takes the second pair.
     * executePendingBindings applies the values at once, so a recycled row shows no stale label.
     */
    override fun convert(holder: DataBindingHolder<TeacherItemLabelBinding>?, label: String?, position: Int) {
        holder?.binding?.apply {
            setText(label)
            setBackgroundColor(bgColors[position % bgColors.size])
            setTextColor(textColors[position % textColors.size])
            executePendingBindings()
        }
    }

}
