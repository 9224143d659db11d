/*
 * Sends question feedback. uploadImage hands a file part to mainService. submitFeedback posts the
 * report, including an image path, with uid and product code through ApiFactory.getInstance().
 */
package app.feedback.api

import com.velrevex.common.bean.Upload
import com.velrevex.common.network.base.BaseEntity
import com.velrevex.common.network.base.Entity
import com.velrevex.common.network.params.Params
import app.channel.ChannelConfig
import app.network.ApiFactory
import io.reactivex.Observable
import okhttp3.MultipartBody

class FeedbackApi {

    /**
     * 上传图片
     */
    fun uploadImage(partFile: MultipartBody.Part): Observable<Entity<Upload>> {
        return ApiFactory.getMainService().uploadFile2(file = partFile)
    }


    /**
     * 提交反馈
     * @param questionId  试题ID
     * @param reason_type 反馈类型
     * @param content    反馈内容
     * @param path      上传图片路径
     */
    fun submitFeedback(
        questionId: String?,
        reason_type: String?,
        content: String?,
        path: String?
    ): Observable<BaseEntity<Any>> {
        val params = Params()
        params.uid = ChannelConfig.getUid()
        params.product_id = ChannelConfig.getProductCode()
        // The reason type goes into the generic type field and the question id into tk_id; all
        // fields are passed through as given, nulls included.
        params.type = reason_type
        params.tk_id = questionId
        params.content = content
        params.image = path
        return ApiFactory.getInstance().addCorrection(params)
    }
}
