/*
 * Shared base for the tag list adapters. It tracks one selected position, redraws the whole list
 * and reports the selected Tag whenever that position changes, and gives every item view the same
 * bottom margin.
 */
package com.velrevex.mod.course.ui.subject.adapter

import android.content.Context
import android.view.ViewGroup
import com.velrevex.common.adapter.quickadapter.QuickTvAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.Tag
import com.velrevex.mod.course.R
import app.ads.getDimenPixelSize

abstract class BaseTagAdapter(context: Context, layoutId: Int) :
    QuickTvAdapter<Tag>(context, layoutId) {

    /**
     * 被选中的Item
     */
    var selectedPosition: Int? = null
        set(value) {
            // Assigning the same position again is ignored, so the listener fires only on real
            // changes, and setting null reports a null Tag.
            if (field != value) {
                field = value
                notifyDataSetChanged()
                onItemSelectedListener?.invoke(value?.let{ getItem(value) })
            }
        }

    var onItemSelectedListener: ((Tag?) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickViewHolder {
        return super.onCreateViewHolder(parent, viewType)
            .apply { setBottomMargin(getDimenPixelSize(R.dimen.qb_px_8)) }
    }
}
