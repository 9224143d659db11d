/*
 * Shared click listener that asks the casting SDK singleton to lower the volume.
 */
package app.castscreen.ui

import android.view.View
import com.hpplay.sdk.source.api.LelinkSourceSDK

internal val VolumeDownClick = View.OnClickListener {
    LelinkSourceSDK.getInstance().subVolume()
}
