package radio.floating

import android.graphics.Bitmap

/**
 * 悬浮窗状态
 */
class FloatingState {
    /**
     * 悬浮窗封面图片
     */
    var coverBitmap: Bitmap? = null

    /**
     * 悬浮窗x坐标
     */
    var locationX: Float? = null

    /**
     * 悬浮窗y坐标
     */
    var locationY: Float? = null

    /**
     * 悬浮窗停留在屏幕边缘
     */
    var gravity: Int? = null

    /**
     * 封面旋转角度
     */
    var rotation: Float? = null

    /**
     * 是否正在播放
     */
    var isPlaying: Boolean = false
}
