/*
 * Shared listener that toggles playback according to the button's selected state.
 */
package app.castscreen.ui

import android.view.View
import com.hpplay.sdk.source.api.LelinkSourceSDK

internal val PlayPauseClick = View.OnClickListener {
    // Stays disabled until the player's start or pause callback re-enables it.
    it.isEnabled = false
    if (it.isSelected) {
        //播放中，点击暂停
        LelinkSourceSDK.getInstance().pause()
    } else {
        //暂停中，点击播放
        LelinkSourceSDK.getInstance().resume()
    }
}
