/*
 * Abstract protocol viewer whose tabs each load one protocol text by name. Subclasses must set
 * tabViewsLazy, contentCacheLazy and onProtocolLoaded before initView runs, because these lateinit
 * fields are read there and in selectTab. selectTab marks the chosen tab and calls loadProtocol.
 * loadProtocol fetches the text once per tab, caches it keyed by the tab view and passes it to
 * onProtocolLoaded.
 */
package com.velrevex.mod.user.ui.protocol

import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.channel.ChannelConfig
import app.network.ApiFactory
import app.net.error.ApiException2
import app.rx.util.RxSchedulers
import com.velrevex.common.bean.Protocol
import com.velrevex.common.network.base.BaseEntity
import com.velrevex.common.network.base.EntityObserver
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity

abstract class BaseProtocolActivity<VB : ViewDataBinding> protected constructor() :
    BaseViewBindingActivity<VB>(0, false) {
    /**
     * Index into tabViews of the tab that is opened first.
     */
    var position: Int = 0

    lateinit var tabViewsLazy: Lazy<List<TextView>>
    val tabViews: List<TextView> get() = tabViewsLazy.value
    lateinit var contentCacheLazy: Lazy<MutableMap<TextView, String>>
    val contentCache: MutableMap<TextView, String> get() = contentCacheLazy.value
    lateinit var onProtocolLoaded: (String?) -> Unit

    override fun shouldAddBackButton(): Boolean = true

    override fun useFocusHandler(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        val view = tabViews[position]

        //如果是tv版本，延迟获取焦点，否则直接选中
        if (ChannelConfig.isDebug) {
            // When isDebug is set, the tab is only focused, after layout through post, and
            // selectTab is not called here.
            view.post { view.requestFocus() }
        } else {
            selectTab(view)
        }

        scrollView?.let {
            // Scrollbars stay visible while the scroll view holds focus and fade again once it
            // loses focus.
            it.setOnFocusChangeListener { _, hasFocus -> it.setScrollbarFadingEnabled(!hasFocus) }
        }
    }

    abstract val scrollView: ScrollView?

    /**
     * 获取协议内容
     */
    private fun loadProtocol(name: String, view: TextView) {
        // On a cache miss the request includes the product code. On success the text is stored and
        // loadProtocol calls itself, which now takes the cached branch. A null value stores
        // nothing, so no callback fires.
        if (contentCache[view] == null) {
            ApiFactory.getMainService()
                .getProtocol(name, productId = ChannelConfig.getProductCode())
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
        } else {
            scrollView?.scrollTo(0, 0)
            onProtocolLoaded(contentCache[view])
        }
    }

    fun selectTab(button: TextView) {
        tabViews.forEach { view: TextView ->
            val isSelected = (button == view)
            view.isSelected = isSelected
            if (isSelected) {
                // Pressing left from the content moves focus back to the selected tab.
                scrollView?.nextFocusLeftId = button.id
            }
        }
        // Each comparison indexes tabViews directly, so the list needs as many entries as are
        // checked before a match, up to four.
        if (button == tabViews[0]) {
            loadProtocol("privacy", button)
        } else if (button == tabViews[1]) {
            loadProtocol("user_protocol", button)
        } else if (button == tabViews[2]) {
            loadProtocol("vip_protocol", button)
        } else if (button == tabViews[3]) {
            loadProtocol("children_privacy", button)
        }
    }
}
