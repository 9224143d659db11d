/*
 * Groups search endpoints from the main and common services: keyword, paged and alphabet searches,
 * hot courses, keyword suggestions and joining a course. The two combined searches fire a course
 * request and a teacher request together and zip each pair into one. buildSearchResult then merges
 * their lists into a single Entity marked 200. Identity fields are read from ChannelConfig at call
 * time, nothing is cached, and callers subscribe and choose threads.
 */
package search

import app.channel.ChannelConfig
import app.network.ApiFactory
import com.velrevex.common.bean.HotCourse
import com.velrevex.common.bean.KeyWord
import com.velrevex.common.bean.SearchCourse
import com.velrevex.common.bean.SearchResult
import com.velrevex.common.bean.Teacher
import com.velrevex.common.network.base.BaseEntity
import com.velrevex.common.network.base.BaseList
import com.velrevex.common.network.base.Entity
import com.velrevex.common.network.params.Params
import io.reactivex.Observable

/**
 * Search Repository
 *
 * 搜索相关API封装
 */
class SearchRepository  {

    /**
     * 搜索课程 (新版本兼容)
     */
    fun courseSearch2(kw: String?): Observable<Entity<BaseList<SearchCourse>>> {
        // Blank and null keywords both become null, so "" is never sent as a keyword. The null in
        // the third slot is passed unchanged.
        val kwValue = if (kw.isNullOrEmpty()) null else kw
        return ApiFactory.getMainService().searchCourse(
            kwValue,
            ChannelConfig.getUid(),
            null,
            ChannelConfig.getProductCode(),
            ChannelConfig.getChannelId2(),
            ChannelConfig.getPlatformCode()
        )
    }

    /**
     * 获取热门课程
     */
    fun getHotCourses(): Observable<BaseEntity<BaseList<HotCourse>>> {
        return ApiFactory.getCommonService().getJdHotCourse(
            Params().apply {
                // Always requests the first page of 12 hot courses, with no user or product
                // fields.
                curr = "1"
                limits = "12"
            }
        )
    }

    /**
     * 获取课程列表
     */
    fun getCourseList(): Observable<Entity<BaseList<SearchCourse>>> {
        return ApiFactory.getMainService().getCourseSearchList()
    }

    /**
     * 构造组合后的搜索结果 Entity
     */
    private fun buildSearchResult(
        cb: BaseList<SearchCourse>?,
        tb: BaseList<Teacher>?
    ): Entity<SearchResult> {
        // Either list keeps SearchResult's default when its source is null. The code is set to 200
        // whatever codes the two source responses carried, since those are not copied over.
        val result = Entity<SearchResult>()
        val sr = SearchResult()
        if (cb != null) {
            sr.courseList = cb.list
        }
        if (tb != null) {
            sr.teacherList = tb.list
        }
        result.code = 200
        result.data = sr
        return result
    }

    /**
     * 获取关键词优化
     */
    fun getKeyWord(keyWord: String): Observable<Entity<KeyWord>> {
        return ApiFactory.getMainService().optimizationKeyword(keyWord)
    }

    /**
     * 搜索课程列表
     */
    fun searchCourses(
        keyword: String,
        page: Int
    ): Observable<BaseEntity<BaseList<SearchCourse>>> {
        val params = Params().apply {
            curr = page.toString()
            limits = "50"
            // An empty keyword is sent as null. A page of 1 is sent as "1", with 50 items per
            // page.
            this.keyword = keyword.ifEmpty { null }
            uid = ChannelConfig.getUid()
        }
        return ApiFactory.getCommonService().jdSearch(params)
    }

    /**
     * 综合搜索 - 按首字母搜索（同时搜索课程和老师）
     */
    fun searchAll(
        keyword: String?
    ): Observable<Entity<SearchResult>> {
        // 创建教师搜索 Observable（用于合并）
        val teacherOb = ApiFactory.getMainService()
            .searchTeacherByAlphabet(keyword, ChannelConfig.getProductCode(),
                ChannelConfig.getChannelId2(), ChannelConfig.getPlatformCode())

        // 使用 zipWith 合并课程和教师结果
        val netOb = searchCoursesByAlphabet(keyword)
            .zipWith(teacherOb) { t1, t2 ->
                buildSearchResult(t1.data, t2.data)
            }

        // zipWith emits only once both requests have emitted, pairing them in order. An error from
        // either ends the combined stream with that error, so no single-sided result is produced.
        return netOb
    }

    /**
     * 课程搜索（按字母）- Alphabet 版本
     */
    fun searchCoursesByAlphabet(alphabet: String?): Observable<Entity<BaseList<SearchCourse>>> {
        // Course alphabet search is capped at 30 results, while the teacher request sends no
        // limit.
        return ApiFactory.getMainService()
            .searchCourseByAlphabet(ChannelConfig.getUid(), alphabet, limits = 30)
    }

    /**
     * 综合搜索 - 按关键词搜索（同时搜索课程和老师）
     */
    fun searchByKeyword(keyword: String?): Observable<Entity<SearchResult>> {
        // 教师搜索 Observable
        val teacherOb = ApiFactory.getMainService()
            .searchTeacher(keyword, ChannelConfig.getProductCode(),
                ChannelConfig.getChannelId2(), ChannelConfig.getPlatformCode())

        // Uses the same zip as searchAll, but courses go through courseSearch2. As a result, an
        // empty keyword reaches the course endpoint as null while the teacher endpoint receives it
        // unchanged.
        return courseSearch2(keyword)
            .zipWith(teacherOb) { t1, t2 ->
                buildSearchResult(t1.data, t2.data)
            }
    }

    /**
     * 加入课程
     */
    fun joinCourse(courseId: String): Observable<Entity<Any>> {
        // Takes the stored uid from ChannelConfig rather than accepting one from the caller.
        return ApiFactory.getMainService()
            .addCourseSearch(
                ChannelConfig.getUid(),
                courseId,
                ChannelConfig.getProductCode(),
                ChannelConfig.getChannelId2(),
                ChannelConfig.getPlatformCode()
            )
    }
}
