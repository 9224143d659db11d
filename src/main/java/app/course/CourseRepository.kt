/*
 * Builds course requests from ChannelConfig values and the shared ContentUrls.accessToken. Each
 * method returns ApiFactory's Observable for the caller to subscribe to.
 */
package app.course

import com.velrevex.common.bean.CourseDetail
import com.velrevex.common.network.base.BaseEntity
import com.velrevex.common.network.base.TimeEntity
import com.velrevex.common.network.params.Params

import app.channel.ChannelConfig
import app.network.ApiFactory
import app.content.ContentUrls

import io.reactivex.Observable

class CourseRepository {
    fun fetchCourseDetail(
        courseId: String,
        curr: Int = 1,
        limits: Int = 1
    ): Observable<TimeEntity<CourseDetail>> {
        // A fresh Params is built on every call, so no values carry over between requests.
        val params = Params()
        params.course_id = courseId
        params.uid = ChannelConfig.uid
        params.product_id = ChannelConfig.productCode
        params.terminal_id = ChannelConfig.platformCode
        params.channel_id = ChannelConfig.channelId2
        // Paging values are sent as strings; with the defaults, curr and limits are both "1".
        params.curr = curr.toString()
        params.limits = limits.toString()
        params.isNew = "1"
        params.channel_type = "2"
        return ApiFactory.getInstance().getCourseDetails(params)
    }
    fun fetchCourseAccess(courseId: String, uniqueId: String): Observable<BaseEntity<Any?>> {
        // Reads ContentUrls.accessToken at call time, so the token must be set before this call
        // for it to be sent.
        return ApiFactory.getMainService().updateOrder(ContentUrls.accessToken.orEmpty(), ChannelConfig.uid, courseId, uniqueId)
    }
}
