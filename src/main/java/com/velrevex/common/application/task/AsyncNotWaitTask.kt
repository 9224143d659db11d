/*
 * Registers the channel's WeChat app id with WxApiHelper and initializes DurationUtils outside
 * debug builds. GetLearnApplication calls run() directly after consent instead of queuing this
 * task.
 */
package com.velrevex.common.application.task

import android.app.Application
import app.channel.ChannelConfig
import app.startup.task.Task
import app.util.DurationUtils
import app.util.Logger
import wechat.login.support.WxApiHelper

class AsyncNotWaitTask(val app: Application) : Task() {

    override fun run() {
        // 注册到微信
        WxApiHelper.getInstance().register(app, ChannelConfig.getWxAppId())

        if (!ChannelConfig.isDebug()) {
            DurationUtils.getInstance().init(app)
        }
        Logger.logDebug("TaskTask", " initAsyncNotWaitTask")
    }

}
