/*
 * Starts activities from the context returned by get() and shows a toast when the launch throws.
 */
package app.util

import android.content.Intent
import app.ads.getStringRes
import app.util.AppContext.get
import app.util.Logger.logDebug
import com.velrevex.common.R

object IntentUtils {
    fun startIntent(intent: Intent) {
        try {
            // NEW_TASK is needed because the launch is not made from an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            get().startActivity(intent)
        } catch (e: Exception) {
            // Any exception, not only a missing handler, ends here with the not-found toast.
            showNotFoundToast()
            logDebug("InvokeUtils", e.message)
        }
    }

    fun showNotFoundToast() {
        ToastUtils.show(get(), getStringRes(R.string.common_app_not_found))
    }
}
