/*
 * Pairs three launcher package names with their launcher activity class names, each class constant
 * following its package.
 */
package com.velrevex.common.bean

object CommonConfig {
    const val SYS_LAUNCHER_PKG = "com.ly.launcher"
    const val SYS_LAUNCHER_CLASS_1 = "com.ly.launcher.activity.NewActivity"

    const val SYS_LAUNCHER_PKG_1 = "com.android.launcher3"
    const val SYS_LAUNCHER_CLASS_2 = "com.android.launcher3.Launcher"

    const val SYS_LAUNCHER_PKG_2 = "com.amlogic.mediaboxlauncher"
    const val SYS_LAUNCHER_CLASS_3 = "com.amlogic.mediaboxlauncher.Launcher"
}
