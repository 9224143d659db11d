/*
 * Focus-driven tag list: when an item gains focus, its listener makes that item the selected
 * position. A selected item shows the selected text color and its indicator only while it is
 * unfocused, so the highlight appears once focus leaves it.
 */
package com.velrevex.mod.course.ui.subject.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.Tag
import com.velrevex.mod.course.R

class TvTagAdapter(context: Context) : BaseTagAdapter(context, R.layout.course_item_tag_tv) {

    /**
     * Both colors are parsed once, on first use, through the singleton supplier objects below.
     */
    private val selectedColor: Int by lazy(BlueColorSupplier)
    private val normalColor: Int by lazy(WhiteColorSupplier)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        holder.bind(R.id.tv_name).setTextColor(normalColor)
        holder.itemView.setOnFocusChangeListener(
            TagFocusChangeListener(holder, this)
        )
        return holder
    }

    override fun convert(holder: QuickViewHolder?, t: Tag?, position: Int) {
        holder ?: return

        val selected = selectedPosition == position
        val focused = holder.itemView.isFocused

        val tvText = holder.bind(R.id.tv_name)
        tvText.apply {
            setText(t?.name)
            setTextColor(
                if (selected && !focused)
                    selectedColor
                else
                    normalColor
            )
        }
        holder.bind(R.id.v_indicator).setSelected(selected && !focused)
    }

    private object BlueColorSupplier: () -> Int{
        override fun invoke() = Color.parseColor("#FF229DFF")
    }
    private object WhiteColorSupplier: () -> Int{
        override fun invoke() = Color.parseColor("#FFFFFF")
    }

    class TagFocusChangeListener(private val holder: QuickViewHolder, private val adapter: TvTagAdapter):
        View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (hasFocus){
                adapter.selectedPosition = holder.bindingAdapterPosition
            }
            // Runs on both gain and loss of focus, so after focus leaves, the selected item is
            // redrawn with its color and indicator, and with no selection item 0 is refreshed.
            adapter.refreshItem(adapter.selectedPosition?:0)
        }

    }
}
