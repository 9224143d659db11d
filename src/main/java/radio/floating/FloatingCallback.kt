package radio.floating

/**
 * 悬浮窗回调
 */
interface FloatingCallback {
    /**
     * 播放状态切换回调
     */
    fun onPlayToggled(playing: Boolean)

    /**
     * 点击了封面
     */
    fun onCoverClicked()

    /**
     * 点击了关闭按钮
     */
    fun onCloseClicked()
}
