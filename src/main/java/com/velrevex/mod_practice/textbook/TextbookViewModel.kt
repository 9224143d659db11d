/*
 * Loads textbook filter tags, paged course lists and the user's collection list through one lazily
 * created CourseApi, and publishes each result to its own LiveData for the page to observe. Course
 * paging depends on shared state: the filters from the last successful course load are kept in
 * private fields, and the load-more action set in init replays them with the next page number.
 */
package com.velrevex.mod_practice.textbook

import androidx.lifecycle.MutableLiveData
import app.channel.ChannelConfig
import app.course.api.CourseApi
import com.velrevex.common.bean.ChainTag
import com.velrevex.common.bean.Course
import com.velrevex.common.bean.TextBookCollection
import com.velrevex.common.ui.base.mvvm.BasePageViewModel

class TextbookViewModel : BasePageViewModel() {

    val textbookApi by lazy { CourseApi() }

    val tagsData by lazy { MutableLiveData<List<ChainTag>>() }
    val coursesData by lazy { MutableLiveData<List<Course>>() }
    val courseAddedData by lazy { MutableLiveData<Boolean>() }
    val deleteDoneData by lazy { MutableLiveData<Boolean>() }
    val collectionsData by lazy { MutableLiveData<List<TextBookCollection>>() }

    /**
     * Updated only in loadCourses' success callback, so a failed request leaves the previous
     * filters in place.
     */
    private var filterNianjiId: String? = null
    private var filterXuekeId: String? = null
    private var filterPressId: String? = null
    private var filterXueduanId: String? = null

    init {
        loadMoreAction = {
            // The filters of the last successful load are passed again.
            loadCourses(it, filterNianjiId, filterXuekeId, filterPressId, filterXueduanId)
        }
    }

    /**
     * 获取筛选标签
     */
    fun loadChainTags() {
        subscribeEntity(textbookApi.getChainTags(ChannelConfig.getXueduanId()), showLoading = true, onSuccess = { entity ->
            if (ChannelConfig.isGradeCheckPassed()) {
                // 只保留与当前选中标签相同的一项
                entity?.data?.list?.forEach { tag ->
                    if (tag?.id == ChannelConfig.getXueduanId()) {
                        // Every tag whose id matches selectedTagId overwrites tagsData with a
                        // one-item list plus the "全部" option; if no tag matches, tagsData is never
                        // set.
                        val tags = mutableListOf<ChainTag>()
                        tags.add(tag)
                        tagsData.value = tags.addAllTagOption()
                    }
                }
            } else {
                tagsData.value = entity?.data?.list.addAllTagOption()
            }
        })
    }

    fun loadCollections(mPage: Int = 1) {
        subscribeEntity(textbookApi.getCollectionList(mPage), showLoading = true, onSuccess = { entity ->
            if (entity != null) {
                collectionsData.value = entity.data?.list
            }
        })
    }

    fun loadCourses(
        mPage: Int = 1, nianjiId: String? = null,
        xuekeId: String? = null, pressId: String? = null, xueduanId: String? = null
    ) {
        // Asking for page 1 re-enables tips, so a fresh filtered load can page again.
        if (mPage == 1) {
            tipsEnabled = true
        }

        // Any page other than 1 returns here while tips are disabled.
        if (tipsEnabled != true) return

        // Disposing the previous request keeps a slower, stale response from overwriting the list.
        disposable?.dispose()

        subscribeEntity(
            textbookApi.getCourseList2(mPage, nianjiId, xuekeId, pressId, xueduanId),
            showLoading = true,
            onSubscribe = { disposable = it },
            onSuccess = { entity ->
                page = mPage

                filterNianjiId = nianjiId
                filterXuekeId = xuekeId
                filterPressId = pressId
                filterXueduanId = xueduanId

                coursesData.value = entity?.data?.list
            },
            onServerError = {
                var hasNext: Boolean
                if ((it != null) && (it.code == 404)) {
                    // hasNext is the error callback's result, and it is true only for a 404.
                    hasNext = true
                } else {
                    hasNext = false
                }

                // 非首页遇到 404 时提示没有更多课程
                if (mPage == 1) {
                    // A failed first page posts null so observers can show an empty list.
                    coursesData.value = null
                } else if (hasNext) {
                    dismissWithTips("暂无其他课程")
                }

                hasNext
            }
        )
    }

    fun deleteCourses(ids: String) {
        subscribeEntity(textbookApi.deleteCollection(ids), showLoading = true, onSuccess = {
            deleteDoneData.value = true
        })
    }

    fun collectCourse(courseId: String) {
        subscribeEntity(textbookApi.addToCollection(courseId), showLoading = true, onSuccess = {
            courseAddedData.value = true
        })
    }

    /**
     * [全部] 筛选项
     */
    private fun MutableList<ChainTag>?.addAllTagOption(): MutableList<ChainTag>? {
        // 将所有内容聚合，为加上 [全部] 标签做准备
        val allContent = mutableListOf<ChainTag>()
        // Child tags are merged without duplicates; for example, A[x,y] and B[y,z] give [x,y,z].
        this?.forEach { t -> t?.content?.forEach { c -> if (!allContent.contains(c)) allContent.add(c) } }

        val allTag = ChainTag(name = "全部", content = allContent)
        // The "全部" tag goes in front only when the list holds no equal tag, and a null receiver
        // adds nothing.
        if (this?.contains(allTag) == false) {
            this.add(0, allTag)
        }

        // 子级标签同样加上 [全部]
        this?.forEach { tag ->
            if (!tag?.content.isNullOrEmpty()) {
                // The same pass runs on each non-empty child list, so every level gets its own
                // "全部" entry.
                (tag?.content as? MutableList<ChainTag>).addAllTagOption()
            }
        }

        return this
    }
}
