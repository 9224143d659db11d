/*
 * Reads the user's saved textbooks and a course catalog. getCollections fills Params with uid,
 * product code and paging, then sends it through getInstance(). getCatalog forwards to
 * mainService.
 */
package app.catalog.textbook

import com.velrevex.common.bean.TextBookCollection
import com.velrevex.common.bean.qeustion.CourseCatalog
import com.velrevex.common.network.base.BaseEntity
import com.velrevex.common.network.base.BaseList
import com.velrevex.common.network.params.Params
import app.channel.ChannelConfig
import app.network.ApiFactory
import io.reactivex.Observable

class TextbookApi {

    /**
     * 获取教材收藏列表
     *
     * 功能说明: 获取用户收藏的教材列表
     *
     * @param page 页码
     * @return 教材收藏列表
     */
    fun getCollections(
        page: Int
    ): Observable<BaseEntity<BaseList<TextBookCollection>>> {
        val params = Params().apply {
            product_id =  ChannelConfig.getProductCode()
            curr =  page.toString()
            uid =  ChannelConfig.getUid()
            // The page size is fixed at 50, while CourseApi.getCollectionList requests the same
            // list with 500 per page.
            limits = "50"
        }
        return ApiFactory.getInstance().getCourseHomeworkCollections(params)
    }

    fun getCatalog(
        courseId: String,
        page: Int
    ): Observable<BaseEntity<BaseList<CourseCatalog>>> {
        return ApiFactory.getMainService().courseCatalog(courseId, page)
    }
}
