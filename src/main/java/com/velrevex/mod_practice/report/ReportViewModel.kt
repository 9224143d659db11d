/*
 * Loads practice report data through RecordApi and publishes it in LiveData for the report
 * screens: a paged record list, per-subject statistics with a total count and time used, and a
 * single record's detail. The paged loaders keep the filters of the last successful query, and the
 * load-more action registered in init reuses them. tipsEnabled controls paging: page 1 turns it
 * back on, and each successful page turns it off once the total is reached.
 */
package com.velrevex.mod_practice.report

import androidx.lifecycle.MutableLiveData
import app.record.api.RecordApi
import com.velrevex.common.bean.PracticeInfo
import com.velrevex.common.bean.PracticeRecord
import com.velrevex.common.bean.PracticeStatistics
import com.velrevex.common.bean.RecordDetail
import com.velrevex.mod_practice.base.BaseTagViewModel
import java.util.Calendar

class ReportViewModel : BaseTagViewModel() {
    val practiceApi by lazy {
        RecordApi()
    }

    val recordsLiveData by lazy {
        MutableLiveData<List<PracticeRecord>>()
    }

    /**
     * 打开报告的时候记录了那些参数 加载更多的时候继续使用
     */
    var dateStart: String? = null
    var dateEnd: String? = null
    var nianjiId: String? = null
    var xuekeId: String? = null

    var practiceInfo: PracticeInfo? = null

    val detailLiveData by lazy {
        MutableLiveData<RecordDetail>()
    }

    val statisticsLiveData by lazy {
        MutableLiveData<List<PracticeStatistics>>()
    }

    val countLiveData by lazy {
        MutableLiveData<Int>()
    }

    /**
     * Holds today's year, month and day. Calendar.MONTH is zero-based, so January gives 0 + 1 = 1.
     */
    val startDateParts = intArrayOf(
        Calendar.getInstance().get(Calendar.YEAR),
        Calendar.getInstance().get(Calendar.MONTH) + 1,
        Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    )

    /**
     * endDateParts is a separate array, so writing into startDateParts does not change it.
     */
    val endDateParts = startDateParts.clone()

    val useTimeLiveData by lazy {
        MutableLiveData<Int>()
    }

    init {
        // Load more always goes through loadRecordList. The filters it passes change only when a
        // load succeeds, so a failed new query keeps paging the previous one.
        loadMoreAction = { page -> loadRecordList(page, dateStart, dateEnd, nianjiId, xuekeId) }
    }

    fun loadReportRecords(
        page: Int = 1,
        dateStart: String? = null,
        dateEnd: String? = null,
        nianjiId: String? = null,
        xuekeId: String? = null
    ) {
        // A first page starts a new query, so paging is turned back on even if an earlier query
        // had run out of pages.
        if (page == 1) {
            tipsEnabled = true
        }

        // When paging has been turned off, requests for later pages return here without calling
        // the API.
        if (tipsEnabled != true) {
            return
        }
        // On success the page number and filters are stored first. The list is then replaced by
        // this page's items, and paging stays on only while that size is below total. For example,
        // 10 items of 25 keep it on, while 10 items of 10 turn it off.
        practiceApi.getPracticeRecords(dateStart, dateEnd, nianjiId, xuekeId, page).subscribeEntity(
            showLoading = true,
            onError = {
                val isEmpty = it?.code == 404
                if (page == 1) {
                    // A failed first page clears the list, while a later page answers 404 with the
                    // tips. The callback returns whether the code was 404.
                    recordsLiveData.value = null
                } else {
                    if (isEmpty) {
                        dismissWithTips("暂无其他报告")
                    }
                }
                isEmpty
            },
            onSuccess = {
                this.page = page
                this.dateStart = dateStart
                this.dateEnd = dateEnd
                this.nianjiId = nianjiId
                this.xuekeId = xuekeId
                if(it?.data?.list?.isNullOrEmpty() == true && page > 1){
                    // An empty later page ends paging with the tips and leaves the shown list
                    // unchanged.
                    dismissWithTips("暂无其他报告")
                    return@subscribeEntity
                }

                recordsLiveData.value = it?.data?.list
                tipsEnabled = (
                    (it?.data?.total ?: 0) > 0 && (recordsLiveData.value?.size
                        ?: 0) < (it?.data?.total ?: 0)
                )
            })
    }

    /**
     * Works the same way as loadReportRecords but calls getRecordList. This is the loader that
     * load more uses.
     */
    fun loadRecordList(
        page: Int = 1,
        dateStart: String? = null,
        dateEnd: String? = null,
        nianjiId: String? = null,
        xuekeId: String? = null
    ) {
        if (page == 1) {
            tipsEnabled = true
        }

        if (tipsEnabled != true) {
            return
        }
        practiceApi.getRecordList(dateStart, dateEnd, nianjiId, xuekeId, page).subscribeEntity(
            showLoading = true,
            onError = {
                val isEmpty = it?.code == 404
                if (page == 1) {
                    recordsLiveData.value = null
                } else {
                    if (isEmpty) {
                        dismissWithTips("暂无其他报告")
                    }
                }
                isEmpty
            },
            onSuccess = {
                this.page = page
                this.dateStart = dateStart
                this.dateEnd = dateEnd
                this.nianjiId = nianjiId
                this.xuekeId = xuekeId
                if(it?.data?.list?.isNullOrEmpty() == true && page > 1){
                    dismissWithTips("暂无其他报告")
                    return@subscribeEntity
                }

                recordsLiveData.value = it?.data?.list
                tipsEnabled = (
                    (it?.data?.total ?: 0) > 0 && (recordsLiveData.value?.size
                        ?: 0) < (it?.data?.total ?: 0)
                )
            })
    }

    /**
     * Publishes the time used, the statistics entries and their summed count. Nothing but the time
     * used is updated when the list is null.
     */
    fun loadStatistics(dateStart: String?, dateEnd: String?, nianjiId: String?, xuekeId: String?) {
        practiceApi.getStatistics(dateStart, dateEnd, nianjiId, xuekeId,page).subscribeEntity(
            showLoading = true,
            onSuccess = {

                useTimeLiveData.value = it?.data?.useTime

                val list = it?.data?.list
                if (list != null) {

                    // 只有一条统计时拆分为正确和错误两项
                    if (list.size == 1) {
                        // A single entry is shown as right and wrong items. For example, count 20
                        // with rightNum 15 gives 15 right and 5 wrong.
                        val flist = mutableListOf<PracticeStatistics>()
                        flist.add(PracticeStatistics.newRightStatistics(list[0]?.rightNum))
                        flist.add(PracticeStatistics.newWrongStatistics(list[0]?.let { x -> x.count - x.rightNum }))
                        statisticsLiveData.value = flist
                    } else {
                        statisticsLiveData.value = list
                    }

                    // The total is summed from the received list, not from the split items, so
                    // splitting never changes it.
                    countLiveData.value = list.sumBy { it?.count!! }
                }

            })
    }

    /**
     * Follows the same steps as loadStatistics but takes its data from getStatisticsList.
     */
    fun loadStatisticsSummary(dateStart: String?, dateEnd: String?, nianjiId: String?, xuekeId: String?) {
        practiceApi.getStatisticsList(dateStart, dateEnd, nianjiId, xuekeId,page).subscribeEntity(
            showLoading = true,
            onSuccess = {

                useTimeLiveData.value = it?.data?.useTime

                val list = it?.data?.list
                if (list != null) {

                    // 只有一条统计时拆分为正确和错误两项
                    if (list.size == 1) {
                        val flist = mutableListOf<PracticeStatistics>()
                        flist.add(PracticeStatistics.newRightStatistics(list[0]?.rightNum))
                        flist.add(PracticeStatistics.newWrongStatistics(list[0]?.let { x -> x.count - x.rightNum }))
                        statisticsLiveData.value = flist
                    } else {
                        statisticsLiveData.value = list
                    }

                    countLiveData.value = list.sumBy { it?.count!! }
                }

            })
    }

    fun loadRecordDetail(recordId: Int?) {
        practiceApi.getRecordDetail(recordId).subscribeEntity(
            showLoading = true,
            onSuccess = {
                it?.data?.let {
                    // practiceInfo is assigned before detailLiveData is set, so it is already
                    // filled when observers are notified.
                    practiceInfo = PracticeInfo(it.num, it.rate, it.useTime, it.rightCount)
                    detailLiveData.value = it
                }
            })
    }

    /**
     * Follows the same steps as loadRecordDetail, but looks up the detail by index through
     * fetchRecordDetail.
     */
    fun loadRecordDetailByIndex(index: Int?) {
        practiceApi.fetchRecordDetail(index).subscribeEntity(
            showLoading = true,
            onSuccess = {
                it?.data?.let {
                    practiceInfo = PracticeInfo(it.num, it.rate, it.useTime, it.rightCount)
                    detailLiveData.value = it
                }
            })
    }

}
