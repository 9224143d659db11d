/*
 * The partner-app download screen behind Router.openDownloadDetail (/mod_download/detail), opened
 * for a home link whose partner app is not installed: its button downloads the "file_url" extra
 * and hands the apk to the installer (ApkDownload, as the update screen does).
 */
package com.velrevex.mod.download

import android.os.Bundle
import android.view.View
import com.velrevex.common.R
import com.velrevex.common.ui.base.BaseActivity

class DownloadDetailActivity : BaseActivity(R.layout.download_activity_detail) {

    override fun useFocusHandler(): Boolean = false

    override fun initViews(savedInstanceState: Bundle?) {
        val fileUrl = intent.getStringExtra("file_url")
        val download = ApkDownload(this, findViewById(R.id.tv_tips))
        findViewById<View>(R.id.tv_confirm).setOnClickListener {
            download.start(fileUrl, fileUrl.orEmpty().substringAfterLast('/'))
        }
    }
}
