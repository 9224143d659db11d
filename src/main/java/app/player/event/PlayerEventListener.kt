/*
 * Callback for events identified by an integer code, with optional data.
 */
package app.player.event

/**
 * des:  定义事件返回类型
 */
fun interface PlayerEventListener {
    fun onReceiveEvent(event: Int, data: Any?)
}
