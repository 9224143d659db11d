/*
 * Click handler that asks WxApiHelper to open customer service with the wxServiceUrl and wxGroupId
 * of the ServicesInfo it was built with.
 */
package com.velrevex.mod.user.ui

import android.view.View
import wechat.login.support.WxApiHelper
import com.velrevex.common.bean.ServicesInfo

class OpenWxGroupClickListener(private val info: ServicesInfo) : View.OnClickListener {
    override fun onClick(view: View?) {
        WxApiHelper.getInstance().openCustomerService(
            info.wxServiceUrl,
            info.wxGroupId
        )
    }
}
