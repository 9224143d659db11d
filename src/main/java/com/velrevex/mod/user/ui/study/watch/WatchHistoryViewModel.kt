/*
 * Loads the user's play records page by page from the user service, keeps the merged list in
 * recordsLiveData, and deletes single records. Every list it publishes first passes through
 * withDateHeaders, so the view always receives records grouped under date header items.
 * currentPage and hasMore are shared between loadPage and the scroll listener, which asks for the
 * next page only while hasMore is true.
 */
package com.velrevex.mod.user.ui.study.watch

import androidx.lifecycle.MutableLiveData
import app.channel.ChannelConfig
import app.network.ApiFactory
import app.util.DataUtils
import com.velrevex.common.bean.PlayRecord
import com.velrevex.common.network.params.Params
import com.velrevex.common.ui.base.mvvm.BaseViewModel
import com.velrevex.common.widget.EndlessRecyclerOnScrollListener

class WatchHistoryViewModel : BaseViewModel() {
    val recordsLiveData by lazy { MutableLiveData<MutableList<PlayRecord>>() }
    var currentPage = 1
    /**
     * Recomputed after each successful response: true only when the server total is positive and
     * the records in the published list, not counting header items, are still fewer than that total.
     */
    var hasMore = true

    val endlessScrollListener by lazy {
        object : EndlessRecyclerOnScrollListener() {
            override fun onLoadMore() {
                // Incrementing currentPage before loadPage makes loadPage append the result rather
                // than replace the list.
                if (hasMore) {
                    currentPage++
                    loadPage(currentPage)
                }
            }
        }
    }

    // 分页加载观看记录，每页50条
    fun loadPage(page: Int = 1, showLoading: Boolean = true) {
        currentPage = page
        val params = Params()
        params.uid = ChannelConfig.uid
        params.product_id = ChannelConfig.productCode
        params.channel_id = ChannelConfig.channelId2
        params.terminal_id = ChannelConfig.getPlatformCode()
        params.curr = currentPage.toString()
        params.limits = "50"
        ApiFactory.getUserService().getResourceRecords(params)
            .subscribeEntity(showLoading = showLoading, onSuccess = {
                it?.data?.list?.let {
                    // Page 1 replaces the list. Later pages are appended to the current list,
                    // whose old headers withDateHeaders drops and rebuilds. A response with no
                    // list clears the data.
                    recordsLiveData.value = withDateHeaders(
                        if (currentPage == 1) it else recordsLiveData.value?.apply { addAll(it) }
                    )
                } ?: let { recordsLiveData.value = null }
                val total = it?.data?.total ?: 0
                val size = recordsLiveData.value?.count { record -> !record.isDate } ?: 0
                hasMore = total > 0 && size < total
            }, onError = {
                recordsLiveData.value = null
                false
            })
    }

    fun deleteRecord(record: PlayRecord?) {
        val params = Params()
        params.uid = ChannelConfig.uid
        params.resource_id = record?.resourceId
        params.product_id = ChannelConfig.productCode
        ApiFactory.getInstance().deleteRecord(params)
            .subscribeEntity(showLoading = true, onSuccess = {
                if(record == null){
                    recordsLiveData.value = null
                }else{
                    // Headers are rebuilt after removal, so a header left with no records under it
                    // disappears.
                    recordsLiveData.value?.apply { remove(record) }?.let {
                        recordsLiveData.value = withDateHeaders(it)
                    }
                }
                uiState.updateState(3, "删除成功")
            })
    }

    // 去掉旧的日期标题，按日期变化重新插入标题项
    private fun withDateHeaders(list: List<PlayRecord>?): MutableList<PlayRecord>? {
        var lastDate: String? = null
        if (list == null) {
            return null
        }
        // Header items in the input are skipped, and a new header is inserted each time the
        // formatted date changes. For example, r1 and r2 on one day and r3 on the next give five
        // items: header, r1, r2, header, r3.
        val listMutable = ArrayList<PlayRecord>()
        for (index in 0 until list.size) {
            val record = list[index]
            if (!record.isDate) {
                // time is multiplied by 1000, so it is treated as seconds and formatted as
                // milliseconds.
                val date = DataUtils.formatDate(record.time * 1000L)
                if (date != lastDate) {
                    record.dateStr = date
                    listMutable.add(PlayRecord(true, date))
                    lastDate = date
                }
                listMutable.add(record)
            }
        }
        return listMutable
    }
}
