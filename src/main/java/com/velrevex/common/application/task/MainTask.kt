/*
 * Startup task that hands the application to PrefsUtil, AppViewModel and OpAppViewModel in that
 * order; it reports that it runs on the main thread and must be waited for.
 */
package com.velrevex.common.application.task

import android.app.Application
import app.startup.task.Task
import app.util.Logger
import app.util.PrefsUtil
import com.velrevex.common.viewmodel.AppViewModel
import com.velrevex.common.viewmodel.operation.OpAppViewModel

class MainTask(private val app: Application) : Task() {
    override fun runOnMainThread(): Boolean {
        return true
    }

    override fun needWait(): Boolean {
        return true
    }

    override fun run() {
        PrefsUtil.init(app)
        AppViewModel.init(app)
        OpAppViewModel.init(app)
        Logger.logDebug("TaskTask"," initMainTask SPUtils and AppViewModel")
    }
}
