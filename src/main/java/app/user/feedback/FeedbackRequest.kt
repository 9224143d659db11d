/*
 * Builds a Params with the channel identifiers, the app version, the current user's name, the
 * feedback text and the contact. It then submits it through ApiFactory's feedback call and returns
 * that call's result unchanged.
 */
package app.user.feedback

import app.channel.ChannelConfig
import app.network.ApiFactory
import com.velrevex.common.bean.UserInfo
import com.velrevex.common.network.params.Params
import com.velrevex.common.viewmodel.AppViewModel

class FeedbackRequest {
    fun submitFeedback(content: String, contact: String, version: String) =
        Params().apply {
            uid = ChannelConfig.getUid()
            channel_id = ChannelConfig.getChannelId2()
            terminal_id = ChannelConfig.getPlatformCode()
            product_id = ChannelConfig.getProductCode()
            this.version = version
            // The name is read from the current user-info LiveData value and stays null when no
            // user is loaded.
            name = (AppViewModel.getInstance().userInfoLiveData.value as UserInfo?)?.name
            this.remark = content
            this.contact = contact
        }.run { ApiFactory.getInstance().submitFeedback(this) }
}
