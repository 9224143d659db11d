/*
 * Prepares arguments for tag, book list and token requests and returns ApiFactory's Observables
 * unchanged. No threading or error handling is added here.
 */
package app.course.third

import com.velrevex.common.bean.ChainTag
import com.velrevex.common.bean.third.AliBook
import com.velrevex.common.bean.third.AliToken
import com.velrevex.common.network.base.BaseEntity
import com.velrevex.common.network.base.BaseList
import com.velrevex.common.network.params.Params

import app.network.ApiFactory

import io.reactivex.Observable

class BookRepository {
    fun fetchChainTags(xueduan_id: String?): Observable<BaseEntity<BaseList<ChainTag>>> {
        val params = Params()
        // A null or empty xueduan_id is left out of the params instead of being sent blank.
        if (xueduan_id != null && xueduan_id.isNotEmpty()) {
            params.xueduan_id = xueduan_id
        }
        params.module_id = "98"
        params.type = "3"
        // module_id and type are fixed for every call, so only xueduan_id varies between tag
        // requests.
        return ApiFactory.getInstance().getNewTags(params)
    }

    fun fetchAliBooks(accessToken: String, subjectId: String?, gradeId: String?, versionId: String?, showAll: Boolean): Observable<BaseEntity<BaseList<AliBook>>> {
        // The Boolean becomes an int flag: true is sent as showAll=1 and false as 0.
        return ApiFactory.getMainService().aliClickToReadBookList(accessToken, nianji_id = gradeId, xueke_id = subjectId, press_id = versionId, is_purchased = if (showAll) 1 else 0)
    }

    fun fetchAliToken(refreshed: String): Observable<BaseEntity<AliToken>> {
        return ApiFactory.getMainService().getAliAccessToken(refreshed)
    }

}
