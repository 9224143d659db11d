/*
 * Builds course requests: chapter tags, the course list, and adding, listing or removing saved
 * textbooks. Every method fills a fresh Params object and sends it through
 * ApiFactory.getInstance(). The collection calls carry uid and product code from ChannelConfig,
 * but the tag and course-list calls do not. No state is kept between calls.
 */
package app.course.api

import com.velrevex.common.bean.ChainTag
import com.velrevex.common.bean.Course
import com.velrevex.common.bean.TextBookCollection
import com.velrevex.common.network.base.BaseEntity
import com.velrevex.common.network.base.BaseList
import com.velrevex.common.network.params.Params
import app.channel.ChannelConfig
import app.network.ApiFactory
import io.reactivex.Observable

class CourseApi {


    /**
     * 获取章节
     */
    fun getChainTags(
        xueduanId: String?,
    ): Observable<BaseEntity<BaseList<ChainTag>>> {
        val params = Params()
        params.apply {
            // xueduan_id is set only when a non-empty value is given, so null or "" leaves the
            // field unset.
            if (!xueduanId.isNullOrEmpty()) xueduan_id = xueduanId
        }
        params.module_id = "98"
        params.questionNum = 100.toString()
        return ApiFactory.getInstance().getNewTags(params)
    }

    fun addToCollection(id: String?): Observable<BaseEntity<Any?>> {
        val params = Params()
        params.uid = ChannelConfig.getUid()
        params.product_id = ChannelConfig.getProductCode()
        // The id of the item being collected is sent as course_id.
        params.course_id = id
        return ApiFactory.getInstance().addCourseHomeworkCollection(params)
    }


    /**
     * 获取课程/教材列表
     */
    fun getCourseList2(
        page: Int,
        nianjiId: String?,
        xuekeId: String?,
        pressId: String?,
        xueduanId: String?
    ): Observable<BaseEntity<BaseList<Course>>> {
        val params = Params()
        params.curr = page.toString()
        params.limits = "30"
        params.xueke_id = xuekeId
        params.nianji_id = nianjiId
        params.press_id = pressId
        params.module_id = "98"
        params.xueduan_id = xueduanId
        params.isNew = "1"
        // The question count goes out under both questionNum and question_num, each as "100".
        params.questionNum = 100.toString()
        params.question_num = 100.toString()

        return ApiFactory.getInstance().getJdCourseList(params)
    }

    /**
     * 获取教材收藏列表
     */
    fun getCollectionList(
        page: Int
    ): Observable<BaseEntity<BaseList<TextBookCollection>>> {
        val params = Params()
        params.product_id = ChannelConfig.getProductCode()
        params.curr = page.toString()
        params.uid = ChannelConfig.getUid()
        // The page size of 500 is ten times that of TextbookApi.getCollections.
        params.limits = 500.toString()
        return ApiFactory.getInstance().getCourseHomeworkCollections(params)
    }

    /**
     * 删除教材收藏
     */
    fun deleteCollection(
        ids: String
    ): Observable<BaseEntity<Any>> {
        val params = Params()
        params.uid = ChannelConfig.getUid()
        params.product_id = ChannelConfig.getProductCode()
        // ids goes unchanged into the single id field.
        params.id = ids
        return ApiFactory.getInstance().deleteCourseHomeworkCollection(params)
    }
}
