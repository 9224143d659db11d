/*
 * Shows a looping image carousel of a selected page element's banner contents, with an optional
 * background and title that appear only while the view has focus. The constructor inflates the
 * layout, reads two boolean attributes and then inflates the stubs and installs focus listeners
 * based on them. onElementSelected hands one list to both the adapter and contents, and the focus,
 * page and click handlers index that list through the banner's looped position. Page clicks pass a
 * privacy-consent check before the content's action runs.
 */
package com.velrevex.common.widget.focus

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.ads.noColon as stripColonPrefix
import app.channel.ChannelConfig
import app.image.glide.GlideImageLoader
import app.launch.LinkHandler
import app.util.Logger
import app.util.PrivacyFlow
import app.widget.listener.PageAreaListener
import com.velrevex.common.R
import com.velrevex.common.bean.PageArea2
import com.velrevex.common.bean.PageArea2.Line.Element.ElementContent
import com.velrevex.common.ui.base.BaseActivity
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.util.BannerUtils

class FocusBannerView : FrameLayout,PageAreaListener {

    private var bgView: View? = null

    private var titleView: TextView? = null

    /**
     * Set from fbv_need_focus; only when true is the background stub inflated, and only with
     * showTitle as well is the title stub inflated.
     */
    private var needFocus = false

    private var showTitle = false

    /**
     * data
     */
    private var contents: List<ElementContent>? = null

    /**
     * 轮播适配器
     */
    private val bannerAdapter by lazy { ContentBannerAdapter(null) }
    private var banner: Banner<*,*>? = null
    private var bgStub: ViewStub? = null
    private var titleStub: ViewStub? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    /**
     * Attributes must be read before initViews, because initViews uses needFocus and showTitle to
     * decide which stubs to inflate and whether focus listeners are installed.
     */
    constructor(context: Context, attributeSet: AttributeSet?, i: Int) : super(context, attributeSet, i) {
        val banner1 = inflate(context, R.layout.common_base_banner_focus_view, this)
        banner = banner1.findViewById(R.id.banner)
        bgStub = banner1.findViewById(R.id.stub_bg)
        titleStub = banner1.findViewById(R.id.stub_title)

        readAttributes(attributeSet)
        initViews()
    }

    override fun onStateChanged(isFocus: Boolean) {

    }

    /**
     * A null element or one without a banner list leaves the current carousel unchanged; otherwise
     * the adapter and contents receive the same list instance, so adapter positions and contents
     * indices refer to the same items.
     */
    override fun onElementSelected(selectedElement: PageArea2.Line.Element?) {
        selectedElement?.let {
            it.banner?.let {banners ->
                bannerAdapter.setDatas(banners)
                this.contents = banners
            }
        }
    }

    /**
     * Strips the colon prefix for display; a null or empty name, or one starting with http, hides
     * the title instead. Does nothing when the title stub was never inflated.
     */
    fun bindTitle(name: String?) {
        titleView?.text = name?.stripColonPrefix()
        titleView?.visibility =
            if (name.isNullOrEmpty() || name.startsWith("http")) View.GONE else View.VISIBLE
    }

    /**
     * Called only when both needFocus and showTitle are true, so in other configurations focus
     * never changes the title or background.
     */
    private fun initListeners() {
        onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            val pageListener = object : OnPageChangeListener {
                override fun onPageSelected(index: Int) {
                    bindTitle(contents?.get(index)?.title)
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            }

            if (hasFocus) {
                // Maps the looping banner's current item to an index into contents; the size falls
                // back to 0 when no data has been set yet.
                val position = BannerUtils.getRealPosition(true,banner?.currentItem!!,contents?.size ?: 0)
                if (!contents.isNullOrEmpty()){
                    val contentBean = contents?.get(position)
                    bindTitle(contentBean?.title)
                }
            } else {
                titleView?.visibility = View.GONE
            }
            bgView?.visibility = if (hasFocus) View.VISIBLE else View.GONE
            // The page listener that rebinds the title on each swipe is added only while focused
            // and with more than one content, since a single page never changes.
            banner?.addOnPageChangeListener(if (hasFocus && !contents.isNullOrEmpty() && contents!!.size > 1) pageListener else null)
        }

        // A click on the whole view acts on the page currently shown, using the same
        // looped-to-real index mapping as the focus handler.
        setOnClickListener {
            val position = banner?.currentItem?.let {
                BannerUtils.getRealPosition(true,it,contents?.size ?: 0)
            }
            if (position != null) {
                contents?.get(position)?.onClick()
            }
        }
    }

    private fun readAttributes(attributeSet: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.FocusBannerView)
        needFocus = typedArray.getBoolean(R.styleable.FocusBannerView_fbv_need_focus, false)
        showTitle = typedArray.getBoolean(R.styleable.FocusBannerView_fbv_show_title, false)
        typedArray.recycle()
    }

    private fun initViews() {
        // With needFocus false neither stub is inflated, so bgView and titleView stay null and
        // every visibility or text update through them does nothing.
        if (java.lang.Boolean.TRUE == needFocus) {
            bgView = bgStub?.inflate()
            if (showTitle){
                titleView = titleStub?.inflate() as TextView
                initListeners()
            }
        }

        Logger.logDebug("aaaaaaaaaaaa", "context class =" + context.javaClass)

        //轮播
        banner?.addBannerLifecycleObserver(context as? BaseActivity)
            ?.setAdapter(bannerAdapter)
            ?.setOnBannerListener(object : OnBannerListener<Any?> {
                // The data comes from the adapter, so it is an ElementContent; type 4 contents go
                // to LinkHandler, all others run their own onClick.
                override fun OnBannerClick(data: Any?, position: Int) {
                    // Without prior consent the click is deferred: PrivacyFlow is shown and the
                    // same action runs only if its callback reports agreement, so a refusal drops
                    // the click.
                    if (ChannelConfig.isPrivacyAgreed()) {
                        val content = data as ElementContent
                        if (content.type == 4){
                            LinkHandler.handleContent(context, content)
                        }else{
                            content.onClick()
                        }
                    } else {
                        // 未确认时先弹出确认，确认后再处理点击
                        val privacyFlow = PrivacyFlow(context, true) { agreed ->
                            if (agreed) {
                                val content = data as ElementContent
                                if (content.type == 4){
                                    LinkHandler.handleContent(context, content)
                                }else{
                                    content.onClick()
                                }
                            }
                        }
                        // If showing the dialog throws, the exception is printed and the click is
                        // lost instead of crashing the view.
                        try {
                            privacyFlow.checkUserPrivacy()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
            ?.setIndicator(CircleIndicator(context))
    }

    /**
     * Created with no data; pages appear once onElementSelected calls setDatas.
     */
    private class ContentBannerAdapter(datas: MutableList<ElementContent>?): BannerAdapter<ElementContent,BannerImageHolder>(datas) {
        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerImageHolder {
            val imageView = ImageView(parent?.context)
            imageView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // FIT_XY stretches each image to fill the page without keeping its aspect ratio.
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            return BannerImageHolder(imageView)
        }

        override fun onBindView(
            holder: BannerImageHolder?,
            data: ElementContent?,
            position: Int,
            size: Int
        ) {
            // Each page shows only the content's img; the title is drawn by the outer view's
            // titleView, not per page.
            holder?.imageView?.let { GlideImageLoader.lazyInstance.load2(it,data?.img) }
        }

    }
}
