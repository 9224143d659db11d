/*
 * Supplies the HD tag layout and its tv view to the shared tag adapter, which does all binding and
 * selection.
 */
package com.velrevex.mod.course.ui.synchronous.adapter

import android.content.Context
import app.base.common.adapter.binding.AppTarget
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.mod.course.R

/**
 * 课程同步 hd tag adapter
 */
internal class HdSyncTagAdapter(context: Context)
    : BaseSyncTagAdapter(context, R.layout.course_all_item_sync_tag_hd) {

    override fun getTextView(holder: QuickViewHolder?): AppTarget? {
        return holder?.bind(R.id.tv)
    }
}
