/*
 * Requests storage or audio permissions at most once per period, showing an explanation dialog
 * beside the system request and storing the request time in preferences.
 */
package app.util

import android.Manifest
import app.ads.getStringRes
import app.util.DataUtils.isOver7Days as isExpired
import app.util.DataUtils.isToday
import app.util.PrefsUtil.getByExample
import app.util.PrefsUtil.put
import com.velrevex.common.R
import com.velrevex.common.ui.base.BaseActivity

object PermissionHelper {

    fun requestStoragePermission(activity: BaseActivity) {
        // Passes always=true so a toast is shown when the request is skipped as too recent.
        showStoragePermission(activity, getStringRes(R.string.common_get_file_storage_permission_explain), true)
    }

    fun requestAudioPermission(activity: BaseActivity) {
        if (!PermissionUtil.lacksPermission(activity, Manifest.permission.RECORD_AUDIO)) return
        // The stored time defaults to 0 when no request has been recorded.
        val lastTime = getByExample("last_record_audio_permission", 0L) as Long
        // Limits the audio request and its dialog to once per day.
        if (isToday(lastTime)) return
        PermissionUtil.requestAudioPermissions(activity)
        activity.showTextDialog(getStringRes(R.string.common_audio_permission_explain))
        // Records the time only after the request and dialog were triggered.
        put("last_record_audio_permission", System.currentTimeMillis())
    }

    fun showStoragePermission(activity: BaseActivity, explain: String, always: Boolean) {
        if (!PermissionUtil.lacksStoragePermission(activity)) return
        val lastTime = getByExample("last_storage_permission", 0L) as Long
        // Re-requests only when the stored time counts as expired; otherwise the request is
        // skipped and, when always is true, a toast says the permission is missing.
        if (isExpired(lastTime)) {
            PermissionUtil.requestStoragePermissions(activity)
            activity.showTextDialog(explain)
            put("last_storage_permission", System.currentTimeMillis())
        } else if (always) {
            ToastUtils.show(activity, getStringRes(R.string.common_storage_permission_lose_tips))
        }
    }
}
