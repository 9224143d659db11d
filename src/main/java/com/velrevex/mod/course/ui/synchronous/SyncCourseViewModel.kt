/*
 * Loads chain tags, year tags and paged course lists through ApiFactory, and publishes each result
 * into its own LiveData for the screen to observe. Tag lists get a synthetic "全部" entry added in
 * front before they are published. loadCourses tracks the page and hasMore, so it stops requesting
 * after a later page returns 404, and a page-1 call resets that state. For channel ids "174" and
 * "182", the chosen grade, subject and press are kept so onCleared can clear their GradeKeys
 * entries.
 */
package com.velrevex.mod.course.ui.synchronous

import androidx.lifecycle.MutableLiveData
import app.channel.ChannelConfig
import app.network.ApiFactory
import app.util.Logger
import com.velrevex.common.bean.ChainTag
import com.velrevex.common.bean.Course
import com.velrevex.common.network.params.Params
import com.velrevex.common.ui.base.mvvm.BaseViewModel
import course.grade.GradeKeys
import io.reactivex.disposables.Disposable

class SyncCourseViewModel : BaseViewModel() {
    /**
     * Last page that loaded successfully; null until the first success, so getNextPage returns 2
     * at that point.
     */
    private var page: Int? = null
    /**
     * Stays null until a page-1 call, so any earlier call with another page returns without a
     * request.
     */
    private var hasMore:Boolean? =null
    /**
     * The running course request, disposed before each new one so only the latest response writes
     * courseLiveData.
     */
    private var disposable: Disposable? = null

    /**
     * Set only by loadPressList (grade) and by loadCourses on special channels, and read only by
     * onCleared.
     */
    private var nianjiId: String? = null
    private var xuekeId: String? = null
    private var pressId: String? = null
    //是否是特殊渠道
    private val specialVersion = (ChannelConfig.getChannelId2() == "174" || ChannelConfig.getChannelId2() == "182")
    /**
     * Changes the given list in place and returns it, or null for null input. It adds a "全部" tag
     * whose content is the deduplicated union of all children, then recurses into every item with
     * content. Example: [A{a1,a2}, B{a2,b1}] becomes [全部{a1,a2,b1}, A, B], and A's content becomes
     * [全部{a1,a2}, a1, a2].
     */
    private fun flattenChainTags(list: MutableList<ChainTag>?): MutableList<ChainTag>? {
        //查找父类中，所有的子类
        val allChildrenTagList = ArrayList<ChainTag>()
        val allChildrenYearTagList = ArrayList<ChainTag>()
        list?.apply {
            forEach {
                it?.content?.let {
                    it.forEach {
                        // Relies on ChainTag equality, so a child shared by two parents appears
                        // once in the union.
                        if (!allChildrenTagList.contains(it)) {
                            allChildrenTagList.add(it)
                        }
                    }
                }
            }
        }
        Logger.logDebug("addAllTags", "allChildrenYearTagList=${allChildrenYearTagList}")

        //在第0﹐位，添加‘全部’
        val allTags = ChainTag(
            null,
            "全部",
            null,
            allChildrenTagList,
            -1
        )
        list?.apply {
            // Skips the insert when an equal tag is already present, so repeated calls on the same
            // list do not stack "全部" entries.
            if (!list.contains(allTags)) {
                list.add(0,   allTags )
            }

            //递归延展
            forEach { item ->
                if ( item?.content?.isNotEmpty() == true) {
                    flattenChainTags(item.content as MutableList<ChainTag>?)
                }
            }
        }
        return list
    }

    @get:JvmName("chainTagLiveDataLazy") private val chainTagLiveData by lazy { MutableLiveData<List<ChainTag>>() }

    @get:JvmName("yearChainTagLiveDataLazy") private val yearChainTagLiveData by lazy { MutableLiveData<List<ChainTag>>() }

    @get:JvmName("courseLiveDataLazy") private val courseLiveData by lazy { MutableLiveData<List<Course>>() }

    fun getChainTagLiveData(): MutableLiveData<List<ChainTag>> {
        return chainTagLiveData
    }


    fun getYearChainTagLiveData(): MutableLiveData<List<ChainTag>> {
        return yearChainTagLiveData
    }

    fun getCourseLiveData(): MutableLiveData<List<Course>> {
        return courseLiveData
    }

    fun loadChainTags(xueduanId: String?) {
        val params = Params()
        params.xueduan_id = xueduanId
        params.module_id = "98"
        ApiFactory.getInstance().getNewTags(
                params
            ).subscribeEntity(showLoading = true, onSuccess = {entity->
                if (ChannelConfig.isGradeCheckPassed()) {
                    val suoShuNianJi = ChannelConfig.placeholderOne
                    entity?.data?.list?.forEach {
                                    if (it.id == suoShuNianJi) {
                                        val arrayList = ArrayList<ChainTag>()
                                        //干脆就是只传某一个id里面的数据
                                        arrayList.add(it)
                                        getChainTagLiveData().apply {
                                            val addAllTags = flattenChainTags(arrayList)
                                            value = addAllTags
                                        }
                                    }
                                }
                } else {
                    //调用这个全部加在第一个位置的方法，包括扩展值
                    getChainTagLiveData().value =flattenChainTags(entity?.data?.list)

                }
            })
    }

    /**
     * 获取年份分组，并在第0位添加‘全部’
     */
    fun loadYearChainTags(nianjiId: String?, xuekeId: String?, pressId: String?) {
        val params = Params()
        params.nianji_id = nianjiId
        params.xueke_id = xuekeId
        params.press_id = pressId
        params.module_id = "98"
        ApiFactory.getInstance().getYearTags(
                params
            ).subscribeEntity(showLoading = true, onSuccess = {entity->
                getYearChainTagLiveData().value = entity?.data?.list?.apply {
                    add(0, ChainTag(null, "全部", null, null, -1))
                }
            })
    }



    fun loadPressList(gradeId:String): List<String>? {
        this.nianjiId = gradeId
        return GradeKeys.getGradeTags(gradeId)
    }




    /**
     * 选择年级和学科获取课程列表
     */
    fun loadCourses(
        page: Int,
        nianjiId: String?,
        xuekeId: String?,
        pressId: String?,
        nianfenId: String?,
        xueduanId: String?
    ) {
        // A page-1 request always re-enables paging, so a new filter can load after an earlier
        // list reached its end.
        if (page == 1) hasMore = true
        //当前集合已经到底，不请求
        if (hasMore != true){
            return
        }

        if (specialVersion) {
            this.nianjiId = nianjiId
            this.xuekeId = xuekeId
            this.pressId = pressId
        }

        //先解绑上一次
        disposable?.dispose()
        val params = Params()
        params.curr = page.toString()
        params.limits = "50"
        params.nianji_id = nianjiId
        // The literal string "null" counts as absent, like null or empty, and leaves the param
        // unset.
        if (!xuekeId.isNullOrEmpty() && xuekeId != "null") {
            params.xueke_id = xuekeId
        }
        if (!pressId.isNullOrEmpty() && pressId != "null") {
            params.press_id = pressId
        }
        if (!nianfenId.isNullOrEmpty() && nianfenId != "null") {
            params.nianfen_id = nianfenId
        }
        params.module_id = "98"
        params.xueduan_id = xueduanId
        params.isNew = "1"
        val observable = ApiFactory.getInstance().getJdCourseList(params)
        observable.subscribeEntity(
            showLoading = true,
            onSubscribe = { disposable = it },
            onSuccess = {
                this.page = page
                getCourseLiveData().value = it?.data?.list
            },
            onError = {
                val isEmpty = (it != null && it.code == 404)
                // 第一页没有数据
                if (page == 1) {
                    getCourseLiveData().value = null
                } else if (isEmpty) {
                    // Checking hasMore before clearing it means the "暂无其他课程" state is shown once,
                    // not on every later 404.
                    if (hasMore == true) uiState.updateState(
                        3,
                        "暂无其他课程"
                    )
                    hasMore = false
                }
                isEmpty
            })
    }

    /**
     * 是否是特殊渠道
     */
    fun isSpecialVersion() = specialVersion

    /**
     * page是否为第一页
     */
    fun isFirstPage() = page == 1

    /**
     * 获取下一页的页码
     */
    fun getNextPage() = (page ?: 1) + 1

    /**
     * 清除缓存
     */
    override fun onCleared() {
        super.onCleared()
        // Clears the GradeKeys entries for the last stored grade, subject and press; these are
        // stored only on special channels.
        if (specialVersion){
            GradeKeys.clearKeys(nianjiId,xuekeId,pressId)
        }
    }
}
