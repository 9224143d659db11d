/*
 * Lets callers build a BasePlayer subtype from a context without naming its class.
 */
package app.player.factory

import android.content.Context
import app.player.core.BasePlayer

interface PlayerFactory<T : BasePlayer> {
    /**
     * 创建一个新的播放器类型
     * @param context 上下文内容
     */
    fun createPlayer(context: Context): T
}
