package app.player.core

/**
 * <pre>
 *     desc   : 记录播放信息
 * </pre>
 */
data class PlayerInfo(
    /** 播放链接 */
    var dataSource: String? = null,
    /** 开始位置 */
    var startPosition: Long = 0,
    /** 是否在前台 */
    var isForeground: Boolean = true,
    /** 是否自动继续播放 */
    var autoResume: Boolean = true,
    /** 是否正在定位 */
    var isSeeking: Boolean = false,
    /** 是否正在缓冲 */
    var isBuffering: Boolean = false,
    /** 是否准备好 */
    var isPrepared: Boolean = false,
    /** 是否播放结束 */
    var isCompletion: Boolean = false,
    /** 播放倍速 */
    var speed: Float = 1.0f
)
