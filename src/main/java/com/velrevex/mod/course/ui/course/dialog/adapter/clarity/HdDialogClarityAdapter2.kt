/*
 * Binds a clarity row for the single-text layout: the name is shown and its view's selected state
 * follows whether the item equals the chosen clarity string.
 */
package com.velrevex.mod.course.ui.course.dialog.adapter.clarity

import android.content.Context
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import app.util.Logger
import com.velrevex.mod.course.R

class HdDialogClarityAdapter2(context: Context)
    : BaseDialogClarityAdapter(context, R.layout.course_item_clarity_new) {

    override fun convert(holder: QuickViewHolder?, item: String?, position: Int) {
        holder ?: return
        val isSelected = isSelected(position)
        holder.getView(R.id.tv_name)?.run {
            setText(item)
            setSelected(isSelected)
        }
        Logger.logDebug("阿萨萨达萨达", "$isSelected  $selected")
    }
}
