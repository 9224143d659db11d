/*
 * Shared click listener that asks the casting SDK singleton to raise the volume.
 */
package app.castscreen.ui

import android.view.View
import com.hpplay.sdk.source.api.LelinkSourceSDK

internal val VolumeUpClick = View.OnClickListener {
    LelinkSourceSDK.getInstance().addVolume()
}
