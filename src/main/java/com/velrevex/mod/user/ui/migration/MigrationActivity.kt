/*
 * Shows an account-migration notice screen. On start it fetches the member protocol text into a
 * WebView, and the confirm button submits the account upgrade only when the agreement checkbox is
 * ticked. A successful upgrade refreshes user info through AppViewModel, and only then shows a tip
 * dialog whose ensure button closes the activity. Both requests run on the IO scheduler, deliver
 * on the main thread and are bound to the activity lifecycle. Server errors show as toasts after
 * the base observer's own handling. Tapping the protocol text opens the agreement page through the
 * shared ProtocolLinkClickListener.
 */
package com.velrevex.mod.user.ui.migration

import android.os.Build
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import app.channel.ChannelConfig
import app.dialog.TipDialog
import app.ads.getStringRes
import base.lib.core.ext.setVisible
import app.network.ApiFactory
import app.net.error.ApiException2
import app.rx.util.RxSchedulers
import app.util.DialogFactory
import app.focus.FocusHandlerManager
import com.velrevex.common.bean.Protocol
import com.velrevex.common.network.base.BaseEntity
import com.velrevex.common.network.base.EntityObserver
import com.velrevex.common.ui.base.BaseActivity
import com.velrevex.common.viewmodel.AppViewModel
import com.velrevex.mod.user.R

class MigrationActivity : BaseActivity(R.layout.user_activity_migration_notice) {
    override fun shouldAddBackButton(): Boolean = true
    override fun useFocusHandler(): Boolean = true

    /**
     * Built lazily, so the dialog is created only when the upgrade and the user-info refresh have
     * both succeeded. Cancel does nothing and leaves the screen open.
     */
    private val dialog: TipDialog by lazy {
        DialogFactory.createTipDialog(
            this,
            getStringRes(R.string.user_string_account_migration_success),
            getStringRes(R.string.user_string_start_study),
            object : TipDialog.ButtonListener {
                override fun onEnsure(dialog: TipDialog) {
                    finish()
                }

                override fun onCancel(dialog: TipDialog) {
                }
            }
        )
    }

    override fun initViews(savedInstanceState: Bundle?) {
        loadMemberProtocol()
        findViewById<Button>(R.id.bt_confirm).setOnClickListener {
            // The checkbox is read on every click, so unticking it after an attempt still blocks
            // the next submission.
            val selected = findViewById<CheckBox>(R.id.cb_agree).isChecked
            if (!selected) {
                showErrorToast(getStringRes(R.string.user_string_migration_protocol_agree))
                return@setOnClickListener
            }
            submitMigration()
        }
        findViewById<TextView>(R.id.tv_protocol).setOnClickListener(ProtocolLinkClickListener)
    }

    private fun loadMemberProtocol() {
        ApiFactory.getMainService()
            .getProtocol("member_protocol")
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
                    // A null data payload leaves the WebView hidden, because setupWebView is the
                    // only place that makes it visible.
                    entity.data?.let { protocol ->
                        setupWebView()
                        findViewById<TextView>(R.id.tv_title).text = protocol.remark
                        val content = protocol.value
                        // The title is already set at this point. An empty or null body stops
                        // before loading, which leaves the WebView visible but blank.
                        if (content.isNullOrEmpty()) {
                            return@let
                        }
                        findViewById<WebView>(R.id.web_view).apply {
                            // The HTML string is loaded directly with a null base URL and rendered
                            // as UTF-8, with no page fetched.
                            loadDataWithBaseURL(null, content, "text/html", "utf-8", null)
                        }
                    }
                }
            })
    }

    private fun setupWebView() {
        findViewById<WebView>(R.id.web_view).apply {
            setBackgroundColor(resources.getColor(R.color.transparent))
            setVisible(true)
            settings?.run {
                javaScriptEnabled = true
                // Mixed content is always allowed only above API 21. On API 21 and below the
                // platform default stays in place.
                if (Build.VERSION.SDK_INT > 21) {
                    mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                }
                defaultTextEncodingName = "utf-8"
                pluginState = WebSettings.PluginState.ON
                domStorageEnabled = true
                loadWithOverviewMode = true
            }
        }
        // Focus placement depends on the channel. Debug builds move focus to the checkbox after
        // 200 ms and release this activity from FocusHandlerManager. Other builds only mark the
        // confirm button as selected.
        if (ChannelConfig.isDebug()) {
            findViewById<CheckBox>(R.id.cb_agree).postDelayed(object : Runnable {
                override fun run() {
                    findViewById<CheckBox>(R.id.cb_agree).requestFocus()
                    FocusHandlerManager.getDefault().releaseActivity(this@MigrationActivity)
                }
            }, 200)
        } else {
            findViewById<Button>(R.id.bt_confirm).run {
                this.isSelected = true
            }
        }
    }

    private fun submitMigration() {
        ApiFactory.getMainService()
            .userAccountUpgrade()
            .compose(RxSchedulers.ioToMainTransformer())
            .`as`(bindLifecycle())
            .subscribe(object : EntityObserver<BaseEntity<Any>>(this, true) {
                override fun onServerError(ex: ApiException2?) {
                    super.onServerError(ex)
                    showToast(ex?.message)
                }

                override fun onSuccess(t: BaseEntity<Any>?) {
                    // The dialog is shown only from fetchUserInfo's success callback, so it
                    // appears after the refreshed user info has arrived.
                    AppViewModel.getInstance().fetchUserInfo(onSuccess = {
                        dialog.show()
                    })
                }
            })
    }
}
