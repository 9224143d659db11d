/*
 * Supplies a shared ActivityHook through impl, which is resolved once on first read and then
 * cached, falling back to NoOpActivityHook when instance is null.
 */
package app.player

import android.app.Activity
import app.common.api.Marker

class PlayerProvider: ActivityHook {

    override fun attach(activity: Activity, callback: Marker) {}

    companion object {
        private var instance: PlayerProvider? = null

        // 未设置实例时使用空实现
        private val lazyImpl: Lazy<ActivityHook> = lazy {
            instance
                ?: NoOpActivityHook()
        }

        val impl: ActivityHook get() = lazyImpl.value
    }

}
