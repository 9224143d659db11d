/*
 * Collects startup tasks, orders them and runs them. Background tasks go to each task's own
 * executor, and main-thread tasks then run inline on the caller. Background tasks that report
 * needWait are counted when added; start sizes a CountDownLatch from that count, and each such
 * task counts it down through onTaskFinished, so await can block for up to 30 seconds.
 * Dependencies are recorded when a task is added, mapping each depended-on class to its
 * dependents, and unlockDependents walks that list when the depended-on task finishes. Call
 * addTask, then start, then await, all on the main thread.
 */
package app.startup

import android.content.Context
import android.os.Looper
import androidx.annotation.UiThread
import app.startup.sort.TaskSorter
import app.startup.task.Task
import app.startup.task.TaskRunnable
import app.startup.task.Unlockable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * 调用方式：
 * val manager = StartupManager
 *     .getOrCreate(this)
 *     .addTask(FirstTask())
 *     .addTask(SecondTask())
 * manager.start()
 * manager.await()

1 在主线程启动
2 runOnMainThread() 任务在主线程执行
3 runOnExecutor() 任务加入线程池
4 onTaskFinished() 任务执行结束，记录完成的任务类型并减少等待计数
5 如果任务需要等待，使用 CountDownLatch 进行阻塞，直到任务完成或超时
 */

class StartupManager(context: Context ) {

    /**
     * A var because start replaces it with the list returned by TaskSorter.sort.
     */
    private var tasks: MutableList<Task> = ArrayList<Task>()
    //新建任务时发现依赖关系放入
    private val taskDependents: MutableMap<Class<out Unlockable>, MutableList<Unlockable>> by lazy { linkedMapOf<Class<out Unlockable>, MutableList<Unlockable>>() }
    //主线程任务
    @Volatile
    private var mainThreadTasks: MutableList<Task> =  arrayListOf<Task>()
    //完成的任务异步类型
    private val completedTypes: MutableList<Class<out Unlockable>> by lazy { arrayListOf<Class<out Unlockable>>() }
    //所有已添加任务的类型
    private val taskTypes: MutableList<Class<out Task>> by lazy { arrayListOf<Class<out Task>>() }
    //阻塞子线程任务监视器
    private var latch: CountDownLatch? = null
    //提交到线程池的任务 future
    private val futures: MutableList<Future<*>> by lazy { arrayListOf<Future<*>>() }
    //需要等待执行完成的任务数标记
    private val waitCount: AtomicInteger by lazy { AtomicInteger() }

    // ---------- 添加任务 ----------
    fun addTask(task: Task): StartupManager {
        registerDependencies(task)
        tasks.add(task)
        taskTypes.add(task.javaClass)

        // Only counted tasks get a latch slot. For example, two background tasks with needWait and
        // one main-thread task give a count of 2.
        if (shouldWait(task)) {
            waitCount.getAndIncrement()
        }
        return this
    }

    /**
     * 加入队列并开始启动任务
     */
    private fun startTasks() {
        for (task in tasks) {
            if (task.runOnMainThread()) {
                mainThreadTasks.add(task) // 主线程任务延后执行
            } else {
                // The runnable holds this manager so it can unlock dependents and report
                // completion after the task body.
                val future = task.runOnExecutor().submit(TaskRunnable(task,this)) // 加入线程池
                futures.add(future) // 添加将要执行的任务来监控
            }
        }
    }

    /**
     * 任务结束后的处理（维护 completedTypes）
     */
    fun onTaskFinished(task: Task) {
        if (shouldWait(task)) { // 如果需要 await
            synchronized(completedTypes) { completedTypes.add(task.javaClass) }// 添加到已完成异步任务
            latch?.countDown() // countDown

            waitCount.getAndDecrement() // 减少标记数
        }
    }

    /**
     * 是否需要 await
     */
    private fun shouldWait(task: Task): Boolean {
        // A main-thread task is never awaited even if needWait is true, because start runs it to
        // completion before returning.
        return !task.runOnMainThread() && task.needWait()
    }

    /**
     * 执行主线程任务
     */
    private fun runMainThreadTasks() {
        for (task in mainThreadTasks) {
            // Runs synchronously in sorted order, after every background task has been submitted,
            // so background work overlaps these.
            TaskRunnable(task,this).run()
        }
    }

    /**
     * 注册依赖关系
     */
    private fun registerDependencies(task: Task) {
        val dependents = task.dependentArr()

        if (dependents != null && dependents.size > 0) { // 注册被依赖关系，在被依赖的任务执行结束后调用以完成unlock
            for (dependency in dependents) {
                if (taskDependents[dependency] == null) {
                    taskDependents[dependency] = arrayListOf<Unlockable>()
                }
                taskDependents[dependency]?.add(task)

                //依赖的任务已经完成时直接解锁
                if (completedTypes.contains(dependency)) {
                    task.unlock()
                }
            }
        }
    }

    /***
     * 启动器开始执行任务，需要在主线程调用
     */
    @UiThread
    fun start(){
        if (Looper.getMainLooper() != Looper.myLooper()){
            throw RuntimeException("启动器必须要在主线程启动")
        }
        if (tasks.size >0){
            //按依赖关系排序
            tasks = TaskSorter.sort(tasks, taskTypes)
            // The count is fixed here. Counted tasks added after start have no latch slot.
            latch = CountDownLatch(waitCount.get()) //初始化 监视器被阻塞的任务数，
            startTasks()
            runMainThreadTasks()
        }
    }

    /***
     * 等待需要等待的任务完成，最多等待 timeoutMillis 毫秒
     */
    @UiThread
    fun await() {
        try {
            // With nothing to wait for, await returns at once. A timeout result is ignored, and an
            // interrupt is printed and swallowed.
            if (waitCount.get() > 0) {
                latch?.await(timeoutMillis, TimeUnit.MILLISECONDS)
            }
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    /**
     * 解锁依赖此任务的任务
     */
    fun unlockDependents(task: Task) {
        // Looked up by the finished task's exact class. No entry means no dependents.
        val dependents = taskDependents[task.javaClass]
        dependents?.let {
            if (it.size > 0) {
                for (unlockable in it) {
                    unlockable.unlock() // 解锁后面的任务
                }
            }
        }
    }


    companion object {
        //等待超时时间（毫秒）
        private const val timeoutMillis: Long = 30 * 1000
        /**
         * The Context is used only on the first call; later calls return the existing manager
         * unchanged.
         */
        private var instance: StartupManager? = null

        fun getOrCreate(context: Context): StartupManager {
            if (instance == null) {
                instance = StartupManager(context)
            }
            return instance!!
        }
    }
}
