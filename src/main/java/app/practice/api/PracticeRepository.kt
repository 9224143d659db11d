/*
 * Builds the practice-related network requests and returns the service result unchanged for the
 * caller to subscribe to or process. Two request styles coexist. Params-based methods fill a fresh
 * Params object, adding the user id and product code from ChannelConfig, and send it through
 * ApiFactory.getInstance(). The other methods pass named arguments straight to
 * ApiFactory.getMainService(). The class holds no state, so its methods may be called in any order.
 */
package app.practice.api

import app.channel.ChannelConfig
import app.network.ApiFactory
import com.velrevex.common.bean.PracticeInfo
import com.velrevex.common.bean.qeustion.Question
import com.velrevex.common.bean.qeustion.QuestionContent
import com.velrevex.common.network.base.BaseEntity
import com.velrevex.common.network.base.BaseList
import com.velrevex.common.network.params.Params
import io.reactivex.Observable

class PracticeRepository {

    fun getQuestionsByPeriod(
        qid: String? = null,
        count: Int = 10,
        hasExercises: Boolean = false
    ): Observable<BaseEntity<List<QuestionContent>>> {
        // This is the type filter sent with the request; hasExercises drops 25 from it, so true
        // sends "22,30" and false sends "22,25,30".
        val type = if (hasExercises) "22,30" else "22,25,30"
        return ApiFactory.getMainService().questionList(qid, count, type)
    }

    fun getRandomQuestions(
        resourceId: String? = null,
        count: String? = "10"
    ): Observable<BaseEntity<List<QuestionContent>>> {
        val params = Params()
        params.resources_id = resourceId
        params.quantity = count
        // The type filter is fixed here, while the caller's resourceId argument goes into
        // resources_id; count defaults to "10".
        params.type = "1,4,9"
        return ApiFactory.getInstance().getRandomQuestions(params)
    }

    fun submitRedo(answerJson: String): Observable<BaseEntity<PracticeInfo>> {
        val params = Params()
        params.uid = ChannelConfig.getUid()
        params.product_id = ChannelConfig.getProductCode()
        params.answer_list = answerJson
        return ApiFactory.getInstance().submitWrongAnswer(params)
    }

    fun submitPractice(answerJson: String): Observable<BaseEntity<PracticeInfo>> {
        return ApiFactory.getMainService().redoSubmit(answerList = answerJson)
    }

    fun submitCourseAnswers(course_id: String?, ids: String?, answerJson: String, use_time: Int): Observable<BaseEntity<PracticeInfo>> {
        val params = Params()
        params.course_id = course_id
        params.resources_id = ids
        params.uid = ChannelConfig.getUid()
        params.product_id = ChannelConfig.getProductCode()
        // The server receives use_time as text, so 90 becomes "90".
        params.use_time = use_time.toString()
        params.answer_list = answerJson
        return ApiFactory.getInstance().submitPractice(params)
    }

    fun submitSession(keciId: String?, ids: String?, answerJson: String, useTime: Int): Observable<BaseEntity<PracticeInfo>> {
        return ApiFactory.getMainService().answerSubmit(keciId, ids, useTime = useTime.toString(), answerList = answerJson)
    }

    fun getWrongQuestions(
        nianjiId: String?,
        xuekeId: String?
    ): Observable<BaseEntity<BaseList<Question>>> {
        val params = Params()
        params.uid = ChannelConfig.getUid()
        params.product_id = ChannelConfig.getProductCode()
        params.nianji_id = nianjiId
        params.xueke_id = xuekeId
        // Type and page size are fixed at 2 and 10, and no page number is sent, so only one page
        // of that size is requested.
        params.type = 2.toString()
        params.limits = 10.toString()
        return ApiFactory.getInstance().getWrongList(params)
    }

    fun getQuestionList(nianjiId: String?, xuekeId: String?): Observable<BaseEntity<BaseList<Question>>> {
        return ApiFactory.getMainService().wrongQuestionList(2, nianjiId, xuekeId, limits = 10)
    }
}
