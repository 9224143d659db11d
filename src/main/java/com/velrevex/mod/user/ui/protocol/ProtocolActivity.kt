/*
 * Activity that shows five protocol tabs and the selected protocol's HTML text. Tab buttons select
 * through the binding's click handler, and focusing a button clicks it, so both touch and focus
 * navigation reach selectTab. selectTab marks the tab; loadProtocol then fetches the text once per
 * tab, caches it by tab view and renders it into tvContent. The last tab is shown only when the
 * user-info and channel checks in initView allow it.
 */
package com.velrevex.mod.user.ui.protocol

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import app.channel.ChannelConfig
import base.lib.core.ext.setVisible
import app.network.ApiFactory
import app.net.error.ApiException2
import app.rx.util.RxSchedulers
import com.velrevex.common.bean.Protocol
import com.velrevex.common.network.base.BaseEntity
import com.velrevex.common.network.base.EntityObserver
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity
import com.velrevex.common.viewmodel.AppViewModel
import com.velrevex.mod.user.R
import com.velrevex.mod.user.databinding.UserActivityProtocolBinding

class ProtocolActivity : BaseViewBindingActivity<UserActivityProtocolBinding>(R.layout.user_activity_protocol) {
    /**
     * Built on first access, after the binding exists. The background depends on isDebug, and the
     * focus listener turns gaining focus into a click.
     */
    private val tabViewsLazy = lazy {
        listOf(
            binding.btPrivacy,
            binding.btUserProtocol,
            binding.btVipProtocol,
            binding.btChildrenPrivacy,
            binding.btMigration
        ).apply {
            forEach {
                it.setBackgroundResource(
                    if (ChannelConfig.isDebug)
                        R.drawable.user_selector_protocol_button_tv
                    else
                        R.drawable.user_selector_protocol_button_hd
                )
                it.setOnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) v.performClick()
                }
            }
        }
    }
    private val tabViews get() = tabViewsLazy.value

    private val contentCacheLazy = lazy { mutableMapOf<TextView, String>() }
    private val contentCache get() = contentCacheLazy.value

    /**
     * Index of the tab shown first, filled from the position intent extra by the Autowired
     * injector.
     */
    var position: Int = 0

    override fun shouldAddBackButton(): Boolean = true

    override fun useFocusHandler(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        val view = tabViews[position]

        //如果是tv使用requestFocus()，如果是非TV版本使用selectTab()
        if (ChannelConfig.isDebug) {
            // With isDebug set, focusing the tab triggers performClick, which reaches selectTab
            // through the click handler registered below. The posted call runs after that
            // registration.
            view.post { view.requestFocus() }
        } else {
            selectTab(view)
        }
        binding.setOnClick(View.OnClickListener { v -> selectTab(v as TextView) })
        binding.viewScroll.apply {
            setOnFocusChangeListener { _, hasFocus -> setScrollbarFadingEnabled(!hasFocus) }
        }
        // Missing user info and a null isShowUpgradeProtocol both count as false.
        val gradeChecked = AppViewModel.instance.userInfoLiveData.value?.let {
            it.isShowUpgradeProtocol ?: false
        } ?: false
        // Example: with isShowUpgradeProtocol true, a failed grade check and product code "1", the
        // tab is visible. With gradeChecked false it stays hidden whatever the channel checks
        // return.
        binding.btMigration.setVisible(
            (gradeChecked && (ChannelConfig.isGradeCheckPassed() || ChannelConfig.getProductCode() == "1"))
        )
    }

    /**
     * 获取协议内容
     */
    private fun loadProtocol(name: String, view: TextView) {
        // The let block ends in an assignment, so it yields Unit and the run branch executes only
        // on a cache miss.
        contentCache[view]?.let {
            binding.viewScroll.scrollTo(0, 0)
            binding.tvContent.text = Html.fromHtml(contentCache[view])
        } ?: kotlin.run {
            // The request passes only the protocol name. A non-null value is cached and the
            // recursive call then renders it; a null value leaves the content unchanged.
            ApiFactory.getMainService()
                .getProtocol(name)
                .compose(RxSchedulers.ioToMainTransformer())
                .`as`(bindLifecycle())
                .subscribe(object : EntityObserver<BaseEntity<Protocol>>(this, true) {
                    override fun onServerError(responseThrowable: ApiException2?) {
                        super.onServerError(responseThrowable)
                        showToast(responseThrowable?.message)
                    }

                    override fun onSuccess(result: BaseEntity<Protocol>?) {
                        result?.data?.value?.let {
                            contentCache[view] = it
                            loadProtocol(name, view)
                        }
                    }
                })
        }
    }

    private fun selectTab(view: TextView) {
        tabViews.forEach {
            val isSelected = (view == it)
            it.isSelected = isSelected
            if (isSelected) {
                // Pressing left from the content moves focus back to the selected tab.
                binding.viewScroll.setNextFocusLeftId(view.id)
            }
        }
        when (view) {
            tabViews[0] -> {
                //用户隐私协议
                loadProtocol("privacy", view)
            }

            tabViews[1] -> {
                //用户协议
                loadProtocol("user_protocol", view)
            }

            tabViews[2] -> {
                //会员协议
                loadProtocol("vip_protocol", view)
            }

            tabViews[3] -> {
                loadProtocol("children_privacy", view)
            }

            tabViews[4] -> {
                loadProtocol("transfer", view)
            }
        }
    }
}
