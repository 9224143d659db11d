/*
 * Requests practice reports, statistics and record details. Each resource has a Params-based
 * method that adds uid and product code from ChannelConfig and sends through
 * ApiFactory.getInstance(). Each also has a second method that passes the same filters as
 * arguments to ApiFactory.mainService, without a page size. The methods are stateless and return
 * the service result directly.
 */
package app.record.api

import app.channel.ChannelConfig
import app.network.ApiFactory
import com.velrevex.common.bean.PracticeRecord
import com.velrevex.common.bean.PracticeStatistics
import com.velrevex.common.bean.RecordDetail
import com.velrevex.common.network.base.BaseEntity
import com.velrevex.common.network.base.BaseList
import com.velrevex.common.network.params.Params
import io.reactivex.Observable

class RecordApi {

    /**
     * 获取练习报告列表
     */
    fun getPracticeRecords(
        dateStart: String?,
        dateEnd: String?,
        nianjiId: String?,
        xuekeId: String?,
        page: Int
    ): Observable<BaseEntity<BaseList<PracticeRecord>>> {
        val params = Params()
        params.uid = ChannelConfig.getUid()
        params.product_id = ChannelConfig.getProductCode()
        params.start_time = dateStart
        params.end_time = dateEnd
        params.nianji_id = nianjiId
        params.xueke_id = xuekeId
        // Paging is sent as text: page goes into curr unchanged, and reports come in pages of 20.
        params.curr = page.toString()
        params.limits = 20.toString()
        return ApiFactory.getInstance().getPracticeReport(params)
    }


    fun getRecordList(
        dateStart: String?,
        dateEnd: String?,
        nianjiId: String?,
        xuekeId: String?,
        page: Int
    ): Observable<BaseEntity<BaseList<PracticeRecord>>> {
        // Uses the same filters as getPracticeRecords, but no uid, product code or page size is
        // sent from here.
        return ApiFactory.getMainService().practiceReportList(dateStart, dateEnd, nianjiId, xuekeId, page)
    }

    /**
     * 获取练习统计数据
     */
    fun getStatistics(
        dateStart: String?,
        dateEnd: String?,
        nianjiId: String?,
        xuekeId: String?,
        page: Int
    ): Observable<BaseEntity<BaseList<PracticeStatistics>>> {
        val params = Params()
        params.uid = ChannelConfig.getUid()
        params.product_id = ChannelConfig.getProductCode()
        params.start_time = dateStart
        params.end_time = dateEnd
        params.nianji_id = nianjiId
        params.xueke_id = xuekeId
        params.curr = page.toString()
        // Statistics use a larger page of 50 entries, against 20 for reports.
        params.limits = "50"
        return ApiFactory.getInstance().getPracticeStatistics(params)
    }

    fun getStatisticsList(
        dateStart: String?,
        dateEnd: String?,
        nianjiId: String?,
        xuekeId: String?,
        page: Int
    ): Observable<BaseEntity<BaseList<PracticeStatistics>>> {
        return ApiFactory.getMainService().practiceStatisticsList(dateStart, dateEnd, nianjiId, xuekeId, page)
    }

    /**
     * 获取练习记录详情
     */
    fun getRecordDetail(
        tk_id: Int?
    ): Observable<BaseEntity<RecordDetail>> {
        val params = Params()
        params.uid = ChannelConfig.getUid()
        params.product_id = ChannelConfig.getProductCode()
        // Concatenation turns the id into text, so 7 becomes "7" and a null tk_id becomes the
        // string "null".
        params.id = "" + tk_id
        return ApiFactory.getInstance().getPracticeInfo(params)
    }

    fun fetchRecordDetail(
        id: Int?
    ): Observable<BaseEntity<RecordDetail>> {
        // Passes the id as given, null included, without uid or product code.
        return ApiFactory.getMainService().practiceRecordDetail(id)
    }
}
