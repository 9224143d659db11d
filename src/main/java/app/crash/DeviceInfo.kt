/*
 * Holds device details that are passed to CrashHandler2 with each crash.
 */
package app.crash

data class DeviceInfo(
    val androidVersion: Int,
    val versionName: String?,
    val cpuAbi: String?,
    val cpuAbi2: String?,
    val brand: String?,
    val model: String?
)
