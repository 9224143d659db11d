package app.player

import android.app.Activity
import app.common.api.Marker

/**
 * Activity 事件钩子接口
 */
interface ActivityHook {
    /**
     * 与 Activity 绑定
     *
     * @param activity Activity 上下文
     * @param callback 外部回调
     */
    fun attach(activity: Activity, callback: Marker)
}
