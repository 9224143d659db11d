/*
 * Shows the pending upgrade reported by Bugly's Beta module (version, size, publish time and
 * release notes) and starts the download when the user confirms. The screen cannot be closed by
 * touching outside it or by pressing Back. The companion object starts the download, registers a
 * listener and routes every download state change through setDownloadState, so the download does
 * not depend on this activity staying open.
 */
package com.velrevex.common.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import app.util.PriceFormatter
import app.util.ScreenUtils2
import com.tencent.bugly.beta.Beta
import com.tencent.bugly.beta.download.DownloadListener
import com.tencent.bugly.beta.download.DownloadTask
import com.velrevex.common.R
import com.velrevex.common.ui.base.BaseActivity
import java.text.SimpleDateFormat

class UpgradeActivity : BaseActivity(R.layout.common_activity_upgrade) {

    override fun useFocusHandler(): Boolean {
        return false
    }

    override fun shouldCheckSecurity(): Boolean {
        return false
    }

    @SuppressLint("SimpleDateFormat")
    override fun initViews(savedInstanceState: Bundle?) {
        setFinishOnTouchOutside(false)
        val info = Beta.getUpgradeInfo()
        // With no upgrade info nothing is filled in and the upgrade button gets no click handler.
        if (info != null) {
            findViewById<TextView>(R.id.tv_version).text =
                String.format(getString(R.string.common_string_upgrade_version), info.versionName)
            findViewById<TextView>(R.id.tv_size).text = String.format(
                getString(R.string.common_string_upgrade_size),
                formatSize(info.fileSize)
            )
            findViewById<TextView>(R.id.tv_date).text =
                String.format(
                    getString(R.string.common_string_upgrade_time),
                    PriceFormatter.formatDate(info.publishTime, SimpleDateFormat("yyyy-MM-dd HH:mm"))
                )
            val remark = findViewById<TextView>(R.id.tv_remark)
            remark.text = info.newFeature
            // Posted so the window is resized to the screen's full width and height after the
            // remark text has been laid out.
            remark.post {
                val set: WindowManager.LayoutParams = window.attributes
                set.width = ScreenUtils2.getScreenWidth(context)
                set.height = ScreenUtils2.getScreenHeight(context)
                window.attributes = set
            }
            // The activity finishes before the download starts; the companion function does not
            // need this instance.
            findViewById<Button>(R.id.bt_upgrade).setOnClickListener {
                showErrorToast("已转入后台下载")
                finish()
                startUpgradeDownload()
            }
        }
    }

    /**
     * Consumes Back presses so that leaving this screen goes through the upgrade button.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    @SuppressLint("DefaultLocale")
    fun formatSize(size: Long): String {
        // Converts bytes to megabytes with two decimals in the default locale; for example,
        // 5242880 becomes "5.00M".
        val sizeMB = String.format("%.2f", size / 1024f / 1024f)
        return "${sizeMB}M"
    }

    companion object {
        fun setDownloadState(downloading: Boolean) {
            applyDownloadState(downloading)
        }

        private fun applyDownloadState(downloading: Boolean) {
        }

        private class UpgradeDownloadListener : DownloadListener {
            override fun onReceive(task: DownloadTask?) {
                // Reports downloading only when the task is non-null and its status equals 2;
                // completion and failure always report false.
                setDownloadState(task != null && task.status == 2)
            }

            override fun onCompleted(task: DownloadTask?) {
                setDownloadState(false)
            }

            override fun onFailed(task: DownloadTask?, code: Int, extInfo: String?) {
                setDownloadState(false)
            }
        }

        /**
         * The state is set to downloading before Beta starts, and the listener is registered only
         * after startDownload is called.
         */
        fun startUpgradeDownload() {
            setDownloadState(true)
            Beta.startDownload()
            Beta.registerDownloadListener(UpgradeDownloadListener())
        }
    }
}
