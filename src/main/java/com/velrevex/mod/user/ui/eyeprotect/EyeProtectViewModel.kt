/*
 * Holds the selected eye-protection TimeSpan, starting from the stored duration and changing as
 * the user toggles spans.
 */
package com.velrevex.mod.user.ui.eyeprotect

import androidx.lifecycle.MutableLiveData
import app.user.duration.TimeSpan
import app.util.DurationUtils
import com.velrevex.common.ui.base.mvvm.BaseViewModel

class EyeProtectViewModel : BaseViewModel() {
    val timeData: MutableLiveData<TimeSpan?> by lazy { MutableLiveData<TimeSpan?>() }

    /**
     * Restores the selection by comparing the stored duration with each TimeSpan's millis; with no
     * match the value stays null.
     */
    init {
        TimeSpan.values().forEach {
            if (it.millis == DurationUtils.getInstance().duration) {
                timeData.value = it
            }
        }
    }

    fun selectProtectTime(time: TimeSpan) {
        // Works as a toggle, so MIN_20 followed by MIN_20 gives null, while MIN_20 followed by
        // MIN_40 gives MIN_40.
        timeData.value = if (timeData.value == time) null else time
    }
}
