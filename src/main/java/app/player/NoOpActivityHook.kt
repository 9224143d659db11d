/*
 * Supplies an ActivityHook whose attach ignores its arguments and does nothing.
 */
package app.player

import android.app.Activity
import app.common.api.Marker

/**
 * 兜底空实现
 */
class NoOpActivityHook : ActivityHook {
    override fun attach(activity: Activity, callback: Marker) {}
}
