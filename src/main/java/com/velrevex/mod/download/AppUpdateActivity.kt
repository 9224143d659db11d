/*
 * The in-house app update screen behind Router.openAppUpdate (/mod_download/app_update and
 * /mod_download/app_update2). It shows the version and notes of the AppUpdate handed in the
 * "app_update" extra; the confirm key downloads the update's file and hands it to the installer
 * (ApkDownload, with the progress in the tip line). A forced update (isForceUpdate2) can't be left
 * with Back.
 */
package com.velrevex.mod.download

import android.os.Bundle
import android.widget.TextView
import com.velrevex.common.BR
import com.velrevex.common.R
import com.velrevex.common.bean.AppUpdate
import com.velrevex.common.databinding.DialogAppUpdateBinding
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity
import java.io.File

class AppUpdateActivity : BaseViewBindingActivity<DialogAppUpdateBinding>(R.layout.dialog_app_update) {

    val appUpdate: AppUpdate? by lazy { intent.getParcelableExtra<AppUpdate>("app_update") }

    private val apkDownload by lazy { ApkDownload(this, findViewById<TextView>(R.id.tv_tips)) }

    /**
     * The downloaded apk, set once its download has finished.
     */
    val apkFile: File? get() = apkDownload.apkFile

    override fun useFocusHandler(): Boolean = false

    override fun shouldCheckSecurity(): Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        binding.setVariable(BR.appUpdate, appUpdate)
        binding.setOnClick { apkDownload.start(appUpdate?.fileurl, "update_${appUpdate?.vcode}.apk") }
        binding.root.requestFocus()
    }

    override fun onBackPressed() {
        if (appUpdate?.isForceUpdate2() != true) super.onBackPressed()
    }
}
