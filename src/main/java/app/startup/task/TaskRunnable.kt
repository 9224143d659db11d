/*
 * Runs one task inside a trace section named after its class, at the task's priority. For
 * background tasks it then unlocks dependents and reports completion to the manager.
 */
package app.startup.task

import android.os.Process
import androidx.core.os.TraceCompat
import app.startup.StartupManager

class TaskRunnable(val task: Task, val manager: StartupManager?): Runnable {
    override fun run() {
        TraceCompat.beginSection(task.javaClass.simpleName)
        Process.setThreadPriority(task.priority())

        task.startLock() // 自身加锁

        task.run() // 执行任务
        task.getTailRunnable()?.run() //执行尾部任务

        // Main-thread tasks skip dependent unlocking and completion bookkeeping.
        if (!task.runOnMainThread()){
            manager?.apply {
                unlockDependents(task)
                onTaskFinished(task)
            }
        }

        TraceCompat.endSection()
    }

}
