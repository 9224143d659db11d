/*
 * Shows a paged list of wrong-answer questions grouped under date header items, and removes or
 * clears wrong-question records. Both load methods fetch one page, store the page number and
 * filter, merge the page into the current list and re-group it, then work out from the server
 * total whether another page may be loaded. The shared tipsEnabled flag gates paging: page 1
 * always resets it, and later pages run only while it is still true. Only one load runs at a time,
 * because each call disposes the previous subscription.
 */
package com.velrevex.mod_practice.wrong

import androidx.lifecycle.MutableLiveData
import app.question.network.WrongQuestionApi
import com.velrevex.common.bean.qeustion.Question
import com.velrevex.mod_practice.base.BaseTagViewModel

class WrongViewModel : BaseTagViewModel() {

    /**
     * Set only after a successful load, so loadMoreAction keeps paging with the filter of the last
     * page that actually arrived.
     */
    var filterNianjiId: String? = null
    var filterXuekeId: String? = null
    val repository: WrongQuestionApi by lazy { WrongQuestionApi() }
    /**加载错题列表*/
    val questionsLiveData: MutableLiveData<List<Question>> by lazy { MutableLiveData() }

    /**移除错题,清除错题结果*/
    val resultLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    /**错题数*/
    val totalLiveData: MutableLiveData<Int> by lazy { MutableLiveData() }

    init {
        // Observers see a count of 0 before the first response arrives.
        totalLiveData.value = 0
        // Loads the requested page with the last used filter
        loadMoreAction = { loadQuestionsByTag(it, filterNianjiId, filterXuekeId) }
    }

    // Drops old date headers and inserts a new header item before each run of questions sharing a date
    private fun groupByDate(list: List<Question>?): List<Question>? {
        // Null rather than an empty list, so an empty first page publishes null to
        // questionsLiveData.
        if (list.isNullOrEmpty()) return null
        val result = mutableListOf<Question>()
        var date: String? = null
        list.forEach {
            // Header items from an earlier grouping are skipped, so re-grouping the merged list
            // rebuilds headers instead of duplicating them.
            if (it != null && !it.isDate) {
                // Only consecutive dates are compared, so for dates A, A, B the result is header
                // A, q1, q2, header B, q3, and a date that appears again after B gets a second
                // header.
                if (it.date != date) {
                    date = it.date
                    result.add(Question(date = date, isDate = true))
                }
                result.add(it)
            }
        }
        return result
    }

    fun loadQuestionsByFilter(pageNum: Int, nianjiId: String?, xuekeId: String?) {
        if (pageNum == 1) {
            tipsEnabled = true
        }
        // After page 1, a later page is ignored once the last success found no more items, or
        // while the flag is still null or false.
        if (tipsEnabled != true) return
        // Cancels any request still in flight, so a slower earlier page cannot overwrite a newer
        // result.
        disposable?.dispose()
        repository.fetchWrongQuestions(nianjiId, xuekeId, pageNum)
            .subscribeEntity(showLoading = true, onSubscribe = { disposable = it }, onSuccess = { data ->
                page = pageNum
                filterNianjiId = nianjiId
                filterXuekeId = xuekeId
                val list = data?.data?.list
                if (list.isNullOrEmpty() && pageNum > 1) {
                    // An empty later page shows the tip and leaves the list, total and paging flag
                    // unchanged, though page and filter were already updated.
                    dismissWithTips("暂无其他错题")
                    return@subscribeEntity
                }
                if (pageNum == 1) {
                    questionsLiveData.value = groupByDate(list)
                } else {
                    (questionsLiveData.value as? MutableList)?.addAll(list!!)
                    // The raw page is appended to the current list object, and the whole list is
                    // then grouped again.
                    questionsLiveData.value = groupByDate(questionsLiveData.value)
                }
                val total = data?.data?.total ?: 0
                val size = getNonDateQuestions()?.size ?: 0
                tipsEnabled = total > 0 && size < total
                totalLiveData.value = total
            }, onError = { error ->
                val tips = error?.code == 404
                if (pageNum == 1) {
                    // A failed first page clears the list. A failed later page only shows the tip
                    // on a 404, and the lambda returns true only in that case.
                    questionsLiveData.value = null
                } else if (tips) {
                    dismissWithTips("暂无其他错题")
                }
                tips
            })
    }

    fun loadQuestionsByTag(pageNum: Int, nianjiId: String?, xuekeId: String?) {
        if (pageNum == 1) {
            tipsEnabled = true
        }
        if (tipsEnabled != true) return
        disposable?.dispose()
        // Follows the same flow as loadQuestionsByFilter but uses fetchWrongQuestionList, and it is the
        // method loadMoreAction calls.
        repository.fetchWrongQuestionList(nianjiId, xuekeId, pageNum)
            .subscribeEntity(showLoading = true, onSubscribe = { disposable = it }, onSuccess = { data ->
                page = pageNum
                filterNianjiId = nianjiId
                filterXuekeId = xuekeId
                val list = data?.data?.list
                if (list.isNullOrEmpty() && pageNum > 1) {
                    dismissWithTips("暂无其他错题")
                    return@subscribeEntity
                }
                if (pageNum == 1) {
                    questionsLiveData.value = groupByDate(list)
                } else {
                    (questionsLiveData.value as? MutableList)?.addAll(list!!)
                    questionsLiveData.value = groupByDate(questionsLiveData.value)
                }
                val total = data?.data?.total ?: 0
                val size = getNonDateQuestions()?.size ?: 0
                tipsEnabled = total > 0 && size < total
                totalLiveData.value = total
            }, onError = { error ->
                val tips = error?.code == 404
                if (pageNum == 1) {
                    questionsLiveData.value = null
                } else if (tips) {
                    dismissWithTips("暂无其他错题")
                }
                tips
            })
    }

    fun getNonDateQuestions(): List<Question>? {
        // Returns only the question items, dropping the date headers added by groupByDate.
        return questionsLiveData.value?.filter {
            it != null && !it.isDate
        }
    }

    fun deleteQuestion(questionId: String?) {
        // resultLiveData is set only on success. Nothing is posted when the call fails.
        repository.deleteWrongQuestion(questionId).subscribeEntity(showLoading = true, onSuccess = {
            resultLiveData.value = true
        })
    }

    /**
     * 错题记录一键清除
     */
    fun clearQuestions(questionId: String?) {
        repository.removeRecord(questionId).subscribeEntity(showLoading = true, onSuccess = {
            resultLiveData.value = true
        })
    }
}
