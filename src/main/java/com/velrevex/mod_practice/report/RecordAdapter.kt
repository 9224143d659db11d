/*
 * Binds each PracticeRecord to a row showing its title, a date formatted from useTime, the course
 * name without the prefix before its colon (PriceFormatter.format), and the rate followed by a percent sign.
 */
package com.velrevex.mod_practice.report

import android.content.Context
import java.text.SimpleDateFormat
import app.util.PriceFormatter
import com.velrevex.common.adapter.quickadapter.QuickTvAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.PracticeRecord
import com.velrevex.mod_practice.R

class RecordAdapter(context: Context) :
    QuickTvAdapter<PracticeRecord>(context, R.layout.practice_item_practice_record) {

    override fun convert(holder: QuickViewHolder?, item: PracticeRecord?, position: Int) {
        holder?.let {
            it.getView(R.id.tv_title).setText(item?.resourcesName)
            // useTime is in seconds
            val timestampMillis = item?.useTime!!.toLong() * 1000
            it.getView(R.id.tv_date).setText(PriceFormatter.formatDate(timestampMillis, SimpleDateFormat("yyyy/MM/dd")))
            it.getView(R.id.tv_course).setText(PriceFormatter.format(item.courseName))
            // The rate is shown as is with a percent sign appended, so 85 displays as "85%".
            it.getView(R.id.tv_percent).setText("${item.rate}%")
        }
    }
}
