/*
 * Shows one page element as a cover image with a course tag, plus an optional background and title
 * that follow the focus state. The constructor inflates the layout and reads two boolean
 * attributes before inflating the stubs they enable. onElementSelected stores the element and sets
 * cover, tag and title text; onStateChanged later reads that stored element and the title text to
 * decide what is visible.
 */
package com.velrevex.common.widget.focus

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.TextView
import app.ads.noColon as stripColonPrefix
import app.channel.ChannelConfig
import app.image.glide.GlideImageLoader
import app.widget.listener.PageAreaListener
import com.gcssloop.widget.RCImageView
import com.velrevex.common.R
import com.velrevex.common.bean.PageArea2.Line.Element
import com.velrevex.common.widget.CourseTagView

class FocusElementView : FrameLayout, PageAreaListener {

    private var bgView: View? = null

    private var tagView: CourseTagView? = null

    private var titleView: TextView? = null

    private var coverImage: RCImageView? = null

    private var needFocus = false

    private var showTitle = false

    private var element: Element? = null

    private var bgStub: ViewStub? = null
    private var titleStub: ViewStub? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, i: Int) : super(context, attributeSet, i) {

        val element1 = inflate(context, R.layout.common_base_element_focus_view, this)

        coverImage = element1.findViewById<RCImageView?>(R.id.iv_cover)
        tagView = element1.findViewById<CourseTagView?>(R.id.view_tag)
        bgStub = element1.findViewById(R.id.stub_bg)
        titleStub = element1.findViewById(R.id.stub_title)

        readAttributes(attributeSet)
        initViews()
    }

    /**
     * Background and title follow focus, while the tag shows only when an element is set, it is
     * not paid and the view is focused; a focused unpaid element shows the tag, a paid one or an
     * unfocused view hides it.
     */
    override fun onStateChanged(isFocus: Boolean) {
        val visibility = if (isFocus) View.VISIBLE else View.GONE
        val isHideTag = !(this.element != null && !this.element?.isPaid!! && isFocus)
        bgView?.visibility = visibility
        tagView?.visibility = if (isHideTag) View.GONE else View.VISIBLE
        if (titleView != null) {
            // A title with empty text stays hidden even while focused, so an element without a
            // name never shows an empty title.
            if ("${titleView!!.text}".isNotEmpty()) {
                titleView!!.visibility = visibility
            } else {
                titleView!!.visibility = View.GONE
            }
        }
    }

    override fun onElementSelected(selectedElement: Element?) {
        element = selectedElement
        coverImage?.let { GlideImageLoader.lazyInstance.load2(it,element?.coverImg1) }

        //角标：有 rightIco 时直接使用，否则按是否付费设置
        if (!TextUtils.isEmpty(element?.rightIco)){
            tagView?.setCourseTag(element?.rightIco)
        }else{
            tagView?.setCourseTagByPayable(element)
        }

        // This hide lasts until the next onStateChanged, which recomputes tag visibility without
        // checking the debug flag.
        if (ChannelConfig.isDebug()){
            tagView?.visibility = View.GONE
        }

        // Title text is set only for the flag pair under which initViews inflated the title stub.
        if (needFocus && showTitle) {
            titleView?.text = element?.name?.stripColonPrefix()
        }
    }


    private fun readAttributes(attributeSet: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.FocusElementView)
        needFocus = typedArray.getBoolean(R.styleable.FocusElementView_fv_need_focus, false)
        showTitle = typedArray.getBoolean(R.styleable.FocusElementView_fv_show_title, false)
        typedArray.recycle()
    }

    private fun initViews() {
        // The background needs only needFocus; the title stub needs both needFocus and showTitle.
        if (java.lang.Boolean.TRUE == needFocus) {
            bgView = bgStub?.inflate()
            if (showTitle){
                titleView = titleStub?.inflate() as TextView
            }
        }
    }
}
