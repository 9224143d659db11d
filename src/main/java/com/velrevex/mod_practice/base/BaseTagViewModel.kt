/*
 * Fetches grade and subject filter tags from GradeTagRepository through one of four load methods,
 * and publishes them on tagLiveData as a tree of grades and their subjects. Every loader passes
 * the response list through mapGradesToChainTags, so observers always get the same shape: an
 * all-grades root first, then one node per grade, each with an all-subjects child ahead of its own
 * subjects. Each success callback overwrites the value, so the last response to succeed wins.
 */
package com.velrevex.mod_practice.base

import androidx.lifecycle.MutableLiveData
import app.practice.fill.GradeTagRepository
import com.velrevex.common.bean.ChainTag
import com.velrevex.common.bean.GradeTag
import com.velrevex.common.ui.base.mvvm.BasePageViewModel

open class BaseTagViewModel : BasePageViewModel() {

    /**
     * Created on first use and shared by every loader.
     */
    private val tagService by lazy { GradeTagRepository() }
    var selectedTags = arrayOf("", "", "")
    /**
     * Written through value, which LiveData only accepts on the main thread. It holds null when
     * the response carries no list.
     */
    val tagLiveData by lazy {
        MutableLiveData<List<ChainTag>>()
    }



    fun loadGradeList() {
        subscribeEntity(
            tagService.fetchFilterTagsDefault(),
            onSuccess = {
                tagLiveData.value = mapGradesToChainTags(it?.data?.list) }
        )
    }

    /**
     * Returns null for a null list. An empty list yields only the all-grades node with one
     * all-subjects child. For example, grade A with math and English plus grade B with math gives:
     * all grades (all subjects, math, English), A (all subjects, math, English), B (all subjects,
     * math).
     */
    private fun mapGradesToChainTags(list: List<GradeTag?>?): List<ChainTag>? {

        return if (list != null) {
            val gradeChainList = arrayListOf<ChainTag>()
            val subjectTotalList = arrayListOf<ChainTag>()
            list.forEach { grade ->
                val childGradeList = arrayListOf<ChainTag>()
                grade?.subjectList?.forEach { subject ->
                    val subjectTag = ChainTag(
                        id = subject?.id,
                        name = subject?.subjectName
                    )
                    childGradeList.add(subjectTag)
                    // Builds a union across grades, deduplicated by ChainTag equality, so a
                    // subject shared by several grades appears once under the all-grades node.
                    if (!subjectTotalList.contains(subjectTag)) {
                        subjectTotalList.add(subjectTag)
                    }
                }
                val totalSubject = ChainTag(
                    name = "全部科目"
                )
                childGradeList.add(0, totalSubject)
                if(!subjectTotalList.contains(totalSubject)){
                    subjectTotalList.add(0,totalSubject)
                }
                val gradeChainTag = ChainTag(
                    id = grade?.gradeId,
                    name = grade?.gradeName,
                    content = childGradeList
                )
                gradeChainList.add(gradeChainTag)
            }
            // Only reached with an empty input list, so the all-grades node still offers one
            // choice.
            if (subjectTotalList.isEmpty()){
                subjectTotalList.add(ChainTag(
                    name = "全部科目"
                ))
            }
            val allChain = ChainTag(
                name = "全部年级",
                content = subjectTotalList
            )
            if (!gradeChainList.contains(allChain)){
                gradeChainList.add(0,allChain)
            }
            gradeChainList
        } else {
            null
        }
    }

    fun loadGradeTags(gradId:Long?,subjectId:Long?){
        subscribeEntity(
            tagService.fetchReportFilterTags(gradId?.toString(),subjectId?.toString()),
            onSuccess = {
                tagLiveData.value = mapGradesToChainTags(it?.data?.list)
            }
        )
    }

    fun loadSubjectTags(gradId:Long?,subjectId:Long?){
        subscribeEntity(
            tagService.fetchFilterTags(gradId?.toString(), subjectId?.toString()),
            onSuccess = {
                tagLiveData.value = mapGradesToChainTags(it?.data?.list)
           }
        )
    }

    fun loadAllTags(){
        subscribeEntity(
            tagService.fetchWrongFilterTags(),
            onSuccess = {
                tagLiveData.value = mapGradesToChainTags(it?.data?.list)
            }
        )
    }

}
