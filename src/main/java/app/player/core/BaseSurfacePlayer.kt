package app.player.core

import android.content.Context

/**
 * <pre>
 *     desc   : 播放器表面基类
 * </pre>
 */
abstract class BaseSurfacePlayer(
    context: Context,
    /** 开始播放后是否启动进度定时器 */
    autoStart: Boolean = true,
    /** 准备完成后在前台时是否自动播放 */
    resumeAfterSeek: Boolean = true
) : BasePlayer(context, autoStart, resumeAfterSeek), SurfacePlayer
