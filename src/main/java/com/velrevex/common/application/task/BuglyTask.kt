/*
 * Startup task that initializes Bugly crash reporting and upgrade handling, and lists
 * CrashHandlerTask as its dependency. Automatic upgrade checks are turned off. The upgrade
 * listener opens UpgradeActivity in a new task whenever upgrade info arrives. Crash uploads are
 * enabled only in the main process, identified by comparing the /proc cmdline name with the
 * package name. unInit is called from GetLearnApplication.onTerminate.
 */
package com.velrevex.common.application.task

import android.app.Application
import android.content.Intent
import android.text.TextUtils
import com.tencent.bugly.Bugly
import com.tencent.bugly.BuglyStrategy
import com.tencent.bugly.beta.Beta
import com.tencent.bugly.beta.UpgradeInfo
import com.tencent.bugly.beta.upgrade.UpgradeListener
import com.tencent.bugly.crashreport.CrashReport
import com.velrevex.common.ui.UpgradeActivity
import app.channel.ChannelConfig
import app.startup.task.Task
import app.startup.task.Unlockable
import app.util.Logger
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

class BuglyTask(val app: Application) : Task() {

    override fun run() {
        initBugly()
    }

    /**
     * Builds a fresh list on each call containing only CrashHandlerTask.
     */
    override fun dependentArr(): List<Class<out Unlockable>>? {
        val dependentArr: MutableList<Class<out Unlockable>> = ArrayList()
        dependentArr.add(CrashHandlerTask::class.java)
        return dependentArr
    }


    private fun initBugly() {
        Beta.autoCheckUpgrade = false
        Beta.upgradeListener = object : UpgradeListener {
            // A null UpgradeInfo is ignored. Otherwise the activity is launched from the
            // Application context, which has no task of its own, hence FLAG_ACTIVITY_NEW_TASK.
            override fun onUpgrade(
                ret: Int,
                strategy: UpgradeInfo?,
                isManual: Boolean,
                isSilence: Boolean
            ) {
                //如果没获取到UpgradeInfo
                if (strategy == null) {
                    return
                }
                app.startActivity(Intent(app, UpgradeActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                })

            }
        }

        val context = app
        val packageName = app.packageName
        val processName = getProcessName(android.os.Process.myPid())
        val strategy: BuglyStrategy = CrashReport.UserStrategy(context)
        // True only when the names match. The main process named exactly as the package gives
        // true; a ":remote"-suffixed process or a null read gives false.
        strategy.setUploadProcess(processName == packageName)

        Bugly.init(context, "YOUR_BUGLY_APP_ID", true, strategy)
        Bugly.setIsDevelopmentDevice(context, false)
        // 设置渠道
        CrashReport.setAppChannel(app, ChannelConfig.getChannelId2())
        Logger.logDebug("TaskTask", " initBugly")
    }

    /**
     * Reads /proc/<pid>/cmdline. It has no newline, so readLine returns the whole NUL-padded name,
     * and trimming characters <= ' ' removes that padding. Any read error returns null, and the
     * reader is closed in finally either way.
     */
    private fun getProcessName(pid: Int): String? {
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
            var processName = reader.readLine()
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim { it <= ' ' }
            }
            return processName
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        } finally {
            try {
                if (reader != null) {
                    reader.close()
                }
            } catch (exception: IOException) {
                exception.printStackTrace()
            }
        }
        return null
    }

    fun unInit() {
        Beta.unInit()
    }
}
