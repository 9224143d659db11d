package app.player.core

import android.view.Surface

/**
 * <pre>
 *     desc   : 视图播放器
 * </pre>
 */
interface SurfacePlayer : Player {

    /**
     * 设置显示
     *
     * @param surface
     */
    fun setSurface(surface: Surface?)
}
