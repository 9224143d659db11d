/*
 * Loads subject-page data and exposes it as LiveData: one request puts the subject background
 * string into backgroundData, and paged requests put course lists into subjectListData. Paging is
 * gated by hasMore, which a page-1 call sets true and an empty last page sets false. currentPage
 * keeps the page number the server last reported.
 */
package com.velrevex.mod.course.ui.subject

import androidx.lifecycle.MutableLiveData
import app.network.ApiFactory
import com.velrevex.common.bean.SubjectList
import com.velrevex.common.network.params.Params
import com.velrevex.common.ui.base.mvvm.BaseViewModel

class SubjectViewModel: BaseViewModel(){

    val backgroundData:MutableLiveData<String> by lazy(StringLiveDataFactory)
    val subjectListData:MutableLiveData<SubjectList> by lazy(SubjectListLiveDataFactory)

    private var hasMore: Boolean? = null
    var currentPage: Int? = null
    fun loadSubjectDetail(subject_id: String?){
        val params = Params()
        params.subject_id = subject_id

        ApiFactory.getInstance().getSubjectDetail(params).subscribeEntity(
            showLoading = true, onSuccess = {
                backgroundData.value = it?.data?.background
            })
    }
    /**
     * 分页加载课程列表，page 为 1 时重新开始分页
     */
    fun loadSubjects(page: Int = 1, subjectId: String?, tagId: String? = null){
        if (page == 1) {
            hasMore = true
        }
        // hasMore starts null, so a first call with page 2 or later returns without requesting
        // anything.
        if (hasMore != true){
            return
        }
        ApiFactory.getMainService().getSubjectList(subjectId, tagId, page).subscribeEntity(
            showLoading = true,
            onSuccess = { response ->
                currentPage = response?.data?.courseList?.currentPage
                val data = response?.data
                val courseList = data?.courseList
                if (!courseList?.subjectList.isNullOrEmpty()){
                    // A non-empty page replaces the value with the whole response data rather than
                    // appending to it, and an empty page that is not the last one changes nothing.
                    subjectListData.value = data
                } else {
                    if (courseList?.isLastPage == true) {
                        hasMore = false
                        uiState.updateState(3, "暂无更多课程")
                    }
                }
            }
        )
    }

    private object StringLiveDataFactory: () -> MutableLiveData<String> {
        override fun invoke() = MutableLiveData<String>()
    }
    private object SubjectListLiveDataFactory: () -> MutableLiveData<SubjectList> {
        override fun invoke() = MutableLiveData<SubjectList>()
    }

    // The layout binds the subject's background picture under the name title.
    fun getTitle() = backgroundData
}
