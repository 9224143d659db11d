/*
 * Saves the selected eye-protection span: a non-null TimeSpan stores its millis as the duration,
 * and null clears the setting.
 */
package com.velrevex.mod.user.ui.eyeprotect

import androidx.lifecycle.Observer
import app.user.duration.TimeSpan
import app.util.DurationUtils

object ProtectTimeObserver : Observer<TimeSpan?> {
    override fun onChanged(it: TimeSpan?) {
        it?.let {
            DurationUtils.getInstance().setDuration(it.millis)
        } ?: DurationUtils.getInstance().clear()
    }
}
