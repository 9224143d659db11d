/*
 * Handles the share-reward response for ShareActivity: a returned image URL opens the promotion
 * flow through checkShareStatus, anything else reports the reward as already claimed.
 */
package com.velrevex.common.ui.poster

import android.content.Context
import app.net.error.ApiException2
import com.velrevex.common.bean.ShareRes
import com.velrevex.common.network.base.BaseEntity
import com.velrevex.common.network.base.EntityObserver

class ShareStatusObserver(context: Context, showLoading: Boolean, private val activity: ShareActivity) : EntityObserver<BaseEntity<ShareRes>?>(context, showLoading) {

    override fun onSuccess(entity: BaseEntity<ShareRes>?) {
        // A null entity, null data or null image all lead to the same toast.
        if (null != entity && null != entity.data) {
            val image: String? = entity.data.image
            if (image != null)
                activity.checkShareStatus(image)
            else
                activity.showErrorToast("您已领取过了")
        } else
            activity.showErrorToast("您已领取过了")
    }

    override fun onServerError(error: ApiException2?) {
        // Base handling runs first, then the server message is toasted; a null error passes a null
        // message.
        super.onServerError(error)
        activity.showToast(error?.message)
    }
}
