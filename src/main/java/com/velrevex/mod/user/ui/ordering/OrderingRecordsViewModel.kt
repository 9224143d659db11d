/*
 * Loads the user's order list page by page through ApiFactory and publishes each page on
 * recordsLiveData so the activity can merge it. The first request runs in init.
 * endlessScrollListener increases page and requests again while hasMore allows it.
 */
package com.velrevex.mod.user.ui.ordering

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import app.channel.ChannelConfig
import app.network.ApiFactory
import com.velrevex.common.bean.OrderRecord
import com.velrevex.common.network.params.Params
import com.velrevex.common.ui.base.mvvm.BaseViewModel
import com.velrevex.common.widget.EndlessRecyclerOnScrollListener

class OrderingRecordsViewModel: BaseViewModel() {
    val recordsLiveData: MutableLiveData<List<OrderRecord>?> by lazy {
        MutableLiveData()
    }

    var page = 1
    private var hasMore = true
    init {
        loadRecords()
    }

    @SuppressLint("CheckResult")
    fun loadRecords() {
        val params = Params().apply {
            uid = ChannelConfig.getUid()
            product_id = ChannelConfig.getProductCode()
            status = 2.toString()
            curr = this@OrderingRecordsViewModel.page.toString()
            limits = "50"
        }
        // hasMore is true only when the returned page is not empty and the items loaded so far
        // (earlier pages of 50 plus this page) are fewer than total; for example page 1 with
        // 50 items and a total of 120 keeps it true. On error, null is
        // published and onError returns false.
        subscribeEntity(ApiFactory.getInstance().getMyOrders(params), showLoading = true, onSuccess = {
            recordsLiveData.value = it?.data?.list
            hasMore = (recordsLiveData.value?.size ?: 0) > 0 && (page - 1) * 50 + (recordsLiveData.value?.size ?: 0) < (it?.data?.total ?: 0)
        }, onException = {
            recordsLiveData.value = null
            false
        })
    }

    val endlessScrollListener: EndlessRecyclerOnScrollListener by lazy {
        object : EndlessRecyclerOnScrollListener() {
            override fun onLoadMore() {
                if (hasMore) {
                    // page is increased before the request, so the activity sees page > 1 and
                    // passes false to updateData for these results.
                    page += 1
                    loadRecords()
                }
            }
        }
    }
}
