/*
 * Starts Umeng analytics with the channel id, then tracks activity sessions by forwarding every
 * resume and pause to MobclickAgent through an application lifecycle callback.
 */
package com.velrevex.common.application.task

import android.app.Activity
import android.app.Application
import app.channel.ChannelConfig
import app.startup.task.Task
import app.util.Logger
import app.lib.base.widget.LifecycleAdapter
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

class UMengTask(val app: Application) : Task() {
    override fun run() {
        UMConfigure.preInit(app, "YOUR_UMENG_APPKEY", ChannelConfig.getChannelId2())
        // The fourth argument is 2 when ChannelConfig.isDebug() is true, otherwise 1.
        UMConfigure.init(
            app,
            "YOUR_UMENG_APPKEY",
            ChannelConfig.getChannelId2(),
            if (ChannelConfig.isDebug()) 2 else 1,
            null
        )
        UMConfigure.setLogEnabled(false)
        // In manual mode pages are not collected automatically, so the app itself must report page
        // tracking.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL)
        app.registerActivityLifecycleCallbacks(object : LifecycleAdapter() {
            override fun onActivityResumed(activity: Activity) {
                MobclickAgent.onResume(activity)
            }

            override fun onActivityPaused(activity: Activity) {
                MobclickAgent.onPause(activity)
            }
        })
        Logger.logDebug("TaskTask"," initUMengTask")
    }

    override fun needWait(): Boolean {
        return true
    }
}
