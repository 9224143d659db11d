/*
 * Base for player engines that drives a playback engine through abstract hooks and keeps the
 * shared state in one PlayerInfo. A source set with setDataSource is prepared by the subclass,
 * which then calls onPrepared, restartAfterSeek, setBuffering and onCompletion as the engine
 * reports progress. start runs startPlayback, whose ready callback starts the main-thread progress
 * timer. The timer, pause, seekTo and audio focus changes all read and write the same flags, so
 * isPrepared, isSeeking and isCompletion decide which calls have any effect.
 */
package app.player.core

import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import app.media.video.player.audio.PlaybackCore
import app.player.event.PlayerEventListener
import app.media.video.player.stats.PlaybackStats

/**
 * <pre>
 *     desc   : 播放器基类
 * </pre>
 */
abstract class BasePlayer constructor(
    context: Context,
    /** 开始播放后是否启动进度定时器 */
    private val autoStart: Boolean,
    /** 准备完成后在前台时是否自动播放 */
    private val resumeAfterSeek: Boolean
) : Player {

    /** 播放信息 */
    private val playerInfoHolder = lazy { PlayerInfo() }
    /**
     * Created on first use and never replaced, so every method reads and mutates the same flags
     * for the current source.
     */
    val playerInfo: PlayerInfo by playerInfoHolder

    /** 统计工具 */
    private val statsHolder = lazy { PlaybackStats() }
    val stats: PlaybackStats by statsHolder

    /** AndroidAPI 功能封装 */
    private val coreHolder = lazy { PlaybackCore(context) }
    /**
     * Wraps Android-level work: prepare gates startPlayback, and it also holds the focus listener
     * and is released in release.
     */
    val core by coreHolder

    /** 播放器事件 */
    private var listener: PlayerEventListener? = null

    /** 异步处理 */
    private val handlerHolder = lazy {
        // Runs on the main looper, so timer ticks and the events they send reach the listener on
        // the UI thread.
        Handler(Looper.getMainLooper(), Handler.Callback { message ->
            when (message.what) {
                // Message 1 is the progress timer; every other message is accepted and ignored.
                1 -> {
                    // Drops any queued tick first, so a second sendEmptyMessage(1) from
                    // startPlayback cannot start a parallel tick chain.
                    handler.removeMessages(1)
                    // 正在定位或还有待定位的开始位置时，不再继续更新进度
                    if (!isSeeking() && playerInfo.startPosition <= 0) {
                        // 按倍速调整定时器间隔
                        val delayMillis: Long = try {
                            (500f / playerInfo.speed).toLong()
                        } catch (ignored: Exception) {
                            // Falls back to the base 500 ms interval used at normal speed.
                            500L
                        }

                        // Goes through the public getter, which reads 0 until the engine is
                        // prepared.
                        var currentPosition = this@BasePlayer.currentPosition
                        // 如果是直播，位置没有前进就按间隔累加
                        if (isLive()) {
                            // Live streams may report a position that does not move. If the
                            // position is 10000 and savedPosition is 10000 with a 250 ms interval,
                            // the reported value becomes 10250.
                            if (currentPosition <= savedPosition) {
                                savedPosition += delayMillis
                                currentPosition = savedPosition
                            }
                        }
                        // 防止超过视频总长度
                        if (currentPosition > duration) {
                            // Stops the chain here because no new tick is scheduled. onCompletion
                            // sends the final 100% progress event itself.
                            onCompletion()
                        } else {
                            // The last reported position is the baseline for live extrapolation on
                            // the next tick.
                            savedPosition = currentPosition
                            notifyTimeChanged(currentPosition)
                            // Schedules the next tick after 500/speed ms, for example 250 ms at
                            // 2.0 and 1000 ms at 0.5. The chain stops when a seek is in progress,
                            // when a start position is pending, at the end of the video, or when
                            // pause removes message 1.
                            handler.sendEmptyMessageDelayed(message.what, delayMillis)
                        }
                    }
                }
            }
            // Returning true tells Handler the message was consumed.
            true
        })
    }
    private val handler: Handler by handlerHolder

    /** 视频当前播放位置 */
    private var savedPosition: Long = 0

    //<editor-fold desc="控制音量大小规则">
    /** 当前是否为短暂性失去焦点 */
    private var transientFocusLost: Boolean = false

    /** 当前是否为失去焦点 */
    private var focusLost: Boolean = false

    /** 焦点变化监听器 */
    private val focusListenerHolder = lazy {
        // Maps Android focus changes onto the player's own start, pause and volume calls.
        object : AudioManager.OnAudioFocusChangeListener {
            override fun onAudioFocusChange(focusChange: Int) {
                when (focusChange) {
                    //AUDIOFOCUS_GAIN
                    AudioManager.AUDIOFOCUS_GAIN -> {
                        //重获焦点
                        if (!focusLost || transientFocusLost) {
                            // Resumes while focusLost is false or after a transient loss during
                            // playback. start does nothing if the source is not prepared.
                            start()
                            // Brings volume back to full after a duck to 0.9.
                            setVolume(1.0f, 1.0f)
                        }
                        return
                    }
                    //AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> setVolume(0.9f, 0.9f)
                    //AUDIOFOCUS_LOSS_TRANSIENT
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                        //交接焦点
                        if (isPlaying) {
                            // Cleared again by startPlayback's ready callback or a permanent loss.
                            transientFocusLost = true
                        }
                        pause()
                        return
                    }
                    //AUDIOFOCUS_LOSS
                    AudioManager.AUDIOFOCUS_LOSS -> {
                        //失去焦点
                        pause()
                        // A permanent loss pauses the player and sets focusLost, which blocks
                        // resuming on a later gain until startPlayback clears it.
                        focusLost = true
                        transientFocusLost = false
                        return
                    }
                }
            }
        }
    }

    /** 焦点变化监听器 */
    private val audioFocusListener: AudioManager.OnAudioFocusChangeListener by focusListenerHolder
    //</editor-fold>

    /**
     * event触发器
     */
    private class EventListenerWrapper(private val listener: PlayerEventListener?) :
        PlayerEventListener {
        /**
         * Forwards every code and argument unchanged. The flag, label and message strings are only
         * built locally.
         */
        override fun onReceiveEvent(code: Int, arg: Any?) {
            val flag = when (code) {
                1003 -> "EVENT_ON_TIMER_UPDATE"
                1004 -> "EVENT_ON_BUFFERING_UPDATE"
                else -> "EVENT_ON_OTHER"
            }
            val event = when (code) {
                1000 -> "准备完成"
                1001 -> "播放完成"
                1002 -> "跳转完成"
                1003 -> "时间变化"
                1004 -> "缓存进度变化"
                1005 -> "开始加载"
                1006 -> "停止加载"
                1007 -> "开始播放"
                1008 -> "暂停播放"
                1009 -> "视频第一帧渲染完成"
                else -> "未知状态"
            }
            val message = ("onReceiveEvent " + flag
                    + " >> code:" + code
                    + " arg:" + arg
                    + " event:" + event)
            // A null listener is wrapped as well, in which case events are silently dropped.
            listener?.onReceiveEvent(code, arg)
        }
    }

    /**
     * 设置播放器事件
     *
     * @param eventListener 事件监听
     */
    override fun setOnPlayerEventListener(eventListener: PlayerEventListener?) {
        // Afterwards listener is never null, even when null is passed, so every later listener?.
        // call reaches the wrapper.
        listener = EventListenerWrapper(eventListener)
    }

    /**
     * 设置数据源
     *
     * @param dataSource    数据源
     * @param startPosition 初始位置
     */
    override fun setDataSource(dataSource: String?, startPosition: Long?) {
        // Clearing these first makes onPrepared fire again for the new source and keeps start
        // from acting before preparation.
        playerInfo.isPrepared = false
        playerInfo.isCompletion = false
        // A null or empty previous source counts as none, so resetEngine runs only when one source
        // replaces another.
        val hasDataSource: Boolean = playerInfo.dataSource?.isNotEmpty() ?: false
        // 如果已经有播放链接
        if (hasDataSource) {
            // 就是换链接了，需要重置
            resetEngine()
        }
        playerInfo.dataSource = dataSource
        // 每次新设置链接的时候，都需要重置缓存状态
        stats.reset()
        // 如果有，就设置开始位置，没有就设置为-1
        playerInfo.startPosition = startPosition ?: -1
        // 准备引擎
        prepareEngine(dataSource)
    }

    /** 获取当前播放位置 */
    abstract val playerPosition: Long

    /** 获取视频总时长 */
    abstract val playerDuration: Long

    /** 获取引擎当前倍速值 */
    abstract val engineSpeed: Float

    /**
     * 准备引擎
     *
     * @param dataSource
     */
    abstract fun prepareEngine(dataSource: String?)

    /**
     * 释放引擎
     */
    abstract fun releaseEngine()

    /**
     * 定位引擎
     *
     * @param msec
     */
    abstract fun seekEngine(msec: Long)

    /**
     * 暂停引擎
     */
    abstract fun pauseEngine()

    /**
     * 重置引擎
     */
    abstract fun resetEngine()

    /**
     * 启动引擎播放
     */
    abstract fun play()

    /**
     * 应用当前倍速值
     */
    abstract fun applyPlayerSpeed(speed: Float)

    /** 获取当前倍速值 */
    open fun getPlayerSpeed(): Float {
        // When speed is unsupported, the engine is never asked and 1.0 is reported.
        return if (isSpeedSupported()) engineSpeed else 1.0f
    }

    /**
     * 获取视频可访问的总时长：主要用于当前的网速下，可以播放的总时长
     */
    override val availableDuration: Long
        get() = stats.availableDuration()

    /**
     * 是否支持倍速播放
     *
     * @return true 支持倍速播放反之不支持
     */
    open fun isSpeedSupported(): Boolean  = true

    /**
     * 是否正在定位
     */
    open fun isSeeking(): Boolean = playerInfo.isSeeking

    /**
     * 是否为直播
     */
    open fun isLive(): Boolean = false

    /**
     * 缓冲中过程不处理任何
     */
    fun setBuffering(buffering : Boolean) {
        // Only real changes are reported, so repeated calls with the same value send nothing. Any
        // change also ends the seeking state.
        if (playerInfo.isBuffering != buffering) {
            playerInfo.isBuffering = buffering
            playerInfo.isSeeking = false
            // 回调加载状态
            listener?.onReceiveEvent(if (buffering) 1005 else 1006, null)
        }
    }

    /**
     * 回调缓冲进度
     *
     * @param percent 缓冲进度
     */
    fun notifyBufferingUpdate(percent: Int) {
        // The percent is passed as the event argument under code 1004.
        listener?.onReceiveEvent(1004, percent)
    }

    /**
     * 已完成
     */
    fun onCompletion() {
        // Guards against a second completion, for example from both the timer and the subclass, so
        // 1003 and 1001 are sent once per play-through.
        if (!playerInfo.isCompletion) {
            playerInfo.isCompletion = true
            // 回调播放进度100%
            listener?.onReceiveEvent(1003, duration)
            // 回调播放完成
            listener?.onReceiveEvent(1001, null)
            // With looping, start sees isCompletion set, clears it and calls seekTo(0), so
            // seekTo's own completion branch is not taken.
            if (isLooping()) {
                start()
            }
        }
    }

    /**
     * 已准备完成
     */
    fun onPrepared() {
        // Reports readiness once per source, because setDataSource resets isPrepared.
        if (!playerInfo.isPrepared) {
            playerInfo.isPrepared = true
            listener?.onReceiveEvent(1000, null)
            // A pending start position wins over autoplay. After setDataSource(url, 30000) the
            // player seeks to 30000, and the reset to -1 lets the timer run again. Null or 0 means
            // no seek.
            if (playerInfo.startPosition > 0) {
                seekTo(playerInfo.startPosition)
                playerInfo.startPosition = -1
            } else if (playerInfo.isForeground && resumeAfterSeek) {
                // Autoplays only in the foreground and only when the constructor allowed it.
                start()
            }
        }
    }

    /**
     * 在前台
     */
    open fun onForeground() {
        // Must be set before start so that onPrepared and later calls see the player as visible.
        playerInfo.isForeground = true
        // Focus tracking is active only while in the foreground; onPause removes it.
        setAudioFocusChangeListener(true)
        // Resumes only if the last pause kept autoResume and the video has not finished.
        if (playerInfo.autoResume && !playerInfo.isCompletion) {
            start()
        }
    }

    /**
     * 跳转完成后继续播放
     */
    fun restartAfterSeek() {
        // 跳转之后重新保存位置
        savedPosition = currentPosition
        // Clears the flag that blocks both the timer and further seeks.
        playerInfo.isSeeking = false
        listener?.onReceiveEvent(1002, null)
        // If the video is not prepared, start returns at once. Otherwise it goes through
        // startPlayback, which restarts the timer.
        start()
    }

    /**
     * 回调播放时间变化
     *
     * @param time 播放时间
     */
    fun notifyTimeChanged(time: Long) {
        // 回调时间变化
        listener?.onReceiveEvent(1003, time)
    }

    /**
     * 刷新新的倍速
     */
    fun refreshSpeed() {
        // Reapplies the stored speed through setSpeed, which only takes effect while prepared and
        // playing, then reports 1009.
        setSpeed(playerInfo.speed)
        // 回调视频第一帧渲染完成
        listener?.onReceiveEvent(1009, null)
    }

    /**
     * 播放相关配置
     */
    fun startPlayback() {
        // Nothing below runs unless the core reports ready = true.
        core.prepare(object : PlaybackCore.ReadyListener {
            override fun onReady(ready: Boolean) {
                if (!ready) {
                    return
                }
                // Being ready to play makes a later onForeground resume playback.
                playerInfo.autoResume = true
                // Called once core.prepare reports ready, before the 1007 event goes out.
                stats.release()
                listener?.onReceiveEvent(1007, null)
                if (autoStart) {
                    // The progress timer runs only when the constructor enabled it.
                    handler.sendEmptyMessage(1)
                }
                // 倍速和引擎当前倍速不一致时，需要重新设置倍速
                if (playerInfo.speed != engineSpeed) {
                    // A speed chosen while paused or unprepared is pushed to the engine here.
                    applyPlayerSpeed(playerInfo.speed)
                }
                // Playback restarted, so earlier focus losses no longer block resuming on focus
                // gain.
                transientFocusLost = false
                focusLost = false
                playerInfo.isSeeking = false
                // The subclass hook runs last, after the flags and speed are settled.
                play()
            }
        })
    }

    /**
     * 开始播放
     */
    override fun start() {
        // 播放器是否准备好了
        val isPrepared: Boolean = playerInfo.isPrepared
        // Calling start before preparation is a no-op; onPrepared may start later.
        if (!isPrepared) {
            return
        }
        // 是否播放完了，如果播放完了，就需要重新播放
        val isCompletion: Boolean = playerInfo.isCompletion
        // A finished video is rewound instead of restarted in place.
        if (isCompletion) {
            //当播放完成后执行start从头开始播放
            playerInfo.isCompletion = false
            // 重置播放位置
            seekTo(0)
        } else {
            // 播放相关配置
            startPlayback()
        }
    }

    /**
     * 暂停播放
     *
     * @param updateAutoResume
     */
    override fun pause(updateAutoResume: Boolean) {
        // 未准备好时不处理
        if (!playerInfo.isPrepared) {
            // Pausing an unprepared player changes nothing, including autoResume.
            return
        }
        // onPause passes the current value, so going to the background keeps the resume choice
        // made earlier.
        playerInfo.autoResume = updateAutoResume
        // The engine pauses before the timer stops. A tick already being handled may still send
        // one more position.
        pauseEngine()
        // 停止进度定时器
        handler.removeMessages(1)
        stats.pause()
        listener?.onReceiveEvent(1008, null)
        // This also stops a later focus gain from resuming playback on its own.
        focusLost = true
    }

    /**
     * 获取当前播放位置
     */
    override val currentPosition: Long
        get() = if (playerInfo.isPrepared) playerPosition else 0L

    /**
     * 获取视频总时长
     */
    override val duration: Long
        get() = if (playerInfo.isPrepared) playerDuration else 0L

    /**
     * 进入后台模式
     */
    override fun onPause() {
        // Clearing this keeps onPrepared from autoplaying while in the background.
        playerInfo.isForeground = false
        // Passes the current autoResume value, so the earlier choice survives the trip to the
        // background.
        pause(playerInfo.autoResume)
        // Stops listening for focus changes while in the background.
        setAudioFocusChangeListener(false)
    }

    /**
     * 释放播放器引擎
     */
    override fun release() {
        // 停止进度定时器
        handler.removeMessages(1)
        // 释放播放引擎
        core.release()
        // The core is released before the engine.
        releaseEngine()
    }

    /**
     * 定位指定位置播放
     *
     * @param msec 指定位置
     */
    override fun seekTo(msec: Long) {
        // 进行跳转的条件，必须是准备成功的状态下
        // A seek is ignored while another one is pending. isSeeking is cleared by
        // restartAfterSeek, setBuffering and startPlayback.
        if (playerInfo.isPrepared && !playerInfo.isSeeking) {
            playerInfo.isSeeking = true
            // 定位对应位置
            seekEngine(msec)
            // 如果处于完成状态，就需要重新播放
            if (playerInfo.isCompletion) {
                // 播放相关配置
                startPlayback()
                // Cleared after startPlayback, so its ready callback still sees the finished state
                // if it runs first.
                playerInfo.isCompletion = false
            }
        }
    }

    /**
     * 设置倍速
     *
     * @param speed 倍速值
     */
    override fun setSpeed(speed: Float) {
        // 是否支持设置倍速
        if (isSpeedSupported()) {
            // The value is stored even when it cannot be applied yet; startPlayback applies it if
            // it differs from engineSpeed.
            playerInfo.speed = speed
            // 只有准备好，并且在播放中设置才有效
            if (playerInfo.isPrepared && isPlaying) {
                // The change is sent to the engine at once only while prepared and playing.
                applyPlayerSpeed(speed)
            }
        }
    }

    /**
     * 设置音频焦点改变监听器
     *
     * @param open
     */
    override fun setAudioFocusChangeListener(open: Boolean) {
        // A null listener turns focus tracking off; the same lazily created listener is reused
        // each time it is turned on.
        core.setOnAudioFocusChangeListener(if (open) audioFocusListener else null)
    }

    /**
     * 获取当前数据源
     */
    open fun getDataSource(): String? {
        // Returns the source from the last setDataSource call, or null before the first one.
        return playerInfo.dataSource
    }
}
