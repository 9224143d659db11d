/*
 * Builds request parameters for course collection calls on the common service. It fills uid and
 * product from ChannelConfig on every call, so the current user is read at call time, and it
 * returns the Observables unsubscribed.
 */
package user.collection

import app.channel.ChannelConfig
import app.network.ApiFactory
import com.velrevex.common.bean.CollectionStatus
import com.velrevex.common.bean.CourseCollection
import com.velrevex.common.network.base.BaseEntity
import com.velrevex.common.network.base.BaseList
import com.velrevex.common.network.params.Params
import io.reactivex.Observable

/**
 * Collection Repository
 *
 * 收藏相关API封装
 */
class CollectionRepository {
    /**
     * 收藏或取消收藏课程
     */
    fun saveCourseCollection(courseId: String): Observable<BaseEntity<CollectionStatus>> {
        val params = Params().apply {
            uid = ChannelConfig.getUid()
            course_id = courseId
            product_id = ChannelConfig.getProductCode()
        }
        return ApiFactory.getCommonService().saveCourseCollection(
            params
        )
    }

    /**
     * 清空收藏列表
     */
    fun clearCollections2(): Observable<BaseEntity<*>> {
        // No course id is sent; only user and product identify what gets cleared.
        val params = Params().apply {
            uid = ChannelConfig.getUid()
            product_id = ChannelConfig.getProductCode()
        }
        return ApiFactory.getCommonService().cleanCollection(params)
    }

    /**
     * 获取我的收藏列表
     *
     */
    fun getCollectionList(page: Int): Observable<BaseEntity<BaseList<CourseCollection>>> {
        return ApiFactory.getCommonService().getMyCollectionList(Params().apply {
            // The page goes as a string, for example 3 becomes "3", with a fixed size of 50.
            // Unlike the other two calls, this one also sends the channel.
            curr = page.toString()
            limits = "50"
            uid = ChannelConfig.getUid()
            product_id = ChannelConfig.getProductCode()
            channel_id = ChannelConfig.getChannelId2()
        }
        )
    }

}
