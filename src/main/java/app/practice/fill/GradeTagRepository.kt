/*
 * Fetches report and wrong filter tags in two ways. One builds Params with ChannelConfig uid and
 * product code for ApiFactory.getInstance(). The other passes only its arguments to getMainService().
 * Every method returns the service Observable for the caller to subscribe to.
 */
package app.practice.fill

import com.velrevex.common.bean.GradeTag
import com.velrevex.common.network.base.BaseEntity
import com.velrevex.common.network.base.BaseList
import com.velrevex.common.network.params.Params

import app.channel.ChannelConfig
import app.network.ApiFactory

import io.reactivex.Observable

class GradeTagRepository {
    fun fetchReportFilterTags(start_time: String?, end_time: String?): Observable<BaseEntity<BaseList<GradeTag>>> {
        val params = Params()
        params.uid = ChannelConfig.uid
        params.product_id = ChannelConfig.productCode
        // Null start or end times are assigned as they are; no default range is filled in here.
        params.start_time = start_time
        params.end_time = end_time
        return ApiFactory.getInstance().getGradeSubjects(params)
    }
    fun fetchFilterTags(startTime: String?, endTime: String?): Observable<BaseEntity<BaseList<GradeTag>>> {
        return ApiFactory.getMainService().reportFilterTags(startTime, endTime)
    }
    fun fetchWrongFilterTags(): Observable<BaseEntity<BaseList<GradeTag>>> {
        val params = Params()
        params.uid = ChannelConfig.uid
        params.product_id = ChannelConfig.productCode
        // Unlike the report variant, this call sends no time range, only the user and product.
        return ApiFactory.getInstance().getWrongGradeSubjects(params)
    }
    fun fetchFilterTagsDefault(): Observable<BaseEntity<BaseList<GradeTag>>> {
        // Unlike fetchWrongFilterTags, this call passes no uid or product code.
        return ApiFactory.getMainService().wrongFilterTags()
    }
}
