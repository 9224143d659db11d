/*
 * Fetches one page of a course's catalog by forwarding courseId and page to
 * ApiFactory.mainService.courseCatalog.
 */
package app.catalog.api

import com.velrevex.common.bean.qeustion.CourseCatalog
import com.velrevex.common.network.base.BaseEntity
import com.velrevex.common.network.base.BaseList
import app.network.ApiFactory
import io.reactivex.Observable

class CatalogApi {

    /**
     * 获取课程目录
     */
    fun getCourseCatalog(
        courseId: String,
        page: Int
    ): Observable<BaseEntity<BaseList<CourseCatalog>>> {

        return ApiFactory.getMainService().courseCatalog(courseId, page)
    }
}
