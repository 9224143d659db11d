/*
 * Loads a single protocol text named by the route parameter protocol_name and shows it as HTML in
 * a scrolling view. initView installs the scrollbar listener and then starts the only request.
 * Unlike the list screen, nothing is cached and no product code is sent.
 */
package com.velrevex.mod.user.ui.protocol

import android.os.Bundle
import android.text.Html
import android.widget.ScrollView
import android.view.View
import app.network.ApiFactory
import app.rx.util.RxSchedulers
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.velrevex.common.bean.Protocol
import com.velrevex.common.network.base.BaseEntity
import com.velrevex.common.network.base.EntityObserver
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity
import com.velrevex.mod.user.R
import com.velrevex.mod.user.databinding.UserActivityProtocolSingleBinding
import app.net.error.ApiException2

class SingleProtocolActivity : BaseViewBindingActivity<UserActivityProtocolSingleBinding>(R.layout.user_activity_protocol_single) {

    override fun shouldAddBackButton() = true
    override fun useFocusHandler(): Boolean = true

    /**
     * ARouter injects this under the key "protocol_name". When it is null or empty, loadProtocol
     * returns without requesting anything and tvContent is left untouched.
     */
    @Autowired(name = "protocol_name")
    @JvmField
    var protocolName: String? = null

    override fun initView(savedInstanceState: Bundle?) {

        mBinding.scrollView.run {
            onFocusChangeListener = ScrollbarFadeListener(this)
        }

        loadProtocol()

    }


    private fun loadProtocol() {

        protocolName.let { name ->
            if (name.isNullOrEmpty()) {
                return
            }

            ApiFactory.getMainService().getProtocol(name)
                .compose(RxSchedulers.ioToMainTransformer())
                .`as`(bindLifecycle())
                .subscribe(
                    object : EntityObserver<BaseEntity<Protocol>>(this, true) {
                        override fun onServerError(error: ApiException2?) {
                            super.onServerError(error)
                            // After the base observer's own handling, the server error's message
                            // is shown as a toast.
                            showToast(error?.message)
                        }

                        override fun onSuccess(entity: BaseEntity<Protocol>?) {
                            // A reply with no data or a null value changes nothing on screen.
                            entity?.data?.value?.let {
                                mBinding.tvContent.text = Html.fromHtml(it)
                            }
                        }
                    }
                )
        }

    }


    /**
     *  获得焦点时显示滚动条
     */
    private class ScrollbarFadeListener(
        private val scrollView: ScrollView
    ) : View.OnFocusChangeListener {

        /**
         * While the scroll view has focus, scrollbar fading is turned off so the bar stays
         * visible, and losing focus lets it fade again.
         */
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            scrollView.isScrollbarFadingEnabled = !hasFocus
        }

    }
}
