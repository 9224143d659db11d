/*
 * Lets the manager release a waiting task and run its body.
 */
package app.startup.task

interface Unlockable {
    /**
     * 解除同步锁
     */
    fun unlock()

    /**
     * 任务执行过程
     */
    fun run()
}
