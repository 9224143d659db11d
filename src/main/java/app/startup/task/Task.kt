/*
 * Base class of a startup task. A task runs on the main thread or on its executor, may ask the
 * manager to wait for it, and may name the task classes it depends on: startLock blocks until
 * each of those has called unlock on it, so a task body starts only after its dependencies end.
 */
package app.startup.task

import android.os.Process
import com.base.core.startup.executor.TaskExecutor
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService

abstract class Task : Unlockable {

    // one count per dependency; created on first use, after the subclass is constructed
    private val dependencyLatch: CountDownLatch by lazy { CountDownLatch(dependentArr()?.size ?: 0) }

    open fun runOnMainThread(): Boolean = false

    open fun needWait(): Boolean = false

    open fun dependentArr(): List<Class<out Unlockable>>? = null

    // main-thread tasks keep the main thread's priority
    open fun priority(): Int =
        if (runOnMainThread()) Process.THREAD_PRIORITY_DEFAULT else Process.THREAD_PRIORITY_BACKGROUND

    open fun runOnExecutor(): ExecutorService = TaskExecutor.getInstance()

    open fun getTailRunnable(): Runnable? = null

    fun startLock() {
        dependencyLatch.await()
    }

    override fun unlock() {
        dependencyLatch.countDown()
    }
}
