/*
 * Contract through which the casting service reports search results, play outcomes, connection
 * changes, the device chosen for playback and whether a search is running.
 */
package app.zenleren.util

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo

interface CastScreenListener {

    /**
     * 搜索设备
     *
     * @param deviceList 设备列表
     * @param isSuccess  是否成功
     * @param message    失败提示信息
     */
    fun onBrowseResult(deviceList: List<LelinkServiceInfo?>?, isSuccess: Boolean, message: String?)

    /**
     * 播放给定链接资源
     *
     * @param device          目标设备
     * @param isSuccess       成功或者失败
     * @param message         失败提示信息
     */
    fun onPlayResult(device: LelinkServiceInfo?, isSuccess: Boolean, message: String?)

    /**
     * 连接状态改变
     *
     * @param device    目标设备
     * @param isConnect 是否连接
     */
    fun onConnectStateChanged(device: LelinkServiceInfo, isConnect: Boolean)

    /**
     * Called by play before any connection attempt, so the chosen device is reported even if the
     * connection later fails.
     */
    fun onDeviceSelected(device: LelinkServiceInfo)

    /**
     * True when a search starts, and false when it is stopped, returns a result or times out.
     */
    fun onBrowsingChanged(isBrowsing: Boolean)
}
