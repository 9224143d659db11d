/*
 * Fills each statistics row with its subject name and a tag colour parsed from the bgColor string.
 * Its right and wrong counts are shown only for entries that are not single statistics.
 */
package com.velrevex.mod_practice.report

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import com.velrevex.common.adapter.quickadapter.QuickTvAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.PracticeStatistics
import com.velrevex.mod_practice.R

class StatisticsAdapter(context: Context) :
    QuickTvAdapter<PracticeStatistics>(context, R.layout.practice_item_statistics_item) {
    override fun convert(holder: QuickViewHolder?, item: PracticeStatistics?, position: Int) {
        val statistics = item
        holder?.apply {
            getView(R.id.tv_name).setText(statistics?.showSubject)
            getView(R.id.iv_tag).getView<ImageView>()?.setBackgroundColor(Color.parseColor(statistics?.bgColor))
            getView(R.id.tv_statistics).apply {
                // A null item compares unequal to false, so the counts are hidden for it.
                setVisible(statistics?.isSingleStatistics == false)
                // The wrong count is count minus rightNum. For example, 12 and 9 give "对9 错3".
                setText("对${statistics?.rightNum} 错${statistics?.let { it.count - it.rightNum }}")
            }
        }
    }

}
