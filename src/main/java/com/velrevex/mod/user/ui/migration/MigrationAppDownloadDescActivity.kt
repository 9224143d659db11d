/*
 * Shows where to download the app after account migration and lets the user copy that download
 * link. On start it fills the contact tip from cached service info, then fetches the upgrade
 * notice and stores its download field in downloadUrl. The copy button reads downloadUrl at click
 * time. Taps made before the request succeeds, or when the notice carries no link, therefore do
 * nothing.
 */
package com.velrevex.mod.user.ui.migration

import android.os.Bundle
import android.widget.TextView
import app.ads.getStringRes
import app.network.ApiFactory
import app.net.error.ApiException2
import app.rx.util.RxSchedulers
import app.util.ClipboardUtil
import com.velrevex.common.bean.Protocol
import com.velrevex.common.network.base.BaseEntity
import com.velrevex.common.network.base.EntityObserver
import com.velrevex.common.ui.base.BaseActivity
import com.velrevex.common.viewmodel.AppViewModel
import com.velrevex.mod.user.R

class MigrationAppDownloadDescActivity : BaseActivity(R.layout.user_activity_migration_app_download_desc) {
    override fun shouldAddBackButton(): Boolean = true
    override fun useFocusHandler(): Boolean = false

    /**
     * Null until loadUpgradeNotice succeeds with a non-null download value.
     */
    private var downloadUrl: String? = null

    override fun initViews(savedInstanceState: Bundle?) {
        val serviceInfo = AppViewModel.getInstance().servicesLiveData.value
        // servicesLiveData is read once here and not observed, so service info that arrives later
        // leaves the tip unchanged.
        if (serviceInfo != null) {
            findViewById<TextView>(R.id.tv_tips)
                .text = getStringRes(R.string.user_string_migration_service_contact) + serviceInfo.customerPhone
        }
        loadUpgradeNotice()

        findViewById<TextView>(R.id.tv_copy_url).setOnClickListener {
            if (downloadUrl.isNullOrEmpty()) {
                return@setOnClickListener
            }
            // The toast appears only when the clipboard utility reports that the copy succeeded.
            if (ClipboardUtil.copyToClipboard(application, downloadUrl)) {
                showErrorToast(getStringRes(R.string.user_string_already_copy_to_clipboard))
            }
        }
    }

    private fun loadUpgradeNotice() {
        ApiFactory.getMainService()
            .getProtocol("upgrade_notice")
            .compose(RxSchedulers.ioToMainTransformer())
            .`as`(bindLifecycle())
            .subscribe(object : EntityObserver<BaseEntity<Protocol>>(this, true) {
                override fun onServerError(ex: ApiException2?) {
                    super.onServerError(ex)
                    showToast(ex?.message)
                }

                override fun onSuccess(entity: BaseEntity<Protocol>?) {
                    if (entity == null) {
                        return
                    }
                    entity.data?.let { protocol ->
                        protocol.download?.let {
                            downloadUrl = it
                        }
                    }
                }
            })
    }
}
