/*
 * Receives a crash as thread and exception text together with device details.
 */
package app.crash

interface CrashHandler2 {
    fun onHandleCrash(thread: String, exception: String?, msg: DeviceInfo)
}
