/*
 * Single-method callback that hands each playback position over as a plain Int.
 */
package player.callback

/* 播放进度 */
interface  PositionListener{
    fun onPosition(position: Int)
}
