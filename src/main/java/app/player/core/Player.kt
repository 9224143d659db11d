package app.player.core

import app.player.event.PlayerEventListener

/**
 * <pre>
 *     desc   : 播放器基类
 * </pre>
 */
interface Player {

    /** 播放器事件 */
    fun setOnPlayerEventListener(eventListener: PlayerEventListener?)

    /** 开始播放 */
    fun start()

    /**
     * 暂停播放
     *
     * @param updateAutoResume
     */
    fun pause(updateAutoResume: Boolean = true)

    /** 停止播放，释放播放器引擎 */
    fun release()

    /** 获取当前可以播放的总时长 */
    val availableDuration: Long

    /**
     * 获得播放的位置
     *
     * @return 当前的位置
     */
    val currentPosition: Long

    /**
     * 获取视频总时长
     *
     * @return 视频总时长
     */
    val duration: Long

    /**
     * true 视频正在播放反之没有播放
     */
    val isPlaying: Boolean

    /**
     * 循环播放
     *
     * @return true 循环播放反之不循环
     */
    fun isLooping(): Boolean

    /**
     * 设置循环播放
     *
     * @param looping 是否循环播放
     */
    fun setLooping(looping: Boolean)

    /**
     * 进入后台模式
     */
    fun onPause()

    /**
     * 定位指定位置播放
     *
     * @param msec 指定哪个位置播放
     */
    fun seekTo(msec: Long)

    /**
     * 设置音量大小
     *
     * @param left  左声道音量
     * @param right 右声道音量
     */
    fun setVolume(left: Float, right: Float)

    /**
     * 设置倍速播放
     * 1.0f 是原速播放
     */
    fun setSpeed(speed: Float)

    /**
     * 设置音频焦点改变监听器
     *
     * @param open 是否开启监听
     */
    fun setAudioFocusChangeListener(open: Boolean)

    /**
     * 设置数据源
     *
     * @param dataSource    数据源
     * @param startPosition 初始位置
     */
    fun setDataSource(dataSource: String?, startPosition: Long? = null)
}
