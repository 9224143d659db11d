/*
 * Wraps the wrong-question back-end calls and returns RxJava Observables without subscribing to
 * them. Each action has two routes: one builds a Params object and goes through
 * ApiFactory.getInstance(), and the other passes arguments straight to
 * ApiFactory.getMainService(). The caller picks a route and subscribes.
 */
package app.question.network

import app.channel.ChannelConfig
import app.network.ApiFactory
import com.velrevex.common.bean.qeustion.Question
import com.velrevex.common.network.base.BaseEntity
import com.velrevex.common.network.base.BaseList
import com.velrevex.common.network.params.Params
import io.reactivex.Observable

class WrongQuestionApi {
    fun fetchWrongQuestions(
        nianjiId: String?, // 年级Id
        xuekeId: String?, // 学科Id
        page: Int
    ): Observable<BaseEntity<BaseList<Question>>> {
        // Params also carries the channel's uid and product code. The page number is sent as a
        // string in curr, and each page requests 50 records.
        val params: Params = Params().apply {
            uid = ChannelConfig.getUid()
            product_id = ChannelConfig.getProductCode()
            nianji_id = nianjiId
            xueke_id = xuekeId
            curr = "$page"
            limits = "50"
        }

        return ApiFactory.getInstance().getWrongList(params)
    }

    fun fetchWrongQuestionList(
        nianjiId: String?,
        xuekeId: String?,
        page: Int
    ): Observable<BaseEntity<BaseList<Question>>> {
        return ApiFactory.getMainService().wrongQuestionList(
            gradeId = nianjiId,
            subjectId = xuekeId,
            curr = page
        )
    }

    fun removeRecord(recordId: String?): Observable<BaseEntity<Any?>> {
        return ApiFactory.getMainService().wrongQuestionDel(recordId)
    }

    fun deleteWrongQuestion(id: String?): Observable<BaseEntity<Any>> {
        val params = Params()
        params.id = id

        return ApiFactory.getInstance().deleteWrong(params)
    }
}
