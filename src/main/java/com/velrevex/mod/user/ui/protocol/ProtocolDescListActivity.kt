/*
 * Shows one of two protocol texts, chosen by a pair of buttons, fetching each text once from the
 * server and rendering it as HTML in a scrolling view. initView picks the starting button from
 * position. It calls selectButton directly, or, when ChannelConfig.isDebug() is true, focuses the
 * button so FocusClickListener turns that focus into a click. Every click goes through
 * selectButton, which marks the button selected and calls loadProtocol. loadProtocol reads
 * contentCache: on a miss it starts a request, and on a hit it scrolls to the top and shows the
 * text.
 */
package com.velrevex.mod.user.ui.protocol

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import app.channel.ChannelConfig
import app.network.ApiFactory
import app.net.error.ApiException2
import app.rx.util.RxSchedulers
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.velrevex.common.bean.Protocol
import com.velrevex.common.network.base.BaseEntity
import com.velrevex.common.network.base.EntityObserver
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity
import com.velrevex.mod.user.R
import com.velrevex.mod.user.databinding.UserActivityProtocolDescListBinding

class ProtocolDescListActivity : BaseViewBindingActivity<UserActivityProtocolDescListBinding>(R.layout.user_activity_protocol_desc_list) {

    /**
     * Maps each button to its fetched HTML. A button only gets an entry after a successful
     * response with a non-null value, so a failed or empty reply leaves it uncached and the next
     * selection requests it again.
     */
    private val contentCache: MutableMap<TextView, String> by lazy { mutableMapOf() }

    /**
     * 初始指定选中的按钮.
     * [views]数组的索引
     */
    @Autowired
    @JvmField
    var position = 0

    /**
     * 协议描述的两个按钮
     * 第一个: 个人信息协议
     * 第二个: SDK共享协议
     */
    private val views: List<TextView> by lazy {
        // Index 0 is tvUserInfoList and index 1 is tvSdkList, and selectButton loads "personal_info"
        // for index 0 and "SDK_shared" for index 1. position must be 0 or 1, or views[position] in
        // initView throws.
        listOf(mBinding.tvUserInfoList, mBinding.tvSdkList)
            .also {
                it.forEach { tv ->
                    //TV 与 HD 使用不同的背景
                    tv.setBackgroundResource(if (ChannelConfig.isDebug()) R.drawable.user_selector_protocol_button_tv else R.drawable.user_selector_protocol_button_hd)

                    // All buttons share one listener, so moving focus onto a button performs its
                    // click and loads its protocol.
                    tv.onFocusChangeListener = FocusClickListener
                }
            }
    }

    override fun shouldAddBackButton() = true
    override fun useFocusHandler(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        views[position].run {

            if (ChannelConfig.isDebug()) {
                // Posting defers the focus request until after the current UI work, and the focus
                // that follows triggers the click that selects the button.
                post(RequestFocusRunnable(this))
            } else {
                selectButton(this)
            }

        }


        mBinding.setOnClick(
            View.OnClickListener {
                selectButton(it as TextView)
            }
        )

        mBinding.viewScroll.run {
            onFocusChangeListener = ScrollbarFadeListener(this)
        }
    }

    /**
     * 未缓存时请求协议内容, 已缓存时直接显示
     */
    private fun loadProtocol(name: String, view: TextView) {
        contentCache[view].let { value ->
            if (value == null) {

                ApiFactory.getMainService().getProtocol(name, productId = ChannelConfig.getProductCode())
                    .compose(RxSchedulers.ioToMainTransformer())
                    .`as`(bindLifecycle())
                    .subscribe(
                        object : EntityObserver<BaseEntity<Protocol>>(this, true) {

                            override fun onServerError(error: ApiException2?) {
                                super.onServerError(error)
                                showToast(error?.message)
                            }

                            override fun onSuccess(entity: BaseEntity<Protocol>?) {
                                entity?.data?.value?.let {
                                    contentCache[view] = it
                                    // The second call now finds the cached value and takes the
                                    // display branch, so fetched text is always shown through the
                                    // same path as cached text.
                                    loadProtocol(name, view)
                                }
                            }
                        }
                    )

            } else {
                mBinding.viewScroll.scrollTo(0, 0)
                mBinding.tvContent.text = Html.fromHtml(value)
            }
        }
    }

    /**
     * 处理选中, 根据按钮加载对应的协议
     */
    private fun selectButton(view: TextView) {


        views.forEach { textView ->
            val select = view == textView

            textView.isSelected = select

            if (select) {
                // Pressing left from the content moves focus back to the button whose text is
                // shown.
                mBinding.viewScroll.nextFocusLeftId = view.id
            }
        }

        when (view) {
            views[0] -> loadProtocol("personal_info", view)
            views[1] -> loadProtocol("SDK_shared", view)
            else -> {
            }
        }

    }


    /**
     * 获得焦点时触发点击
     */
    private object FocusClickListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus)
                v.performClick()
        }

    }

    /**
     * 请求焦点
     */
    private class RequestFocusRunnable(
        private val view: TextView
    ) : Runnable {

        override fun run() {
            view.requestFocus()
        }

    }

    /**
     *  获得焦点时显示滚动条
     */
    private class ScrollbarFadeListener(
        private val scrollView: ScrollView
    ) : View.OnFocusChangeListener {

        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            scrollView.isScrollbarFadingEnabled = !hasFocus
        }

    }

}
