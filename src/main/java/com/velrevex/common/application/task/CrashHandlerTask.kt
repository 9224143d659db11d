/*
 * Startup task, run on the main thread, that installs CrashHandler with a callback that uploads
 * each crash report through ApiFactory's main service. Uploads happen only when
 * ChannelConfig.isPrivacyAgreed() is true, the same flag that gates SDK initialization in
 * GetLearnApplication. BuglyTask declares this task as its dependency.
 */
package com.velrevex.common.application.task

import android.app.Application
import app.channel.ChannelConfig
import app.startup.task.Task
import app.network.ApiFactory
import app.rx.util.RxSchedulers
import app.util.Logger
import app.util.MacAddress
import app.crash.CrashHandler
import app.crash.CrashHandler2
import app.crash.DeviceInfo
import com.velrevex.common.network.base.Entity
import com.velrevex.common.network.base.EntityObserver

class CrashHandlerTask(val app: Application) : Task() {


    /**
     * Requests main-thread execution, so the crash handler is installed on the UI thread.
     */
    override fun runOnMainThread(): Boolean {
        return true
    }

    override fun run() {
        //捕获崩溃信息
        CrashHandler.getInstance().init(app, object : CrashHandler2 {
            override fun onHandleCrash(
                thread: String,
                crashInfo: String?,
                deviceInfo: DeviceInfo
            ) {
                //上报
                if (!ChannelConfig.isPrivacyAgreed()) {
                    return
                }
                // The first four uploadLog parameters take their defaults. The two CPU ABIs are
                // joined with a space, giving for example "armeabi-v7a armeabi". The request is
                // composed with ioToMainTransformer; only success is logged here, and failures are
                // left to EntityObserver's own handling.
                ApiFactory.getMainService()
                    .uploadLog(
                        sysVersion = deviceInfo.androidVersion,
                        mac = MacAddress.getMacAddress(app),
                        appVersion = deviceInfo.versionName, name = thread,
                        cpu = deviceInfo.cpuAbi + " " + deviceInfo.cpuAbi2,
                        content = crashInfo, brand = deviceInfo.brand, model = deviceInfo.model
                    )
                    .compose(RxSchedulers.ioToMainTransformer())
                    .subscribe(object : EntityObserver<Entity<Any>>() {
                        override fun onSuccess(result: Entity<Any>?) {
                            Logger.logChunked("uploadLog", "success")
                        }
                    })
            }
        })
        Logger.logDebug("TaskTask", " initCrashHandlerTask")
    }
}
