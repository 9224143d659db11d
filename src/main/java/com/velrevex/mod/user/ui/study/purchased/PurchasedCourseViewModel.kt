/*
 * Holds the paged purchased-course list. requestPage fetches 50 items per page for the current
 * channel and user, publishes them to purchasedListLiveData and records whether more remain. The
 * scroll listener checks that flag before asking for the next page.
 */
package com.velrevex.mod.user.ui.study.purchased

import androidx.lifecycle.MutableLiveData
import app.channel.ChannelConfig
import app.network.ApiFactory
import com.velrevex.common.bean.PurchasedCourse
import com.velrevex.common.network.params.Params
import com.velrevex.common.ui.base.mvvm.BaseViewModel
import com.velrevex.common.widget.EndlessRecyclerOnScrollListener

internal class PurchasedCourseViewModel : BaseViewModel() {

    val purchasedListLiveData: MutableLiveData<List<PurchasedCourse>> by lazy {
        MutableLiveData()
    }
    var page: Int = 1
    private var hasMore = true

    val scrollListener: EndlessRecyclerOnScrollListener by lazy {
        object : EndlessRecyclerOnScrollListener() {
            override fun onLoadMore() {
                if (hasMore) {
                    // Follow-up pages also use the default refresh = true.
                    requestPage(page + 1)
                }
            }
        }
    }

    fun requestPage(pageNumber: Int = 1, refresh: Boolean = true) {
        // page is set before the request goes out, so PurchasedListObserver reads the number of
        // the page being answered.
        page = pageNumber
        val params = Params().apply {
            product_id = ChannelConfig.getProductCode()
            channel_id = ChannelConfig.getChannelId2()
            terminal_id = ChannelConfig.getPlatformCode()
            uid = ChannelConfig.getUid()
            curr = pageNumber.toString()
            limits = "50"
        }
        // With a total of 120 and a returned list of 50, hasMore becomes true; with a total of 30
        // and 30 items, it becomes false. On error the list becomes null.
        ApiFactory.getInstance().getMyCourseList(params).subscribeEntity(showLoading = refresh, onSuccess = {
            purchasedListLiveData.value = it?.data?.list
            val total = it?.data?.total ?: 0
            val currentSize = purchasedListLiveData.value?.size ?: 0
            hasMore = total > 0 && currentSize > 0 && (pageNumber - 1) * 50 + currentSize < total
        }, onError = {
            purchasedListLiveData.value = null
            false
        })
    }

}
