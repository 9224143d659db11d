/*
 * Lists past search keywords, each passed through PriceFormatter.formatKeyword before it is shown;
 * both the row layout and the truncation depend on ChannelConfig.isDebug().
 */
package com.velrevex.mod.zxx.ui.search.adapter

import android.content.Context
import app.channel.ChannelConfig
import app.util.PriceFormatter
import com.velrevex.common.adapter.quickadapter.QuickAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.mod.zxx.R

class SearchHistoryAdapter(context: Context) : QuickAdapter<String>(
    context,
    if (ChannelConfig.isDebug()) R.layout.zxx_item_keyword_tv_record else R.layout.zxx_item_keyword_record
) {

    override fun convert(holder: QuickViewHolder?, keyword: String?, i: Int) {
        val k = PriceFormatter.format(keyword)
        // A keyword that formats to null leaves the row unbound.
        if (k == null || holder == null) {
            return
        }
        val keywordText = holder.bind(R.id.tv_keyword) ?: return
        val formatedKeyword =
            if (ChannelConfig.isDebug() && k.length >= 16) k.substring(0, 16) + "..."
            else k
        keywordText.setText(formatedKeyword)
    }

}
