/*
 * Binds ChainTag items into a single-selection tag list. The nullable selectPosition marks the
 * chosen row, and setSelectPosition stores it and then rebinds every row. onBindViewHolder2 asks
 * isPositionSelected whether a row is chosen, then marks its view selected and bolds its texts.
 * showDesc sets both the row height, fixed when each holder is created, and whether the second
 * text may show.
 */
package com.velrevex.common.widget.tagfilter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.velrevex.common.R
import com.velrevex.common.adapter.quickadapter.QuickTvAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.ChainTag
import app.ads.getDimenPixelSize
import app.ads.ifElse

class TagFilterAdapter(
    context: Context,
    private val showDesc: Boolean,
) : QuickTvAdapter<ChainTag>(context, R.layout.common_tag_filter_item) {
    private var selectPosition: Int? = null

    override fun onCreateViewHolder(itemView: ViewGroup, viewType: Int): QuickViewHolder {
        return super.onCreateViewHolder(itemView, viewType).apply {
            setHeight(ifElse(showDesc, R.dimen.qb_px_88.getDimenPixelSize(), R.dimen.qb_px_60.getDimenPixelSize()))
        }
    }

    override fun convert(holder: QuickViewHolder?, item: ChainTag, position: Int) {
        holder?.apply {
            val isSelected = isPositionSelected(position)
            itemView.isSelected = isSelected
            getView(R.id.tv_name)?.apply {
                setText(item.autoName)
                getView<TextView>()?.paint?.isFakeBoldText = isSelected
            }
            getView(R.id.tv_desc)?.apply {
                // The description only shows when it adds something, that is when name differs
                // from autoName.
                setVisible(showDesc && item.getName() != item.autoName)
                setText(item.getName())
                getView<TextView>()?.paint?.isFakeBoldText = isSelected
            }
        }
    }

    /**
     * With no position set this falls back to index 0, so the first item counts as the selected
     * tag.
     */
    val selectedTag: ChainTag get() = data[selectPosition ?: 0]

    fun setSelectPosition(position: Int?) {
        this.selectPosition = position
        notifyDataSetChanged()
    }

    fun isPositionSelected(position: Int): Boolean {
        return selectPosition != null && selectPosition == position
    }
}
